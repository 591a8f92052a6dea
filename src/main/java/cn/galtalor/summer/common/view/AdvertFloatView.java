/*
 * A FrameLayout overlay holding a draggable container that shows either a quick exam entry image
 * or an advert image, switched by showAdvert and showQuicExamEntry. TouchListener moves the
 * container with the finger inside dragRect. A press under 120 ms counts as a tap and reaches
 * OnAdvertClickListener, and a longer press snaps the container to the left or right edge of
 * dragRect. setImageAdvertUrl loads the advert bitmap with Glide, sizes advertIV from it and, on
 * the first load only, calls relayoutImageView. That call computes dragRect from the container's
 * margins and the parent size and puts the container in the bottom-right corner, so dragRect keeps
 * its zero bounds until then.
 */
package cn.galtalor.summer.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.util.UnitUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

public class AdvertFloatView extends FrameLayout {
    private static final String TAG = "AdvertFloatView";

    @BindView(R.id.view_float)
    FrameLayout imageFloatView;
    @BindView(R.id.quick_exam_entry_iv)
    ImageView quickExamEntryIV;
    @BindView(R.id.advert_iv)
    ImageView advertIV;

    public AdvertFloatView(Context context) {
        super(context);
        initViews(context);
    }

    public AdvertFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * -1 means no press is pending; ACTION_DOWN stores the press time and ACTION_UP or
     * ACTION_CANCEL resets it.
     */
    private long currentClickDownTimes = -1;
    private Rect dragRect = new Rect();
    /**
     * Guards relayoutImageView so dragRect is computed and the container placed only once.
     */
    private boolean isInit = true;

    private OnAdvertClickListener onAdvertClickListener;
    private String advertUrl;

    public interface OnAdvertClickListener {
        void onClick();
    }

    public void setOnAdvertClickListener(OnAdvertClickListener onAdvertClickListener) {
        this.onAdvertClickListener = onAdvertClickListener;
    }

    private class TouchListener implements OnTouchListener {
        /**
         * 记录按下时距离手机屏幕的坐标
         */
        int lastX, lastY;
        /**
         * 贴边后记录贴边类型 true 右边
         */
        boolean mIsRight;

        public TouchListener() {
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://按下的坐标
                currentClickDownTimes = System.currentTimeMillis();
                lastX = (int) event.getRawX();// 获取触摸事件触摸位置的原始X坐标
                lastY = (int) event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                // Movement since the previous event, from raw screen coordinates, so it does not
                // depend on where the view currently sits.
                int dx = (int) event.getRawX() - lastX;
                int dy = (int) event.getRawY() - lastY;

                int left = v.getLeft() + dx;
                int top = v.getTop() + dy;
                int right = v.getRight() + dx;
                int bottom = v.getBottom() + dy;

                // Each clamp moves both opposite edges to keep the view's size. With dragRect.left
                // 0, width 100 and a computed left of -20, left becomes 0 and right 100.
                if (left < dragRect.left) {
                    left = dragRect.left;
                    right = left + v.getWidth();
                }
                if (right > dragRect.right) {
                    right = dragRect.right;
                    left = right - v.getWidth();
                }
                if (top < dragRect.top) {
                    top = dragRect.top;
                    bottom = top + v.getHeight();
                }
                if (bottom > dragRect.bottom) {
                    bottom = dragRect.bottom;
                    top = bottom - v.getHeight();
                }

                // The new position lives only in the view's bounds; the layout params are not
                // changed.
                v.layout(left, top, right, bottom);
                lastX = (int) event.getRawX();// 获取触摸事件触摸位置的原始X坐标
                lastY = (int) event.getRawY();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 触摸点的坐标距离右边屏幕的距離大于右边屏幕距離的一半
                if(currentClickDownTimes != -1) {
                    // Only the press duration decides a tap; how far the finger moved is not
                    // checked.
                    if (System.currentTimeMillis() - currentClickDownTimes < 120) {//按下到抬起不足此时长视为点击
                        currentClickDownTimes = -1;
                        clickAdvertImg();
                    }else{
                        currentClickDownTimes = -1;
                        int l;
                        int r;
                        int rawX = (int) event.getRawX();
                        int rawY = (int) event.getRawY();
                        // Movement since the last ACTION_MOVE, added to the current bounds below.
                        int afterY = rawY - lastY;
                        int afterX = rawX - lastX;

                        // The side comes from the finger's last raw X against half of
                        // dragRect.right. With right 1080, a finger at 600 snaps right and one at
                        // 400 snaps left.
                        if (lastX >= dragRect.right / 2) {
                            lastX = dragRect.right;
                            mIsRight = true;
                        } else if (lastX < dragRect.right / 2) {
                            mIsRight = false;
                            lastX = dragRect.left;
                        }
                        l = v.getLeft() + afterX;
                        r = v.getLeft() + afterX;
                        // Snapping places the view flush against the chosen edge of dragRect while
                        // keeping its width.
                        if (mIsRight) {
                            r = dragRect.right;
                            l = r - v.getWidth();
                        } else {
                            l = dragRect.left;
                            r = l + v.getWidth();
                        }
                        // The vertical position is not clamped to dragRect in this branch.
                        top = v.getTop() + afterY;
                        bottom = v.getBottom() + afterY;
                        v.layout(l, top, r, bottom);
                    }
                }
                break;
            }
            //点击在抬起时自行判断处理，事件不在此消费
            return false;
        }

    }

    private void initViews(Context context) {
        // Inflates the layout into this view, so binding with this as the source finds the
        // container and both images.
        inflate(context, R.layout.advert_float_view, this);
        ButterKnife.bind(this);
        imageFloatView.setOnTouchListener(new TouchListener());
        // The click listener makes the container clickable, so its own touch handling takes
        // ACTION_DOWN and the touch listener, which returns false, keeps getting the later MOVE
        // and UP events. Taps themselves are handled in the touch listener.
        imageFloatView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void relayoutImageView(){
        if(!isInit){
            return;
        }else{
            isInit = false;
        }
        if(dragRect == null){
            dragRect = new Rect();
        }

        FrameLayout.LayoutParams layoutParams = (LayoutParams) imageFloatView.getLayoutParams();
        // 设置以屏幕左边为X轴起点，右侧为终点(不包含),需要指定拖动控件的左边和右边
        dragRect.left = layoutParams.leftMargin;
        dragRect.top = layoutParams.topMargin;
        dragRect.right = ((ViewGroup) getParent()).getWidth() - layoutParams.rightMargin;
        dragRect.bottom = ((ViewGroup) getParent()).getHeight() - layoutParams.bottomMargin;
        // The final bottom bound is the container's current bottom edge, which replaces the value
        // from the parent height.
        dragRect.bottom = imageFloatView.getBottom();

        // Uses the container's current width and height, so it must already have been laid out for
        // the corner to be right.
        imageFloatView.layout(dragRect.right - imageFloatView.getWidth(), dragRect.bottom - imageFloatView.getHeight(), dragRect.right, dragRect.bottom);//初始在右下角
    }

    public void clickAdvertImg(){
        if(onAdvertClickListener != null){
            onAdvertClickListener.onClick();
        }
    }

    public void setImageMargin(int leftMargin, int topMargin, int rightMargin, int bottomMargin){
        FrameLayout.LayoutParams layoutParams = (LayoutParams) imageFloatView.getLayoutParams();
        layoutParams.topMargin = topMargin;
        layoutParams.leftMargin = leftMargin;
        layoutParams.rightMargin = rightMargin;
        layoutParams.bottomMargin = bottomMargin;
        imageFloatView.setLayoutParams(layoutParams);
    }

    public void setImageGravity(int gravity){
        FrameLayout.LayoutParams layoutParams = (LayoutParams) imageFloatView.getLayoutParams();
        layoutParams.gravity = gravity;
        imageFloatView.setLayoutParams(layoutParams);
    }

    public void showAdvert(){
        quickExamEntryIV.setVisibility(View.INVISIBLE);
        advertIV.setVisibility(View.VISIBLE);
    }

    /**
     * True while the quick exam entry image is visible rather than the advert.
     */
    public boolean isQuickExamEntryState(){
        return quickExamEntryIV.getVisibility() == View.VISIBLE;
    }

    public void showQuicExamEntry(){
        quickExamEntryIV.setVisibility(View.VISIBLE);
        advertIV.setVisibility(View.INVISIBLE);
    }

    public void setImageAdvertUrl(String url){
        if(advertUrl != null && advertUrl.equals(url)){

        }else{
            // A null url loads nothing; Glide loads the bitmap at its original pixel size.
            if(url != null) {
                Glide.with(getContext()).asBitmap().load(url).into(
                        new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL) {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                if(resource != null && !resource.isRecycled()) {
                                    FrameLayout.LayoutParams layoutParams = (LayoutParams) advertIV.getLayoutParams();
                                    // Half the bitmap's pixel size is treated as dp. A 200x100
                                    // bitmap gives a 100x50 dp image, converted to pixels for the
                                    // device.
                                    layoutParams.width = UnitUtils.dip2px(getContext(), resource.getWidth()/2);
                                    layoutParams.height = UnitUtils.dip2px(getContext(), resource.getHeight()/2);
                                    advertIV.setLayoutParams(layoutParams);
                                    //更新一下重排版
                                    relayoutImageView();
                                    advertIV.setImageBitmap(resource);
                                }
                            }
                        });
            }
        }
    }
}

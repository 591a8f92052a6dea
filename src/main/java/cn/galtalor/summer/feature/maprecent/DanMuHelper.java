/*
 * Turns DanMuItem data into styled danmaku models and hands them to danmaku parent views
 * registered through add, which are held only by weak references. add clears a parent before
 * storing it. addDanMu builds a model with createDanMuView and gives it to the first registered
 * parent only. The avatar bitmap arrives later from an asynchronous Glide load, so it can be set
 * after the model is already showing. release frees every parent that is still reachable and nulls
 * the list and the context, after which add and addDanMu do nothing.
 */
package cn.galtalor.summer.feature.maprecent;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.VerticalImageSpan;
import cn.galtalor.summer.feature.maprecent.model.DanMuItem;
import cn.galtalor.summer.third.danmukulight.model.DanMuModel;
import cn.galtalor.summer.third.danmukulight.view.IDanMuParent;
import cn.galtalor.summer.third.danmukulight.view.OnDanMuTouchCallBackListener;
import cn.galtalor.summer.util.GlideRoundTransform;
import cn.galtalor.summer.util.UnitUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 弹幕辅助类
 */
public final class DanMuHelper {

    /**
     * The application context is stored, not the caller's context, so the helper never keeps an
     * Activity alive; release sets it to null.
     */
    private Context mContext;
    /**
     * Weak references let registered parents be collected without being removed from the list; a
     * null list marks the helper as released.
     */
    private ArrayList<WeakReference<IDanMuParent>> mDanMuViewParents;

    public DanMuHelper(Context context){
        mContext = context.getApplicationContext();
        mDanMuViewParents = new ArrayList<>();
    }

    /**
     * Calls release on every parent still reachable, then drops the list and the context. A second
     * call does nothing, because the null check skips the whole block.
     */
    public void release(){
        if(mDanMuViewParents != null){
            for (WeakReference<IDanMuParent> m : mDanMuViewParents) {
                if(m != null && m.get() != null){
                    m.get().release();
                }
            }
            mDanMuViewParents.clear();
            mDanMuViewParents = null;
        }
        mContext = null;
    }

    /**
     * The parent is cleared before it is stored. A null parent is still wrapped, but its reference
     * returns null, so later calls skip it.
     */
    public void add(IDanMuParent parent){
        if(parent != null){
            parent.clear();
        }
        if(mDanMuViewParents != null){
            mDanMuViewParents.add(new WeakReference<>(parent));
        }
    }

    /**
     * Only the parent at index 0 ever gets items, so parents added later receive nothing here. An
     * empty list makes get(0) throw, so add must run first. The model and its avatar load are
     * created even if that parent has already been collected.
     */
    public void addDanMu(final DanMuItem item, final OnDaMuItemClickedListener listener){
        if(mDanMuViewParents != null){
            WeakReference<IDanMuParent> ref = mDanMuViewParents.get(0);
            DanMuModel model = createDanMuView(item, listener);
            if(ref != null && model != null) {
                if(ref.get() != null){
                    ref.get().add(model);
                }
            }
        }
    }

    /**
     * Builds a model with display type 1 and priority 50, a 20dp square avatar with a border, and
     * a text line made of the greeting, a flag image and the school name. The text sits on a
     * rounded background. A tap reports the source item.
     */
    private DanMuModel createDanMuView(final DanMuItem item, final OnDaMuItemClickedListener listener) {
        final DanMuModel danMuView = new DanMuModel();
        danMuView.setDisplayType(1);
        danMuView.setPriority(50);
        int sm = UnitUtils.dip2px(mContext, 20f);
        danMuView.avatarWidth = sm;
        danMuView.avatarHeight = sm;
        danMuView.avatarStrokes = true;
        // gender 2: girl
        if(item.gender == 2){
            danMuView.avatarStrokeColor = Color.parseColor("#feb3c5");
        }else{
            // Every gender value other than 2, including 0 or 1, gets this second border color.
            danMuView.avatarStrokeColor = Color.parseColor("#97dbfd");
        }

        // The load is asynchronous, so the model is returned before any bitmap exists. A fixed
        // sizing query is appended to the avatar URL, and the image is rounded by
        // GlideRoundTransform. The placeholder and error images are not passed to onResourceReady,
        // so if the load fails, avatar stays unset.
        Glide.with(mContext)
                .asBitmap()
                .load(Uri.parse(item.avatar + "?imageView2/1/w/150/h/150"))
                .apply(new RequestOptions()
                        .placeholder(R.drawable.register_info_avatar_icon)
                        .error(R.drawable.register_info_avatar_icon)
                        .transform(new GlideRoundTransform(mContext, UnitUtils.dip2px(20f))))
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // A recycled bitmap cannot be drawn, so it is ignored and the avatar field
                        // keeps its old value.
                        if (resource != null && !resource.isRecycled()) {
                            danMuView.avatar = resource;
                        }
                    }

                });
        // A null or empty greeting becomes "". A longer one is cut to its first 20 characters, so
        // a 25-character greeting keeps characters 0 to 19.
        String greeting = "";
        if(!TextUtils.isEmpty(item.greeting)){
            if(item.greeting.length() > 20){
                greeting = item.greeting.substring(0, 20);
            }else{
                greeting = item.greeting;
            }
        }
        // A missing school, or one with an empty name, gives "". Names longer than 10 characters
        // are cut to 10.
        String school = "";
        if(item.school != null && !TextUtils.isEmpty(item.school.getName())){
            if(item.school.getName().length() > 10){
                school = item.school.getName().substring(0, 10);
            }else{
                school = item.school.getName();
            }
        }
        String danMuText = greeting + "   " + school;
        // The three spaces let the image span replace only the middle one. For greeting "hi"
        // (length 2), the text is "hi" plus three spaces plus the school, and the span covers
        // index 3, leaving one space on each side of the flag.
        SpannableString spannableString = new SpannableString(danMuText);

        // school flag icon placed in the gap between greeting and school name
        spannableString.setSpan(new VerticalImageSpan(mContext, R.drawable.icon_flag_school), greeting.length() + 1, greeting.length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // All sizes are given in dp and converted to pixels with the stored context.
        danMuView.textSize = UnitUtils.dip2px(mContext, 10f);
        danMuView.textColor = ContextCompat.getColor(mContext, R.color.white);
        danMuView.textMarginLeft = UnitUtils.dip2px(mContext, 15f);
        danMuView.text = spannableString;
        danMuView.textBackground = ContextCompat.getDrawable(mContext, R.drawable.corners_danmu);
        danMuView.textBackgroundMarginLeft = UnitUtils.dip2px(mContext, 10f);
        danMuView.textBackgroundPaddingTop = UnitUtils.dip2px(mContext, 1f);
        danMuView.textBackgroundPaddingBottom = UnitUtils.dip2px(mContext, 1f);
        danMuView.textBackgroundPaddingRight = UnitUtils.dip2px(mContext, 10f);
        danMuView.enableTouch(true);
        // The callback reports the original DanMuItem, not the model, to the listener. With a null
        // listener a tap does nothing.
        danMuView.setOnTouchCallBackListener(new OnDanMuTouchCallBackListener() {
            @Override
            public void callBack(DanMuModel danMuView) {
                if(listener != null){
                    listener.onItemClicked(item);
                }
            }
        });
        return danMuView;
    }

    /**
     * A BitmapDrawable returns its own bitmap without copying it. A NinePatchDrawable is drawn at
     * its intrinsic size into a new bitmap, using ARGB_8888 unless it is opaque, in which case
     * RGB_565. Any other type, null, or a BitmapDrawable with no bitmap returns null.
     */
    public Bitmap drawable2Bitmap(Drawable drawable) {
        Bitmap bitmap = null;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }
        if (drawable instanceof NinePatchDrawable) {
            bitmap = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                            : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            return bitmap;
        } else {
            return null;
        }
    }

    public interface OnDaMuItemClickedListener {
        void onItemClicked(DanMuItem item);
    }
}

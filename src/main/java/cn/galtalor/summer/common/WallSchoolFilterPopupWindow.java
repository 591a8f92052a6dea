/*
 * Full-width filter menu popup with three choices, which slides down over a fading background. The
 * constructor routes row clicks, the back key and outside taps to dismiss. showAsDropDown plays
 * the enter animation, and the overridden dismiss plays the exit animation, closing the real
 * window only after the fade ends. Choosing a row dismisses the menu and reports its filter key,
 * "global", "relationship" or "school", to the OnSelectedListener.
 */
package cn.galtalor.summer.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.galtalor.summer.R;

public class WallSchoolFilterPopupWindow extends PopupWindow implements View.OnClickListener {

    private View content, menuContainer, background;
    private OnSelectedListener listener;
    private AlphaAnimation bgShowAnim;
    private AlphaAnimation bgHideAnim;
    private TranslateAnimation showAnim;
    private TranslateAnimation hideAnim;

    public WallSchoolFilterPopupWindow(Context context, int selectedId, String filter) {
        super(context);
        //导入popup_menu_wall_school布局
        View view = LayoutInflater.from(context).inflate(R.layout.popup_menu_wall_school, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);
        // With clipping off, the window may extend past the screen edges.
        setClippingEnabled(false);
        content = view.findViewById(R.id.content);
        menuContainer = view.findViewById(R.id.menu_container);
        background = view.findViewById(R.id.background);
        TextView all = (TextView) view.findViewById(R.id.filter_all_tv);
        all.setOnClickListener(this);
        TextView mine = (TextView) view.findViewById(R.id.filter_mine_tv);
        mine.setOnClickListener(this);
        TextView self = (TextView) view.findViewById(R.id.filter_self_tv);
        self.setOnClickListener(this);
        // Highlights the row for the current filter; null or any unknown key highlights the all
        // row.
        if("school".equals(filter)){
            self.setTextColor(Color.parseColor("#FEc43a"));
        } else if("relationship".equals(filter)){
            mine.setTextColor(Color.parseColor("#FEc43a"));
        } else {
            all.setTextColor(Color.parseColor("#FEc43a"));
        }
        //对view添加点击事件
        view.findViewById(R.id.root_layout).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        addKeyListener(view);
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        showFilterMenu();
    }

    @Override
    public void dismiss() {
        hideFilterMenu();
    }

    /**
     * The background fades out over 300ms while the menu slides up by its own height in 200ms.
     * fillAfter keeps the menu hidden until the window actually closes when the 300ms delay ends.
     * Both animations are created once and reused.
     */
    public void hideFilterMenu() {
        if (bgHideAnim == null) {
            bgHideAnim = new AlphaAnimation(1f, 0f);
            bgHideAnim.setDuration(300);
        }
        background.clearAnimation();
        background.startAnimation(bgHideAnim);
        background.postDelayed(new Runnable() {
            @Override
            public void run() {
                WallSchoolFilterPopupWindow.super.dismiss();
            }
        }, bgHideAnim.getDuration());

        if (hideAnim == null) {
            hideAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
            hideAnim.setDuration(200);
            hideAnim.setFillAfter(true);
        }
        menuContainer.clearAnimation();
        menuContainer.startAnimation(hideAnim);
    }

    /**
     * The menu starts one own height above its place and slides down in 200ms while the background
     * fades in over 300ms. clearAnimation first drops any exit animation still running.
     */
    public void showFilterMenu() {
        if (bgShowAnim == null) {
            bgShowAnim = new AlphaAnimation(0f, 1f);
            bgShowAnim.setDuration(300);
        }
        background.clearAnimation();
        background.startAnimation(bgShowAnim);
        if (showAnim == null) {
            showAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
            showAnim.setDuration(200);
            showAnim.setFillAfter(true);
        }
        menuContainer.clearAnimation();
        menuContainer.setVisibility(View.VISIBLE);
        menuContainer.startAnimation(showAnim);
    }

    @Override
    public void onClick(View v) {
        // Dismisses before notifying, so the exit animation starts even if the listener opens
        // something else. An unknown view id falls through with "global".
        dismiss();
        String filter = "global";
        switch (v.getId()) {
            case R.id.filter_all_tv:
                filter = "global";
                break;
            case R.id.filter_mine_tv:
                filter = "relationship";
                break;
            case R.id.filter_self_tv:
                filter = "school";
                break;
        }
        if (listener != null) {
            listener.onSelected(filter);
        }
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnSelectedListener {
        void onSelected(String filter);
    }

    /**
     * The content view needs focus to receive the back key. Back closes the menu with the
     * animation and consumes the event; other keys pass on.
     */
    private void addKeyListener(View contentView) {
        if (contentView != null) {
            contentView.setFocusable(true);
            contentView.setFocusableInTouchMode(true);
            contentView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            dismiss();
                            return true;
                    }
                    return false;

                }
            });
        }
    }



}

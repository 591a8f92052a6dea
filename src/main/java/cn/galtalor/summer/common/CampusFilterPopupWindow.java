/*
 * A dropdown popup offering three filter choices (all, relationship, nearby) that animates in and
 * out and reports the key of the chosen filter. The constructor inflates the layout, highlights
 * the option matching the starting filter, and sends taps on the options, taps on the root layout
 * and the back key to dismiss. showAsDropDown opens the window and then plays a slide-down and
 * fade-in. dismiss is overridden to play the reverse animations instead, and the real PopupWindow
 * close runs only after the 300 ms background fade, through a delayed post. onClick dismisses
 * first, then turns the tapped view id into "global", "relationship" or "nearby" for the listener.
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

public class CampusFilterPopupWindow extends PopupWindow implements View.OnClickListener {
    private OnSelectedListener listener;
    private View menuContainer;
    private TranslateAnimation hideAnim;
    private AlphaAnimation bgHideAnim;
    private TranslateAnimation showAnim;
    private AlphaAnimation bgShowAnim;
    private View background;
    private View content;

    public CampusFilterPopupWindow(Context context, int tabIndex, String default_filter) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_menu_campus, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
        setClippingEnabled(false);// 是否限制PopupWindow显示在屏幕的bounds里面

        content = contentView.findViewById(R.id.content);
        menuContainer = contentView.findViewById(R.id.menu_container);
        background = contentView.findViewById(R.id.background);

        TextView tv_filter_all = (TextView) contentView.findViewById(R.id.filter_all_tv);
        tv_filter_all.setOnClickListener(this);

        TextView tv_filter_mine = (TextView) contentView.findViewById(R.id.filter_mine_tv);
        tv_filter_mine.setOnClickListener(this);

        TextView tv_filter_nearby = (TextView) contentView.findViewById(R.id.filter_nearby_tv);
        tv_filter_nearby.setOnClickListener(this);

        // 一开始就设好filterTV的默认状态
        if ("nearby".equals(default_filter)) {
            tv_filter_nearby.setTextColor(Color.parseColor("#A67C00"));
        } else if ("relationship".equals(default_filter)) {
            tv_filter_mine.setTextColor(Color.parseColor("#A67C00"));
        } else {
            // Reached for null, "global" or any unknown filter, so exactly one option starts
            // highlighted; calling equals on the literal keeps a null default_filter from
            // throwing.
            tv_filter_all.setTextColor(Color.parseColor("#A67C00"));
        }

        View rootLayout = contentView.findViewById(R.id.root_layout);
        // Taps on the root layout that no option view consumes close the popup, and they go
        // through the animated dismiss below.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The popup is focusable, so the content view can receive the back key and route it to the
        // animated dismiss.
        addKeyListener(contentView);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The window is shown first so the views are attached before the show animations start on
        // them.
        super.showAsDropDown(anchor);
        showFilterMenu();
    }

    @Override
    public void dismiss() {
        hideFilterMenu();
    }

    public void hideFilterMenu() {
        // Animations are created lazily on first use and reused on every later hide.
        if (bgHideAnim == null) {
            bgHideAnim = new AlphaAnimation(1.0f, 0.0f);
            bgHideAnim.setDuration(300);
        }
        background.clearAnimation();
        background.startAnimation(bgHideAnim);
        // 背景动画结束后才真正关闭弹窗
        background.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Calls PopupWindow's own dismiss, bypassing the override; calling dismiss() here
                // would restart the animations and never close the window.
                CampusFilterPopupWindow.super.dismiss();
            }
        }, bgHideAnim.getDuration());

        if (hideAnim == null) {
            // Moves the menu from its place to minus one full height of itself, sliding it up out
            // of view; fillAfter keeps it there until the window closes.
            hideAnim = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
            hideAnim.setDuration(200);
            hideAnim.setFillAfter(true);
        }
        menuContainer.clearAnimation();
        menuContainer.startAnimation(hideAnim);
    }

    public void showFilterMenu() {
        if (bgShowAnim == null) {
            bgShowAnim = new AlphaAnimation(0.0f, 1.0f);
            bgShowAnim.setDuration(300);
        }
        background.clearAnimation();
        background.startAnimation(bgShowAnim);

        if (showAnim == null) {
            showAnim = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            showAnim.setDuration(200);
            showAnim.setFillAfter(true);
        }
        menuContainer.clearAnimation();
        // Made visible before the slide starts, which runs from minus one own height down to 0.
        menuContainer.setVisibility(View.VISIBLE);
        menuContainer.startAnimation(showAnim);
    }

    @Override
    public void onClick(View v) {
        // The listener is called right away while the hide animation runs; the window itself
        // closes about 300 ms later.
        dismiss();
        String key = "global";
        switch (v.getId()) {
            // default shares the "all" branch, so any unrecognised view id reports "global".
            default:
            case R.id.filter_all_tv:
                key = "global";
                break;
            case R.id.filter_mine_tv:
                key = "relationship";
                break;
            case R.id.filter_nearby_tv:
                key = "nearby";
                break;
        }
        if (listener != null) {
            listener.onSelected(key);
        }
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnSelectedListener {
        void onSelected(String key);
    }

    private void addKeyListener(View view) {
        if (view != null) {
            view.setFocusable(true);
            // Focusable in touch mode lets the view hold focus after touch input, so it keeps
            // receiving key events.
            view.setFocusableInTouchMode(true);
            view.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            dismiss();
                            // The back key is consumed here; every other key returns false and
                            // passes on.
                            return true;
                    }
                    return false;
                }
            });
        }
    }
}

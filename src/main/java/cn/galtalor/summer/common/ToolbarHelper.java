/*
 * Drives a custom Toolbar layout: title text, a menu-title button, and two right-hand icons, each
 * found by its view id. The title, menu title, right icon and visibility are also recorded in a
 * Holder. commit() pushes that Holder onto a stack and starts an empty one. back() pops the last
 * pushed Holder and re-applies it, so a screen can change the toolbar and later restore the
 * previous state. Only state set after the last commit() goes into the next snapshot.
 */
package cn.galtalor.summer.common;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.util.UnitUtils;

import java.util.Stack;

public class ToolbarHelper {
    private Toolbar mToolbar;
    /**
     * Holds committed snapshots, the most recent on top; back() consumes them in LIFO order.
     */
    Stack<Holder> stack = new Stack<>();

    public ToolbarHelper(Toolbar toolbar) {
        this.mToolbar = toolbar;
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    public void setTitle(String title) {
        // Setting a title counts as making the toolbar visible in the snapshot, but does not
        // itself unhide the view.
        mHolder.isVisible = true;
        mHolder.title = title;
        TextView textView = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        textView.setText(title);
    }

    public String getTitle() {
        TextView textView = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        return textView.getText().toString();
    }

    public TextView getMenuTitle() {
        return (TextView) mToolbar.findViewById(R.id.toolbar_menu_title);
    }

    public void hideMenuTitleEdge() {
        TextView menuTitleView = (TextView) mToolbar.findViewById(R.id.toolbar_menu_title);
        menuTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        menuTitleView.setBackground(null);
    }

    public void setMenuTitle(String menuTitle, View.OnClickListener listener) {
        mHolder.menuTitle = menuTitle;
        mHolder.listener = listener;
        // Null or empty text hides the button. The text and listener are still stored, so a
        // restore hides it again.
        if (!TextUtils.isEmpty(menuTitle)) {
            mHolder.isVisible = true;
            TextView menuTitleView = (TextView) mToolbar.findViewById(R.id.toolbar_menu_title);
            menuTitleView.setVisibility(View.VISIBLE);
            menuTitleView.setText(menuTitle);
            menuTitleView.setOnClickListener(listener);
            View rightIv = mToolbar.findViewById(R.id.toolbar_right_iv);
            // When the right icon is already showing, the margins are zeroed. back() therefore
            // re-applies the right icon before the menu title.
            if (rightIv.getVisibility() == View.VISIBLE) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) menuTitleView.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                menuTitleView.setLayoutParams(layoutParams);
            }
        } else {
            TextView menuTitleView = (TextView) mToolbar.findViewById(R.id.toolbar_menu_title);
            menuTitleView.setVisibility(View.GONE);
        }
    }

    public void setRight2Iv(int right2Iv, View.OnClickListener listener) {
        // Only positive values count as a drawable resource id. Zero or less hides the second icon
        // and clears the menu title's padding.
        if (right2Iv > 0) {
            ImageView right2IvView = (ImageView) mToolbar.findViewById(R.id.toolbar_right_2_iv);
            right2IvView.setVisibility(View.VISIBLE);
            right2IvView.setImageResource(right2Iv);
            right2IvView.setOnClickListener(listener);
            TextView menuTitleView = (TextView) mToolbar.findViewById(R.id.toolbar_menu_title);
            // Leaves 50 dp on the menu title's left while the second icon is shown.
            menuTitleView.setPadding(UnitUtils.dip2px(50), 0, 0, 0);
        } else {
            TextView menuTitleView = (TextView) mToolbar.findViewById(R.id.toolbar_menu_title);
            menuTitleView.setPadding(0, 0, 0, 0);
            ImageView right2IvView = (ImageView) mToolbar.findViewById(R.id.toolbar_right_2_iv);
            right2IvView.setVisibility(View.GONE);
        }
    }

    public void setRightIv(int rightIv, View.OnClickListener listener) {
        mHolder.rightIv = rightIv;
        mHolder.rightIvListener = listener;
        if (rightIv > 0) {
            mHolder.isVisible = true;
            ImageView right2IvView = (ImageView) mToolbar.findViewById(R.id.toolbar_right_iv);
            right2IvView.setVisibility(View.VISIBLE);
            right2IvView.setImageResource(rightIv);
            right2IvView.setOnClickListener(listener);
        } else {
            ImageView right2IvView = (ImageView) mToolbar.findViewById(R.id.toolbar_right_iv);
            right2IvView.setVisibility(View.GONE);
        }
    }

    public void hideMenuTitle() {
        TextView menuTitleView = (TextView) mToolbar.findViewById(R.id.toolbar_menu_title);
        menuTitleView.setVisibility(View.GONE);
    }

    public void showMenuTitle() {
        TextView menuTitleView = (TextView) mToolbar.findViewById(R.id.toolbar_menu_title);
        menuTitleView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        mHolder.isVisible = false;
        mToolbar.setVisibility(View.GONE);
    }

    public void show() {
        mHolder.isVisible = true;
        mToolbar.setVisibility(View.VISIBLE);
    }

    /**
     * The current, not yet committed state. A fresh Holder starts invisible with a null title and
     * a zero icon.
     */
    private Holder mHolder = new Holder();

    static class Holder {
        String menuTitle;
        int rightIv;
        View.OnClickListener listener;
        View.OnClickListener rightIvListener;
        boolean isVisible;
        String title;
    }

    /**
     * For example, after setTitle("A") and commit(), a later setTitle("B") goes into the new
     * Holder, and back() shows "A" again.
     */
    public void commit() {
        stack.push(mHolder);
        mHolder = new Holder();
    }

    public void back() {
        // Does nothing when no snapshot exists, so the toolbar keeps its current look.
        if (stack.isEmpty()) return;
        Holder holder = stack.pop();
        // The popped Holder becomes current again, so the setters below write their own values
        // back into it.
        mHolder = holder;
        if (holder == null) return;
        if (mHolder.isVisible) {
            // show() comes first; the setters that follow update the views but never unhide the
            // toolbar.
            show();
            setTitle(mHolder.title);
            setRightIv(mHolder.rightIv, mHolder.rightIvListener);
            setMenuTitle(mHolder.menuTitle, mHolder.listener);
        } else {
            hide();
        }
    }


}

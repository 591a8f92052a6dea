/*
 * Connects RabbitHoleMainFragment to its inflated layout. The constructor looks up each required
 * view, stores it in the fragment's fields and wires the follow text and the floating button to
 * the fragment's click handlers. unbind reverses this once, clearing the fields and detaching both
 * click listeners so the views stop referring to the fragment.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RabbitHoleMainFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private RabbitHoleMainFragment target;

    private View view2131297001;
    private View view2131296917;

    @UiThread
    public RabbitHoleMainFragment_ViewBinding(final RabbitHoleMainFragment target, View source) {
        this.target = target;

        View view;
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
        target.avatarIV = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIV'", ImageView.class);
        target.nameTV = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTV'", TextView.class);
        // The follow view is looked up once and serves as both a field and a click target; it is
        // kept in view2131297001 so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.follow_tv, "field 'followTV' and method 'onFollowClicked'");
        target.followTV = Utils.castView(view, R.id.follow_tv, "field 'followTV'", TextView.class);
        view2131297001 = view;
        // A debounced listener, so rapid repeated taps on the follow text do not each reach
        // onFollowClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFollowClicked();
            }
        });
        target.descTV = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTV'", TextView.class);
        // The floating button is bound only for its click, so the fragment holds no field for it.
        view = Utils.findRequiredView(source, R.id.fab_btn, "method 'onFabClicked'");
        view2131296917 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFabClicked();
            }
        });
    }

    /**
     * Throws IllegalStateException on a second call; the target is cleared before anything else,
     * so a repeated call fails at once.
     */
    @Override
    @CallSuper
    public void unbind() {
        RabbitHoleMainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.appBarLayout = null;
        target.mMagicIndicator = null;
        target.avatarIV = null;
        target.nameTV = null;
        target.followTV = null;
        target.descTV = null;

        view2131297001.setOnClickListener(null);
        view2131297001 = null;
        view2131296917.setOnClickListener(null);
        view2131296917 = null;
    }
}

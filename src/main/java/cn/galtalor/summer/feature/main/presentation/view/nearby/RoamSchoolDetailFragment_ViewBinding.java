/*
 * Binds the views of RoamSchoolDetailFragment. The constructor runs once and takes the pager, app
 * bar, tab indicator and header views from `source` by id. It wires a debounced click on the
 * follow view to `onFollowClicked`. `unbind` clears every field and the listener, and it throws if
 * called a second time.
 */
package cn.galtalor.summer.feature.main.presentation.view.nearby;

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

public class RoamSchoolDetailFragment_ViewBinding implements Unbinder {
    private RoamSchoolDetailFragment target;

    /**
     * Keeps the follow view so unbind can detach its click listener.
     */
    private View view2131297001;

    public RoamSchoolDetailFragment_ViewBinding(final RoamSchoolDetailFragment target, View source) {
        this.target = target;

        View view;
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
        target.avatarIV = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIV'", ImageView.class);
        target.nameTV = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTV'", TextView.class);
        // The follow view is looked up once and used twice: as the `followTV` field, with its type
        // checked by castView, and as the click target. This keeps the field and the listener on
        // the same view.
        view = Utils.findRequiredView(source, R.id.follow_tv, "field 'followTV' and method 'onFollowClicked'");
        target.followTV = Utils.castView(view, R.id.follow_tv, "field 'followTV'", TextView.class);
        view2131297001 = view;
        // Debounced, so a quick double tap sends one follow or unfollow request rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFollowClicked();
            }
        });
        target.descTV = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTV'", TextView.class);
    }

    @Override
    public void unbind() {
        RoamSchoolDetailFragment target = this.target;
        // A second unbind finds `target` null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.appBarLayout = null;
        target.mMagicIndicator = null;
        target.avatarIV = null;
        target.nameTV = null;
        target.followTV = null;
        target.descTV = null;

        // Detaching the listener drops the view's reference to the fragment.
        view2131297001.setOnClickListener(null);
        view2131297001 = null;
    }
}

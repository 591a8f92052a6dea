/*
 * Gives typed access to the background-music list screen: an app bar with back and right-hand
 * actions, a tab indicator above a pager, and a playback bar with play button, title, hint, author
 * and seek bar. All twelve views are set once at construction, and the layout declares no binding
 * variables. The static inflate and bind methods load or attach this one layout resource. The
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads that take one.
 */
package cn.galtalor.summer.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityBgmListBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final FrameLayout flPlayAction;
    public final ImageView imgLeft;
    public final LinearLayout llPlayBgm;
    public final MagicIndicator magicIndicator;
    public final ImageView playIv;
    public final SeekBar seekbar;
    public final TextView tvMusicAuthor;
    public final TextView tvMusicName;
    public final TextView tvMusicNameTips;
    public final TextView tvRight;
    public final ViewPager viewPager;

    /**
     * Takes the views already resolved by the subclass; the parameters follow the alphabetical
     * order of the fields, not their position in the layout.
     */
    protected ActivityBgmListBinding(Object bindingComponent, View root, int localFieldCount,
            AppBarLayout appBarLayout, FrameLayout flPlayAction, ImageView imgLeft,
            LinearLayout llPlayBgm, MagicIndicator magicIndicator, ImageView playIv,
            SeekBar seekbar, TextView tvMusicAuthor, TextView tvMusicName,
            TextView tvMusicNameTips, TextView tvRight, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.flPlayAction = flPlayAction;
        this.imgLeft = imgLeft;
        this.llPlayBgm = llPlayBgm;
        this.magicIndicator = magicIndicator;
        this.playIv = playIv;
        this.seekbar = seekbar;
        this.tvMusicAuthor = tvMusicAuthor;
        this.tvMusicName = tvMusicName;
        this.tvMusicNameTips = tvMusicNameTips;
        this.tvRight = tvRight;
        this.viewPager = viewPager;
    }

    /**
     * attachToRoot decides whether the inflated view is added to root or only takes root's layout
     * params.
     */
    @NonNull
    public static ActivityBgmListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBgmListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflation goes through ViewDataBinding for this layout id, and the result is cast to
        // this type.
        return (ActivityBgmListBinding)ViewDataBinding.<ActivityBgmListBinding>inflateInternal(inflater, cn.galtalor.summer.R.layout.activity_bgm_list, root, attachToRoot, bindingComponent);
    }
    /**
     * Uses no parent, so the returned root view still has to be added to a hierarchy by the
     * caller.
     */
    @NonNull
    public static ActivityBgmListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBgmListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Passes a null parent and false for attaching, which is what the single-argument overload
        // relies on.
        return (ActivityBgmListBinding)ViewDataBinding.<ActivityBgmListBinding>inflateInternal(inflater, cn.galtalor.summer.R.layout.activity_bgm_list, null, false, bindingComponent);
    }
    /**
     * Wraps a view that is already inflated, using the default component.
     */
    public static ActivityBgmListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBgmListBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast assumes the view came from this layout resource.
        return (ActivityBgmListBinding)bind(bindingComponent, view, cn.galtalor.summer.R.layout.activity_bgm_list);
    }
}

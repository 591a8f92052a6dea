/*
 * Declares the typed binding for item_lucky_user_layout, a user profile card. It holds thirty
 * non-null view references, passed in positionally by a subclass constructor, and one bindable
 * UserBean slot whose setter the subclass implements. The static inflate overloads all end in
 * ViewDataBinding.inflateInternal with this layout id, either under a given parent or with none.
 * The bind overloads wrap a view that has already been inflated, and the variants without a
 * component use DataBindingUtil.getDefaultComponent(). Callers get an instance from a factory and
 * then push data with setUser.
 */
package cn.galtalor.summer.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.model.UserBean;
import cn.galtalor.summer.feature.main.presentation.view.LuckyUserAudioView;
import cn.galtalor.summer.feature.main.presentation.view.LuckyUserCellPaperView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemLuckyUserLayoutBinding extends ViewDataBinding {
    /**
     * Each view field is final and set exactly once in the constructor. This class only stores the
     * references, including the two custom view types, and puts no data into them.
     */
    @NonNull
    public final LuckyUserAudioView cellAudioView;
    @NonNull
    public final LuckyUserCellPaperView cellPaperView;
    @NonNull
    public final FrameLayout flPhotos;
    @NonNull
    public final ImageView imgSchoolCert;
    @NonNull
    public final ImageView imgTopBg;
    @NonNull
    public final CircleImageView ivAvatar;
    @NonNull
    public final ImageView ivHeadState;
    @NonNull
    public final LinearLayout llCollege;
    @NonNull
    public final LinearLayout llEducation;
    @NonNull
    public final LinearLayout llHome;
    @NonNull
    public final LinearLayout llIntroduce;
    @NonNull
    public final LinearLayout llMajor;
    /**
     * llRoot is a view from the layout, separate from the root parameter of inflate and from the
     * inherited root view.
     */
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final LinearLayout llShare;
    /**
     * Only the RecyclerView reference is stored here; attaching an adapter or a layout manager is
     * left to whoever holds the binding.
     */
    @NonNull
    public final RecyclerView recyclerviewPhoto;
    @NonNull
    public final LinearLayout titleAudio;
    @NonNull
    public final LinearLayout titleIntroduce;
    @NonNull
    public final LinearLayout titlePaper;
    @NonNull
    public final LinearLayout titlePhotos;
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final TextView tvCity;
    @NonNull
    public final TextView tvCollege;
    @NonNull
    public final TextView tvConstellation;
    @NonNull
    public final TextView tvEducation;
    @NonNull
    public final TextView tvFutureCity;
    @NonNull
    public final TextView tvHome;
    @NonNull
    public final TextView tvMajor;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSchool;
    @NonNull
    public final TextView tvTitleFutureCity;
    /**
     * Holds the value last passed to setUser; getUser returns it, and the subclass reads it during
     * its binding pass.
     */
    @Bindable
    protected UserBean mUser;

    /**
     * Every argument after _localFieldCount is positional, and there are eleven LinearLayout and
     * eleven TextView parameters. Swapping two arguments of the same type still compiles but wires
     * the wrong view, so the subclass's super call must follow exactly this order.
     */
    protected ItemLuckyUserLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LuckyUserAudioView cellAudioView, LuckyUserCellPaperView cellPaperView,
        FrameLayout flPhotos, ImageView imgSchoolCert, ImageView imgTopBg, CircleImageView ivAvatar,
        ImageView ivHeadState, LinearLayout llCollege, LinearLayout llEducation,
        LinearLayout llHome, LinearLayout llIntroduce, LinearLayout llMajor, LinearLayout llRoot,
        LinearLayout llShare, RecyclerView recyclerviewPhoto, LinearLayout titleAudio,
        LinearLayout titleIntroduce, LinearLayout titlePaper, LinearLayout titlePhotos,
        TextView tvAge, TextView tvCity, TextView tvCollege, TextView tvConstellation,
        TextView tvEducation, TextView tvFutureCity, TextView tvHome, TextView tvMajor,
        TextView tvName, TextView tvSchool, TextView tvTitleFutureCity) {
        // _localFieldCount goes unchanged to the base class, which sizes its tracking of
        // observable fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.cellAudioView = cellAudioView;
        this.cellPaperView = cellPaperView;
        this.flPhotos = flPhotos;
        this.imgSchoolCert = imgSchoolCert;
        this.imgTopBg = imgTopBg;
        this.ivAvatar = ivAvatar;
        this.ivHeadState = ivHeadState;
        this.llCollege = llCollege;
        this.llEducation = llEducation;
        this.llHome = llHome;
        this.llIntroduce = llIntroduce;
        this.llMajor = llMajor;
        this.llRoot = llRoot;
        this.llShare = llShare;
        this.recyclerviewPhoto = recyclerviewPhoto;
        this.titleAudio = titleAudio;
        this.titleIntroduce = titleIntroduce;
        this.titlePaper = titlePaper;
        this.titlePhotos = titlePhotos;
        this.tvAge = tvAge;
        this.tvCity = tvCity;
        this.tvCollege = tvCollege;
        this.tvConstellation = tvConstellation;
        this.tvEducation = tvEducation;
        this.tvFutureCity = tvFutureCity;
        this.tvHome = tvHome;
        this.tvMajor = tvMajor;
        this.tvName = tvName;
        this.tvSchool = tvSchool;
        this.tvTitleFutureCity = tvTitleFutureCity;
    }

    /**
     * Implementations must store the user, which may be null, and schedule a rebind rather than
     * touch views directly.
     */
    public abstract void setUser(@Nullable UserBean user);

    @Nullable
    public UserBean getUser() {
        // Returns null until setUser has been given a non-null value.
        return mUser;
    }

    @NonNull
    public static ItemLuckyUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLuckyUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; attachToRoot decides whether the inflated card is added to that parent
        // or only returned.
        return ViewDataBinding.<ItemLuckyUserLayoutBinding>inflateInternal(inflater, R.layout.item_lucky_user_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLuckyUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the parentless overload with the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLuckyUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the card's root view is returned
        // detached.
        return ViewDataBinding.<ItemLuckyUserLayoutBinding>inflateInternal(inflater, R.layout.item_lucky_user_layout, null, false, component);
    }

    public static ItemLuckyUserLayoutBinding bind(@NonNull View view) {
        // Delegates with the default component; the view must come from item_lucky_user_layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLuckyUserLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from item_lucky_user_layout, because the base
        // bind helper picks the binding class by that layout id.
        return (ItemLuckyUserLayoutBinding)bind(component, view, R.layout.item_lucky_user_layout);
    }
}

/*
 * Holds typed references to a photo-wall lucky-user item: a FrameLayout cover, a cover tips
 * TextView and an ImageView. The class declares no bindable variable, so callers set these views
 * directly. The overloads without a component forward DataBindingUtil.getDefaultComponent(). The
 * deprecated overloads inflate or bind item_view_photo_wall_lucky_user and cast the result to this
 * type.
 */
package cn.galtalor.summer.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ItemViewPhotoWallLuckyUserBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout cover;
    @NonNull
    public final android.widget.TextView coverTips;
    @NonNull
    public final android.widget.ImageView imageView;

    protected ItemViewPhotoWallLuckyUserBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.FrameLayout cover
        , android.widget.TextView coverTips
        , android.widget.ImageView imageView
    ) {
        // localFieldCount is passed unchanged to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.cover = cover;
        this.coverTips = coverTips;
        this.imageView = imageView;
    }
    @NonNull
    public static ItemViewPhotoWallLuckyUserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated item to root as well as returning it.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemViewPhotoWallLuckyUserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the layout resolves to another binding type.
        return (ItemViewPhotoWallLuckyUserBinding)ViewDataBinding.inflateInternal(inflater, cn.galtalor.summer.R.layout.item_view_photo_wall_lucky_user, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemViewPhotoWallLuckyUserBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemViewPhotoWallLuckyUserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The item is inflated detached, with no parent and so no parent layout params.
        return (ItemViewPhotoWallLuckyUserBinding)ViewDataBinding.inflateInternal(inflater, cn.galtalor.summer.R.layout.item_view_photo_wall_lucky_user, null, false, bindingComponent);
    }
    public static ItemViewPhotoWallLuckyUserBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemViewPhotoWallLuckyUserBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from this layout instead of creating a new one.
        return (ItemViewPhotoWallLuckyUserBinding)bind(bindingComponent, view, cn.galtalor.summer.R.layout.item_view_photo_wall_lucky_user);
    }
}

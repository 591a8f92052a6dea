/*
 * Holds typed references to the four views of activity_edit_room plus the onClickListener
 * variable, and provides static factories that return a binding for that layout. The inflate
 * overloads route through ViewDataBinding.inflateInternal with this layout id, and the bind
 * overloads wrap a view tree that is already inflated. The public overloads use
 * DataBindingUtil.getDefaultComponent(), and the deprecated ones take the component explicitly.
 * The listener is read through getOnClickListener and written through the abstract setter, which a
 * subclass implements.
 */
package cn.galtalor.summer.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;

/**
 * Views of activity_edit_room. Only tvCreateRoom takes the onClickListener variable.
 */
public abstract class ActivityEditRoomBinding extends ViewDataBinding {
    /**
     * Final and non-null, set once from the slot the subclass passes.
     */
    @NonNull
    public final EditText etIntroduce;
    @NonNull
    public final EditText etTitle;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvCreateRoom;
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * Views arrive as etIntroduce, etTitle, title and tvCreateRoom. The subclass must follow this
     * order, not the order of its own slots.
     */
    protected ActivityEditRoomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etIntroduce
        , EditText etTitle
        , TextView title
        , TextView tvCreateRoom
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etIntroduce = etIntroduce;
        this.etTitle = etTitle;
        this.title = title;
        this.tvCreateRoom = tvCreateRoom;
    }
    /**
     * Implementations store the listener and schedule a rebind that applies it. null is accepted.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);
    @Nullable
    public View.OnClickListener getOnClickListener() {
        // Returns the stored listener, which may not yet have been applied to the view if no
        // bindings pass has run since it was set.
        return mOnClickListener;
    }
    @NonNull
    public static ActivityEditRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, then uses the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot true adds the inflated tree to root. With false, root only supplies layout
        // parameters.
        return ViewDataBinding.<ActivityEditRoomBinding>inflateInternal(inflater, R.layout.activity_edit_room, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEditRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent, so the returned root is detached.
        return ViewDataBinding.<ActivityEditRoomBinding>inflateInternal(inflater, R.layout.activity_edit_room, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityEditRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditRoomBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the binding created for this layout id being an
        // ActivityEditRoomBinding.
        return (ActivityEditRoomBinding)bind(bindingComponent, view, R.layout.activity_edit_room);
    }
}

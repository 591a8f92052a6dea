/*
 * Gives every cell view the same lifecycle. Construction inflates the subclass's layout into a
 * data binding and adds its root as a child of this FrameLayout. setData then stores the bean,
 * lets the subclass fill the views, and flushes pending bindings. Subclasses reach the binding and
 * the last bean through the protected getters.
 */
package cn.galtalor.summer.feature.room.cell_view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import cn.galtalor.summer.feature.room.entity.BaseBean;

public abstract class BaseCustomCellView<T extends ViewDataBinding, S extends BaseBean> extends FrameLayout implements ICustomCellView<S> {

    private T dataBinding;
    private S bean;

    public BaseCustomCellView(Context context) {
        super(context);
        init();
    }

    public BaseCustomCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseCustomCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public BaseCustomCellView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Runs inside the super constructor, before subclass fields are assigned, so setViewLayoutId
     * must return a constant. A zero id skips inflation and leaves dataBinding null.
     */
    private void init(){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (setViewLayoutId() != 0 && inflater != null) {
            // attachToParent is false, so the root is attached explicitly by the addView call that
            // follows.
            dataBinding = DataBindingUtil.inflate(inflater, setViewLayoutId(), this, false);
            addView(dataBinding.getRoot());
        }
    }

    @Override
    public View getRootView() {
        // Depends on init having inflated a layout; with a zero layout id, dataBinding is null
        // here.
        return dataBinding.getRoot();
    }

    @Override
    public void setData(int position, S bean) {
        this.bean = bean;
        setDataToView(position, bean);
        if (dataBinding != null){
            // Forces the binding expressions to apply now instead of on the next frame, so the
            // views show the new bean at once.
            dataBinding.executePendingBindings();
        }
    }

    protected abstract int setViewLayoutId();

    protected abstract void setDataToView(int position, S bean);

    protected T getDataBinding() {
        return dataBinding;
    }

    protected S getBean() {
        return bean;
    }

}

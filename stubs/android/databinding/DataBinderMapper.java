// Stand-in for the data-binding runtime (com.android.databinding:library 3.2 API): a table from layout ids to the
// generated binding classes. cn.galtalor.summer.DataBinderMapperImpl is the app's one.
package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /** Mappers of the libraries this one's layouts rest on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}

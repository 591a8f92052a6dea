// Stand-in for the class the data-binding compiler generates into every app (3.2 API): the merged mapper that
// DataBindingUtil asks, holding the app's own cn.galtalor.summer.DataBinderMapperImpl (and through it the
// base adapters' mapper).
package android.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new cn.galtalor.summer.DataBinderMapperImpl());
    }
}

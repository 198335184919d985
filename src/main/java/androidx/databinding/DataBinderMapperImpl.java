package androidx.databinding;

/**
 * Root mapper that {@link DataBindingUtil} instantiates by this name. It merges the app's mapper,
 * which in turn brings in its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dorroren.pano3d.DataBinderMapperImpl());
    }
}

package androidx.databinding;

/**
 * The mapper that DataBindingUtil instantiates: it merges the app module's mapper (and, through
 * its collectDependencies, the library mappers).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new kr.co.lantadex.DataBinderMapperImpl());
    }
}

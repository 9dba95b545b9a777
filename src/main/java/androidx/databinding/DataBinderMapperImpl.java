package androidx.databinding;

/**
 * The app's merged mapper, used by DataBindingUtil: the app module's mapper, and through its
 * collectDependencies the mappers of the other modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new ai.zile.app.DataBinderMapperImpl());
    }
}

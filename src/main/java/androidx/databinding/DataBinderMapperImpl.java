package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates (the data-binding compiler writes it in
 * an app build). It merges the app's mapper, com.yc.travel.DataBinderMapperImpl, whose
 * collectDependencies() brings in the library mappers (core, argc common, ...). The app mapper is
 * added by name: MergedDataBinderMapper loads it on the first layout it does not know yet.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.yc.travel");
    }
}

/*
 * When DataBindingUtil creates this class, it registers the app's own mapper with the merged
 * mapper.
 */
package androidx.databinding;

/**
 * What a data-binding build generates: the mapper that DataBindingUtil looks bindings up in,
 * here holding the app's own.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.brivilio.coldshowerpro.DataBinderMapperImpl());
    }
}

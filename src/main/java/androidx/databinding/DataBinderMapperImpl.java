package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates, as the data binding compiler generates
 * it: it merges the mapper of the app module, com.dordazo.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dordazo.DataBinderMapperImpl());
  }
}

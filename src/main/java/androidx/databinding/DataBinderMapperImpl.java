package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates, as the data binding compiler generates
 * it: it merges the mapper of the app module, com.dordazo.DataBinderMapperImpl, which is found by
 * its name when the first binding is looked up.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.dordazo.DataBinderMapperImpl");
  }
}

package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates; it hands every lookup on to the
 * module's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Only one module mapper is added, so every layout and variable lookup resolves through it.
    addMapper(new com.ralmelor.lsjplay.DataBinderMapperImpl());
  }
}

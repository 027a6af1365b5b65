package android.databinding;

/**
 * The mapper that DataBindingUtil asks. It holds the app's mapper, which in turn lists the base
 * adapters mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.tp.trailingblaze.DataBinderMapperImpl());
  }
}

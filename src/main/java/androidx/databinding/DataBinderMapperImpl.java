package androidx.databinding;

/**
 * The mapper DataBindingUtil creates; it hands every layout lookup to this app's mapper and the
 * mappers that one depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Only the app's own mapper is added here; every layout lookup from DataBindingUtil goes
    // through it.
    addMapper(new dordato.wordoftheday.spanish.vocab.DataBinderMapperImpl());
  }
}

/*
 * At construction the app module's mapper is added, so every lookup DataBindingUtil makes through
 * the merged mapper can reach that module's bindings.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by this exact name. It merges the app module's mapper, and
 * through its collectDependencies the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dorrator.app.DataBinderMapperImpl());
  }
}

package androidx.databinding;

/**
 * The app's root mapper, which DataBindingUtil creates by this name. It joins the app's layout
 * mapper; MergedDataBinderMapper adds that mapper's dependencies in turn.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.binding.LayoutBinderMapper());
    }
}

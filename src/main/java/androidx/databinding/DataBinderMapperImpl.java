package androidx.databinding;

/**
 * The app's merged mapper, the class a data binding build makes for the app module and
 * DataBindingUtil loads by name: the app's own mapper, which brings in the mappers of the modules
 * it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new se.ur.android_player.DataBinderMapperImpl());
    }
}

package androidx.databinding.library.baseAdapters;

/**
 * The data binding mapper the data binding compiler generates into the app for the baseAdapters
 * library module; that module has no layouts, so it maps nothing.
 */
public class DataBinderMapperImpl {
}

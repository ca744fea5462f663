package androidx.databinding;

/**
 * The app's binding component, as the data binding compiler generates it: the app declares no
 * instance binding adapters, so the component has no getters.
 */
public interface DataBindingComponent {
}

package androidx.databinding;

/**
 * The app's binding-adapter component. The data-binding compiler generates it; this app's bindings
 * use no instance adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}

package androidx.databinding;

/**
 * The component passed to the bindings. This module has no instance binding adapters, so the
 * interface has no getters.
 */
public interface DataBindingComponent {
}

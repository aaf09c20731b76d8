package android.databinding;

/**
 * Supplies instance binding adapters to the bindings. This module's bindings use only static
 * adapters, so the component declares none.
 */
public interface DataBindingComponent {
}

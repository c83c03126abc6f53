package androidx.databinding;

/**
 * The component the bindings receive. The data-binding compiler writes this interface with one
 * getter per instance binding adapter; the adapters in this tree are all static, so it is empty.
 */
public interface DataBindingComponent {
}

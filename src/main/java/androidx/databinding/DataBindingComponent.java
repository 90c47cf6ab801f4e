package androidx.databinding;

/**
 * The binding component the bindings are given. Every binding adapter of the app is static, so it
 * has no members.
 */
public interface DataBindingComponent {
}

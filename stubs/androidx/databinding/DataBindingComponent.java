/*
 * Stand-in for androidx's data-binding runtime (not served on Maven Central): the component
 * that generated bindings pass around; the app declares no binding adapters of its own.
 */
package androidx.databinding;

public interface DataBindingComponent {
}

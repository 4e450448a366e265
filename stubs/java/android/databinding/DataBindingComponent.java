// Data-binding runtime (small working replacement; the runtime is not served): the component handed to bindings. No binding adapter instances are needed, so it has no members.
package android.databinding;

public interface DataBindingComponent {
}

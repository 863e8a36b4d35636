// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, not served): the
// component handed to bindings; this app's bindings ask it for nothing.
package androidx.databinding;

public interface DataBindingComponent {
}

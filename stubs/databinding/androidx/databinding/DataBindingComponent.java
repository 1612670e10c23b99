// Stand-in for androidx.databinding:databinding-runtime, which no registry here serves: the type
// generated bindings take for binding adapters that need an instance. This app has none.
package androidx.databinding;

public interface DataBindingComponent {
}

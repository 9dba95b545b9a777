// Stand-in for the Android Data Binding runtime (not served on Maven Central): only the members this app uses.
package androidx.databinding;

/** Carries instance binding adapters; this app has none, so bindings get null. */
public interface DataBindingComponent {
}

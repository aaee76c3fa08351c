// Stands in for androidx.databinding.DataBindingComponent, which the data-binding compiler generates per app with
// one getter per instance binding adapter. This app has none, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}

// Stands in for androidx.databinding.DataBinderMapper of the data-binding runtime (not served): turns a layout id
// and its inflated root into that layout's binding class, or null for a layout it does not know.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    /** The mappers of the libraries this one's layouts were built against. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}

/*
 * Observer that hands each emitted value to the owning export fragment's type adapter as its tier,
 * then redraws the list.
 */
package app.export;

import androidx.lifecycle.Observer;

import app.export.ui.ExportTypeAdapter;

public final class ExportCountObserver implements Observer {
    public final ExportOverviewFragment owner;

    @Override
    public final void onChanged(Object obj) {
        ExportOverviewFragment fragExport = owner;
        Integer integer = (Integer) obj;
        int i = ExportOverviewFragment.defaultType;
        ExportTypeAdapter exportTypeAdapter = fragExport.getAdapter();
        // The emitted value must be an Integer, or the cast above throws ClassCastException.
        exportTypeAdapter.setTier(integer);
        // refresh the adapter with the new value
        exportTypeAdapter.notifyDataSetChanged();
    }

    public ExportCountObserver(ExportOverviewFragment exportOverviewFragment) {
        this.owner = exportOverviewFragment;
    }
}

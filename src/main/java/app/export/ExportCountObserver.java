package app.export;

import androidx.lifecycle.Observer;

import app.export.ui.ExportTypeAdapter;

public final class ExportCountObserver implements Observer {
    public final ExportOverviewFragment owner;

    @Override
    public final void onChanged(Object obj) {
        ExportOverviewFragment fragExport = owner;
        // The observed value must be an Integer, or the cast throws.
        Integer integer = (Integer) obj;
        int i = ExportOverviewFragment.defaultType;
        ExportTypeAdapter exportTypeAdapter = fragExport.adapter;
        // The tier is stored before the refresh so the refresh sees the new value.
        exportTypeAdapter.tier = integer;
        // refresh the adapter with the new value
        exportTypeAdapter.M0.b();
    }

    public ExportCountObserver(ExportOverviewFragment exportOverviewFragment) {
        this.owner = exportOverviewFragment;
    }
}

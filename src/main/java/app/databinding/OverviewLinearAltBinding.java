package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the layout-large-land/ variant of fragment_main, which holds the same views as the layout/ one.
 */
public class OverviewLinearAltBinding extends OverviewWithGridBinding {

    public OverviewLinearAltBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the layout-land/ variant of fragment_main, which holds the same views as the layout/ one.
 */
public class OverviewLinearBinding extends OverviewWithGridBinding {

    public OverviewLinearBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

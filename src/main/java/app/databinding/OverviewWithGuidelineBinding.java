package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the layout-large/ variant of fragment_main, which holds the same views as the layout/ one.
 */
public class OverviewWithGuidelineBinding extends OverviewWithGridBinding {

    public OverviewWithGuidelineBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

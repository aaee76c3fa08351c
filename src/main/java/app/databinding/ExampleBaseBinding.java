/*
 * Keeps a frame layout and a text view as final fields for subclass bindings, assigned once in the
 * constructor after ViewDataBinding's constructor has run.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ExampleBaseBinding extends ViewDataBinding {

    // views
    public final android.widget.FrameLayout exampleView;
    public final TextView metricsTypeText;

    /**
     * Subclasses pass the frame first, then the text view.
     */
    public ExampleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout exampleView, TextView metricsTypeText
     ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exampleView = exampleView;
        this.metricsTypeText = metricsTypeText;
    }

}

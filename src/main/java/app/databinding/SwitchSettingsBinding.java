/*
 * Keeps a settings layout's title, description, image, container and four material switches as
 * final fields, filled once by a subclass constructor. The static bind attaches a binding to an
 * already inflated view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorvarex.atcloud.R;

public abstract class SwitchSettingsBinding extends ViewDataBinding {

    public static final int ZERO;
    static {
        ZERO = 0;
    }
    // views
    public final TextView descriptionText;
    public final android.widget.ImageView imageView;
    public final android.widget.LinearLayout container;
    public final com.google.android.material.switchmaterial.SwitchMaterial childPickupSwitch;
    public final com.google.android.material.switchmaterial.SwitchMaterial lateSwitch;
    public final com.google.android.material.switchmaterial.SwitchMaterial participantBreakSwitch;
    public final com.google.android.material.switchmaterial.SwitchMaterial paymentsSwitch;
    public final TextView titleText;

    /**
     * The order is description, image, container, then the switches (child pickup, late,
     * participant break, payments), then the title. The four switches share one type, so a caller
     * that breaks this order leaves a switch field pointing at the wrong widget.
     */
    public SwitchSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView descriptionText, android.widget.ImageView imageView, android.widget.LinearLayout container
        , com.google.android.material.switchmaterial.SwitchMaterial childPickupSwitch
        , com.google.android.material.switchmaterial.SwitchMaterial lateSwitch
        , com.google.android.material.switchmaterial.SwitchMaterial participantBreakSwitch
        , com.google.android.material.switchmaterial.SwitchMaterial paymentsSwitch
        , TextView titleText
     ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionText = descriptionText;
        this.imageView = imageView;
        this.container = container;
        this.childPickupSwitch = childPickupSwitch;
        this.lateSwitch = lateSwitch;
        this.participantBreakSwitch = participantBreakSwitch;
        this.paymentsSwitch = paymentsSwitch;
        this.titleText = titleText;
    }

    /**
     * Looks up the binding through ViewDataBinding's static bind for the
     * fragment_initial_configuration layout, with no binding component, and casts it to this type.
     */
    public static SwitchSettingsBinding bind(final View view) {
        return (SwitchSettingsBinding)bind(null, view, R.layout.fragment_initial_configuration);
    }
}

/*
 * Dialog button listener that passes the current checked state of a Material checkbox to a
 * one-argument callback when the button is pressed.
 */
package app.intent;

import android.content.DialogInterface;
import android.widget.CheckBox;

import com.google.android.material.checkbox.MaterialCheckBox;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CheckBoxConfirmListener implements DialogInterface.OnClickListener {
    public final Function1 $negCallBack;
    public final MaterialCheckBox $view;

    public CheckBoxConfirmListener(Function1 callback, MaterialCheckBox checkBox) {
        this.$negCallBack = callback;
        this.$view = checkBox;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Function1 callback = this.$negCallBack;
        CheckBox checkBox = this.$view;
        Intrinsics.checkNotNullParameter(callback, "$negCallBack");
        Intrinsics.checkNotNullParameter(checkBox, "$view");
        // The state is read at click time rather than at construction, so toggles made while the
        // dialog is open are reflected; the button index i is ignored.
        callback.invoke(Boolean.valueOf(checkBox.isChecked()));
    }
}

/*
 * Dialog click listener that forwards the clicked index i to a one-argument callback as an
 * Integer, without dismissing the dialog itself.
 */
package app.intent;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemSelectedListener implements DialogInterface.OnClickListener {
    public final Function1 $posCallBack;

    public ItemSelectedListener(Function1 callback) {
        this.$posCallBack = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Function1 callback = this.$posCallBack;
        Intrinsics.checkNotNullParameter(callback, "$posCallBack");
        // For list items i is the item's position; for buttons Android passes a negative constant
        // such as BUTTON_POSITIVE.
        callback.invoke(Integer.valueOf(i));
    }
}

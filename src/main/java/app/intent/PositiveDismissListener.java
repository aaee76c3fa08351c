/*
 * Dialog click listener that dismisses the dialog and then runs a no-argument callback, ignoring
 * the clicked index.
 */
package app.intent;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PositiveDismissListener implements DialogInterface.OnClickListener {
    public final Function0 $posCallBack;

    public PositiveDismissListener(Function0 callback) {
        this.$posCallBack = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(this.$posCallBack, "$posCallBack");
        // Dismiss is requested before the callback runs, so if the callback throws, dismiss has
        // already been called.
        dialogInterface.dismiss();
        this.$posCallBack.invoke();
    }
}

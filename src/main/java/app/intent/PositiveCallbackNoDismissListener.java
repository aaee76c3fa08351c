/*
 * Calls a no-argument callback when the dialog reports a click; the listener itself never calls
 * dismiss.
 */
package app.intent;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PositiveCallbackNoDismissListener implements DialogInterface.OnClickListener {
    public final Function0 $posCallBack;

    public PositiveCallbackNoDismissListener(Function0 callback) {
        this.$posCallBack = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(this.$posCallBack, "$posCallBack");
        // The body matches PositiveCallbackListener's exactly, so whether the dialog stays open
        // depends on how the dialog is set up.
        this.$posCallBack.invoke();
    }
}

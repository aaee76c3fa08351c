/*
 * Runs the stored no-argument callback each time the dialog delivers a click, whatever the button
 * or index.
 */
package app.intent;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PositiveButtonListener implements DialogInterface.OnClickListener {
    public final Function0 $posCallBack;

    public PositiveButtonListener(Function0 callback) {
        this.$posCallBack = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(this.$posCallBack, "$posCallBack");
        // The body matches PositiveCallbackListener and PositiveButtonCallbackListener, and
        // changing one class does not change the others.
        this.$posCallBack.invoke();
    }
}

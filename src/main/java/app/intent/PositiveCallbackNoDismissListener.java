package app.intent;

import android.content.DialogInterface;

import p.j.b.a;
import p.j.c.j_2;

/**
 * Runs the callback without calling dismiss itself, unlike PositiveDismissListener.
 */
public final class PositiveCallbackNoDismissListener implements DialogInterface.OnClickListener {
    public final a $posCallBack;

    public PositiveCallbackNoDismissListener(a callback) {
        this.$posCallBack = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        j_2.e(this.$posCallBack, "$posCallBack");
        this.$posCallBack.d();
    }
}

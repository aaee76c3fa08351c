package app.intent;

import android.content.DialogInterface;

import p.j.b.a;
import p.j.c.j_2;

/**
 * Dismiss is requested before the callback, so the callback runs with the dialog already closing.
 */
public final class PositiveDismissListener implements DialogInterface.OnClickListener {
    public final a $posCallBack;

    public PositiveDismissListener(a callback) {
        this.$posCallBack = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        j_2.e(this.$posCallBack, "$posCallBack");
        dialogInterface.dismiss();
        this.$posCallBack.d();
    }
}

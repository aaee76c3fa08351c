package app.intent;

import android.content.DialogInterface;

import p.j.b.a;
import p.j.c.j_2;

/**
 * Runs the stored callback on every click and ignores the reported button index.
 */
public final class NegativeButtonListener implements DialogInterface.OnClickListener {
    public final a $negCallBack;

    public NegativeButtonListener(a callback) {
        this.$negCallBack = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        j_2.e(this.$negCallBack, "$negCallBack");
        this.$negCallBack.d();
    }
}

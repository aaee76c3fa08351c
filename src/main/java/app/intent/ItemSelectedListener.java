package app.intent;

import android.content.DialogInterface;

import p.j.b.l_2;
import p.j.c.j_2;

/**
 * Reports the clicked index boxed as an Integer. The dialog is not dismissed here.
 */
public final class ItemSelectedListener implements DialogInterface.OnClickListener {
    public final l_2 $posCallBack;

    public ItemSelectedListener(l_2 callback) {
        this.$posCallBack = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        l_2 callback = this.$posCallBack;
        j_2.e(callback, "$posCallBack");
        callback.g(Integer.valueOf(i));
    }
}

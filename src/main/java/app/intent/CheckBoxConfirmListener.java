package app.intent;

import android.content.DialogInterface;
import android.widget.CheckBox;

import f.g.b.c.k.a;

import p.j.b.l_2;
import p.j.c.j_2;

/**
 * The callback receives the check box state as read at click time, whichever button index was
 * clicked.
 */
public final class CheckBoxConfirmListener implements DialogInterface.OnClickListener {
    public final l_2 $negCallBack;
    public final a $view;

    public CheckBoxConfirmListener(l_2 callback, a checkBox) {
        this.$negCallBack = callback;
        this.$view = checkBox;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        l_2 callback = this.$negCallBack;
        CheckBox checkBox = this.$view;
        j_2.e(callback, "$negCallBack");
        j_2.e(checkBox, "$view");
        callback.g(Boolean.valueOf(checkBox.isChecked()));
    }
}

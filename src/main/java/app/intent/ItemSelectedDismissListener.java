package app.intent;

import android.content.DialogInterface;

import p.j.b.l_2;
import p.j.c.j_2;

/**
 * Dismisses the dialog first, then reports the clicked index, so the callback runs after closing
 * is requested.
 */
public final class ItemSelectedDismissListener implements DialogInterface.OnClickListener {
    public final l_2 $itemSelected;

    public ItemSelectedDismissListener(l_2 itemSelected) {
        this.$itemSelected = itemSelected;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        j_2.e(this.$itemSelected, "$itemSelected");
        dialogInterface.dismiss();
        this.$itemSelected.g(Integer.valueOf(i));
    }
}

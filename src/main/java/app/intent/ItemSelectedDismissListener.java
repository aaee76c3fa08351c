/*
 * List-dialog click listener that dismisses the dialog and then reports the clicked item's index
 * to the callback as an Integer.
 */
package app.intent;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemSelectedDismissListener implements DialogInterface.OnClickListener {
    public final Function1 $itemSelected;

    public ItemSelectedDismissListener(Function1 itemSelected) {
        this.$itemSelected = itemSelected;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(this.$itemSelected, "$itemSelected");
        // Dismiss is called before the callback runs, so the callback sees the dialog already
        // being closed.
        dialogInterface.dismiss();
        this.$itemSelected.invoke(Integer.valueOf(i));
    }
}

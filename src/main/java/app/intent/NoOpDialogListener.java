/*
 * Does nothing on a dialog click, exactly like NoOpCancelListener and NoOpClickListener; INSTANCE
 * is shared.
 */
package app.intent;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}

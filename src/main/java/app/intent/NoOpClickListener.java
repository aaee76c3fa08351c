/*
 * Empty dialog click handler; because it holds no state, the static INSTANCE can be reused for
 * every dialog.
 */
package app.intent;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}

/*
 * Stateless dialog click listener whose onClick does nothing; reuse the single INSTANCE instead of
 * allocating.
 */
package app.intent;

import android.content.DialogInterface;

public final class NoOpCancelListener implements DialogInterface.OnClickListener {
    public static final NoOpCancelListener INSTANCE = new NoOpCancelListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}

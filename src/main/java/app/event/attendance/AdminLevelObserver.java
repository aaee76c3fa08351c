/*
 * Decides which action, if any, the "no metrics" snackbar offers once the event's admin level
 * arrives, and then shows the snackbar in every path. With a non-empty participant list and a
 * level of 5 or more, the action opens page 1. Otherwise a level of 10 or more gets an action that
 * opens page 0, and lower levels see the snackbar with no action.
 */
package app.event.attendance;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.dorvarex.atcloud.R;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AdminLevelObserver implements Observer {

    public final List participants;
    public final Snackbar snackbar;
    public final GenericPeriodSelectionFragment fragment;

    public AdminLevelObserver(List participants,
                       Snackbar snackbar,
                       GenericPeriodSelectionFragment fragment) {
        this.participants = participants;
        this.snackbar = snackbar;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object adminLevelObj) {
        Collection participantsList = participants;
        Integer adminLevel = (Integer) adminLevelObj;
        Intrinsics.checkNotNullParameter(snackbar, "$snackbar");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(participantsList, "participantsList");
        if (!participantsList.isEmpty()) {
            Intrinsics.checkNotNullExpressionValue(adminLevel, "adminLevel");
            // Example: 3 participants at level 5 get the page-1 action and return here. With 3
            // participants at level 4, the code falls through to the level-10 test, which also
            // fails, so no action is set.
            if (adminLevel.intValue() >= 5) {
                snackbar.setAction(R.string.title_create_instances, new ModeOneActionListener(fragment));
                snackbar.show();
                return;
            }
        }
        // An empty list always comes here; that is how ParticipantsActionObserver reaches this
        // class.
        Intrinsics.checkNotNullExpressionValue(adminLevel, "adminLevel");
        if (adminLevel.intValue() >= 10) {
            snackbar.setAction(R.string.title_create_participants, new ModeZeroClickListener(fragment));
        }
        snackbar.show();
    }
}

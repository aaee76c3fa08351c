/*
 * When a user value arrives, shows a confirmation dialog for deleting the current event from
 * EventTabsMainFragment. The OK button runs EventDeleteAction through
 * PositiveCallbackNoDismissListener, and Cancel uses NoOpClickListener, so nothing is deleted
 * until OK is pressed.
 */
package app.event.ui;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.ui.util.EventOwnerQuery;
import app.ui.util.TestAccounts;
import app.intent.NoOpClickListener;
import app.intent.PositiveCallbackNoDismissListener;

import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.features.event.EventTabsMainFragment;
import com.dorvarex.atcloud.livedata.viewmodels.UserViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Asks for confirmation before deleting the event on [EventTabsMainFragment].
 */
public final class DeleteEventObserver implements Observer {
    public final EventTabsMainFragment fragment;

    public DeleteEventObserver(EventTabsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        EventTabsMainFragment fragment = this.fragment;
        UserViewModel.User user = (UserViewModel.User) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        TestAccounts testAccounts = TestAccounts.INSTANCE;
        // A null user ends here with an exception, before any dialog is built.
        Intrinsics.checkNotNull(user);
        Intrinsics.checkNotNullParameter(user.atcUser.getMail(), "encodedUserMail");
        EventOwnerQuery eventOwnerQuery = EventOwnerQuery.INSTANCE;
        // requireContext throws if the fragment is no longer attached, so the dialog can only be
        // shown while the fragment has a host.
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // The action keeps the fragment so that the delete can run against it when OK is chosen.
        EventDeleteAction eventDeleteAction = new EventDeleteAction(fragment);
        Intrinsics.checkNotNullParameter(requireContext, "<this>");
        Intrinsics.checkNotNullParameter(eventDeleteAction, "posCallBack");
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(requireContext);
        dialogBuilder.setTitle(R.string.title_delete_event);
        dialogBuilder.setMessage(R.string.msg_delete_event_warning);
        dialogBuilder.setIcon(R.drawable.ic_alert);
        // Wrapping the action in PositiveCallbackNoDismissListener makes EventDeleteAction the
        // handler of the OK button.
        dialogBuilder.setPositiveButton(android.R.string.ok, new PositiveCallbackNoDismissListener(eventDeleteAction));
        dialogBuilder.setNegativeButton(android.R.string.cancel, NoOpClickListener.INSTANCE);
        dialogBuilder.show();
    }
}

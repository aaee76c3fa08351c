package app.admin.hooks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import app.core.common.utils.LifecycleUtils;
import com.dorvarex.atcloud.admin.AdminFragment;
import com.dorvarex.atcloud.livedata.viewmodels.AdminActivityViewModel;

import app.cloud.listeners.FirestoreAdminRepo;
import app.cloud.listeners.FirestoreAdminExportCoroutine;

import h.a.u1.n_2;

import kotlin.jvm.internal.Ref;

import l.t.l_2;

/**
 * Loop over all events that are owned by the uid of a user
 */
public final class OwnedEventsListener implements OnCompleteListener {
  public final com.dorvarex.atcloud.admin.AdminFragment fragment;

  public OwnedEventsListener(final com.dorvarex.atcloud.admin.AdminFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onComplete(final Task eventResult) {
    if (eventResult.isSuccessful()) {
      QuerySnapshot snapshot = (QuerySnapshot) eventResult.getResult();
      AdminFragment.appendLog$default(fragment, "--- Owned events: " + snapshot.getDocuments().size(), false, false, false, 14);
      snapshot = (QuerySnapshot) eventResult.getResult();
      // With no events, no observer will ever decrement the counter, so DONE is printed here
      // directly.
      if (snapshot.getDocuments().isEmpty()) {
        AdminFragment.appendLog$default(fragment, "------------------------DONE-----------------------------", false, false, false, 14);
      }

      // counts down as each event report arrives
      Ref.IntRef counter = new Ref.IntRef();
      snapshot = (QuerySnapshot) eventResult.getResult();
      // The counter starts at the event count. Each AttendanceReportObserver decrements it, and
      // the last one prints DONE.
      counter.element = snapshot.getDocuments().size();
      snapshot = (QuerySnapshot) eventResult.getResult();
      // The event's position in this result, shown in each report header.
      int index = 0;
      for (DocumentSnapshot document : snapshot.getDocuments()) {
        AdminActivityViewModel model = fragment.getViewModel();
        String eventKey = document.getId();
        FirestoreAdminRepo useCases = (FirestoreAdminRepo) model.useCases;
        FirestoreAdminExportCoroutine block = new FirestoreAdminExportCoroutine(useCases, eventKey, null);
        LifecycleUtils.observeOnce(l_2.b(new n_2<>(block), null, 0L, 3), fragment,
            new AttendanceReportObserver(fragment, index, document, counter));
        index++;
      }
    } else {
      // On failure no reports were started, so DONE is printed at once.
      AdminFragment.appendLog$default(fragment, "-- Failed to load event data", true, false, false, 12);
      AdminFragment.appendLog$default(fragment, "------------------DONE-----------------------", false, false, false, 14);
    }
  }
}

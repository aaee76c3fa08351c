/*
 * Handles the query for events owned by one user. It logs how many were found, then starts a
 * one-time observation of each event's details, each delivered to its own
 * AttendanceReportObserver. Every observer shares one counter set to the event count, so the last
 * report writes DONE. With zero events no observer exists, so DONE is written here directly. A
 * failed query logs an error line followed by DONE.
 */
package app.admin.hooks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import androidx.lifecycle.FlowLiveDataConversions;
import app.core.common.utils.LifecycleUtils;
import com.dorvarex.atcloud.admin.AdminFragment;
import com.dorvarex.atcloud.livedata.viewmodels.AdminActivityViewModel;

import app.cloud.listeners.FirestoreAdminRepo;

import kotlin.jvm.internal.Ref;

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
      fragment.appendLog("--- Owned events: " + snapshot.getDocuments().size(), false, false, false);
      snapshot = (QuerySnapshot) eventResult.getResult();
      if (snapshot.getDocuments().isEmpty()) {
        fragment.appendLog("------------------------DONE-----------------------------", false, false, false);
      }

      // counts down as each event report arrives
      Ref.IntRef counter = new Ref.IntRef();
      snapshot = (QuerySnapshot) eventResult.getResult();
      // The counter is set before the loop registers any observer, so no report can see it reach
      // zero early.
      counter.element = snapshot.getDocuments().size();
      snapshot = (QuerySnapshot) eventResult.getResult();
      // Each observer gets its own index, so the log numbers events 0, 1, 2 in query order.
      int index = 0;
      for (DocumentSnapshot document : snapshot.getDocuments()) {
        AdminActivityViewModel model = fragment.getViewModel();
        String eventKey = document.getId();
        FirestoreAdminRepo useCases = (FirestoreAdminRepo) model.useCases;
        LifecycleUtils.observeOnce(FlowLiveDataConversions.asLiveData(useCases.getEditEvent().observeEventDetails(eventKey)), fragment,
            new AttendanceReportObserver(fragment, index, document, counter));
        index++;
      }
    } else {
      fragment.appendLog("-- Failed to load event data", true, false, false);
      fragment.appendLog("------------------DONE-----------------------", false, false, false);
    }
  }
}

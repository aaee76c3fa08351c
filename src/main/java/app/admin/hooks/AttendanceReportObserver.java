/*
 * Writes a consistency report for one owned event to the admin log once that event's details
 * arrive. It logs the participant, instance and attendance counts and checks that attendances
 * equal participants times instances. It also logs the share of attendances with a non-zero
 * status. When the counts differ, it lists every instance/participant pair that has more than one
 * attendance. OwnedEventsListener creates one observer per event document, and all of them share
 * one counter. The observer that brings the counter to zero writes the closing DONE line.
 */
package app.admin.hooks;

import androidx.lifecycle.Observer;

import com.google.firebase.firestore.DocumentSnapshot;
import com.dorvarex.atcloud.admin.AdminFragment;
import com.dorvarex.atcloud.database.model.Attendance;
import com.dorvarex.atcloud.database.model.Instance;
import com.dorvarex.atcloud.database.model.Participant;

import app.attendance.query.EventDetails;
import app.attendance.query.QueryItem;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Ref;

public final class AttendanceReportObserver implements Observer<EventDetails> {
  public final AdminFragment fragment;

  /**
   * Zero-based position of the event in the owned-events result, used only in the header line.
   */
  public final int index;

  public final DocumentSnapshot document;

  /**
   * Shared by all observers started for one user. It is set to the event count before any observer
   * is registered, and each report decrements it once.
   */
  public final Ref.IntRef pendingCounter;

  public AttendanceReportObserver(final AdminFragment fragment, final int index, final DocumentSnapshot document,
      final Ref.IntRef pendingCounter) {
    this.fragment = fragment;
    this.index = index;
    this.document = document;
    this.pendingCounter = pendingCounter;
  }

  @Override
  public final void onChanged(final EventDetails details) {
    fragment.appendLog("  -------------------", false, true, false);
    fragment.appendLog(new StringBuilder().append("  - Event (").append(index).append("): ")
        .append(details.getEvent().getName()).toString(), false, true, false);
    fragment.appendLog("  - Event Key: " + document.getId(), false, false, false);
    // Example: 3 participants and 4 instances give an expected 12. With 11 real attendances ok is
    // false and the difference is -1. With 13 it is also false, and the difference is +1.
    int attendanceCount = details.getAttendanceMap().size();
    int nrOfPart = details.getParticipantsMap().size();
    // every participant is expected to have exactly one attendance per instance
    boolean ok = attendanceCount == details.getInstanceMap().size() * nrOfPart;
    fragment.appendLog("   -Unexpected: ", false, false, false);
    fragment.appendLog("   ---participants : " + details.getParticipantsMap().size(), false, false, false);
    fragment.appendLog("   ---instances    : " + details.getInstanceMap().size(), false, false, false);
    int participantCount = details.getParticipantsMap().size();
    fragment.appendLog("   ---expected attendance (p * i) : " + details.getInstanceMap().size() * participantCount, false, false, false);
    fragment.appendLog("   ---real attendance             : " + attendanceCount, false, false, false);
    int participantTotal = details.getParticipantsMap().size();
    fragment.appendLog("   ---difference attendance       : " + (attendanceCount - details.getInstanceMap().size() * participantTotal), false, false, false);

    // Counts attendances whose status is not 0, which becomes the numerator of the usage
    // percentage.
    int tally = 0;
    for (QueryItem<Attendance> item : details.getAttendanceMap()) {
      if (item.getItem().getStatus() != 0) {
        tally++;
      }
    }

    // The guard avoids dividing by zero when there are no attendances, and logs a usage of 0%
    // instead.
    if (!details.getAttendanceMap().isEmpty()) {
      // Integer division truncates, so 7 non-zero statuses out of 12 attendances gives 700 / 12 =
      // 58.
      int usage = tally * 100 / details.getAttendanceMap().size();
      fragment.appendLog(
          new StringBuilder().append("    Part ").append(details.getParticipantsMap().size()).append(", Inst ")
              .append(details.getInstanceMap().size()).append(", OK: ").append(ok).append(", usage: ").append(usage)
              .append('%').toString(), false, false, false);
    } else {
      fragment.appendLog(
          new StringBuilder().append("    Part ").append(details.getParticipantsMap().size()).append(", Inst ")
              .append(details.getInstanceMap().size()).append(", OK: ").append(ok).append(", usage: 0%").toString(),
          false, false, false);
    }

    if (!ok) {
      fragment.appendLog("    Nr of att not part * instances", true, false, false);
      // Checks every instance/participant pair against all attendances, so the cost grows as
      // instances times participants times attendances. Objects.equals lets null keys compare
      // without throwing.
      for (QueryItem<Instance> instance : details.getInstanceMap()) {
        for (QueryItem<Participant> participant : details.getParticipantsMap()) {
          ArrayList<QueryItem<Attendance>> matches = new ArrayList<>();
          for (QueryItem<Attendance> attendance : details.getAttendanceMap()) {
            if (Objects.equals(attendance.getItem().getParticipantKey(), participant.getId())
                && Objects.equals(attendance.getItem().getInstanceKey(), instance.getId())) {
              matches.add(attendance);
            }
          }

          // Only surplus attendances are listed. A pair with zero matches logs the same "No
          // duplicate..." line as a pair with exactly one.
          if (matches.size() > 1) {
            fragment.appendLog("    - Duplicate details: ", false, false, false);
            fragment.appendLog("    -   instance   : " + instance.getId(), false, false, false);
            fragment.appendLog("    -   participant: " + participant.getId(), false, false, false);
            fragment.appendLog("    -   # attendances: " + matches.size(), false, false, false);
            for (QueryItem<Attendance> att : matches) {
              fragment.appendLog("        - att " + att.getId(), false, false, false);
              fragment.appendLog("        -   status " + att.getItem().getStatus(), false, false, false);
              fragment.appendLog("        -   note   " + att.getItem().getNote(), false, false, false);
              fragment.appendLog("        -   late   " + att.getItem().getLate(), false, false, false);
            }
          } else {
            fragment.appendLog("    No duplicate...", false, false, true);
          }
        }
      }
    }

    // LiveData delivers onChanged on the main thread, so the decrement and test do not race across
    // observers. Only the last report to arrive prints DONE.
    if (--pendingCounter.element == 0) {
      fragment.appendLog("------------------------DONE-----------------------------", false, false, false);
    }
  }
}

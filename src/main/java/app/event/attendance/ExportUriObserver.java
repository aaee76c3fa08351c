package app.event.attendance;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;

import com.dorvarex.atcloud.features.exporting.ExportFileService;

import app.intent.DateUtilsKt;
import app.analytics.Analytics;

import kotlin.jvm.internal.Intrinsics;

/**
 * Receives the URI chosen for an export. A null URI starts nothing.
 */
public final class ExportUriObserver implements ActivityResultCallback {

	public final GenericPeriodSelectionFragment fragment;

	public ExportUriObserver(GenericPeriodSelectionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onActivityResult(Object it) {
		Uri uri = (Uri) it;
		if (uri != null) {
			Context context = fragment.requireContext();
			Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
			String exportFileName = fragment.getEventViewModel().exportFileName;
			// ParticipantsActionObserver stores exportFileName before launching; if it is still
			// unset, the access exception is thrown.
			if (exportFileName == null) {
				Intrinsics.throwUninitializedPropertyAccessException("exportFileName");
				throw null;
			}
			String eventKey = fragment.getEventViewModel().getKey2();
			t.c.a.k_2 start = fragment.getEventViewModel().startDate.getValue();
			Intrinsics.checkNotNull(start);
			t.c.a.k_2 end = fragment.getEventViewModel().endDate.getValue();
			Intrinsics.checkNotNull(end);
			// The service receives everything as extras: the URI as a string, both dates
			// serialized, the class name and the event key.
			Intent intent = new Intent(context, ExportFileService.class);
			// Records that the user has used an export
			if (Analytics.enabled) {
				Analytics.tracker.b.h(null, "UsedExport", "true", false);
			}
			u.a.a.d.a("Start export running", new Object[0]);
			intent.putExtra("uri", uri.toString());
			intent.putExtra("periodStart", DateUtilsKt.serializeDate(start));
			intent.putExtra("periodEnd", DateUtilsKt.serializeDate(end));
			intent.putExtra("className", exportFileName);
			intent.putExtra("eventKey", eventKey);
			// On API 26 and up, ExportFileService must call startForeground shortly after
			// starting, or the system stops it.
			ContextCompat.startForegroundService(context, intent);
		}
	}
}

/*
 * Receives the URI chosen for an export file and starts ExportFileService in the foreground with
 * what it needs. That is the URI as a string, the selected period's start and end formatted by
 * DateUtilsKt, the export class name stored in the shared view model, and the event key. A null
 * URI starts nothing.
 */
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
import org.joda.time.LocalDate;
import timber.log.Timber;

public final class ExportUriObserver implements ActivityResultCallback<Uri> {

	public final GenericPeriodSelectionFragment fragment;

	public ExportUriObserver(GenericPeriodSelectionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onActivityResult(Uri uri) {
		if (uri != null) {
			Context context = fragment.requireContext();
			Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
			String exportFileName = fragment.getEventViewModel().exportFileName;
			// ParticipantsActionObserver stores exportFileName before it launches the picker; if
			// the name is still unset, this throws rather than start an export with no type.
			if (exportFileName == null) {
				Intrinsics.throwUninitializedPropertyAccessException("exportFileName");
				throw null;
			}
			String eventKey = fragment.getEventViewModel().getKey();
			LocalDate start = fragment.getEventViewModel().startDate.getValue();
			// Both period dates must be set, or these null checks throw before the service starts.
			Intrinsics.checkNotNull(start);
			LocalDate end = fragment.getEventViewModel().endDate.getValue();
			Intrinsics.checkNotNull(end);
			Intent intent = new Intent(context, ExportFileService.class);
			// Records that the user has used an export
			if (Analytics.enabled) {
				Analytics.firebaseAnalytics.setUserProperty("UsedExport", "true");
			}
			Timber.d("Start export running");
			intent.putExtra("uri", uri.toString());
			intent.putExtra("periodStart", DateUtilsKt.formatDate(start));
			intent.putExtra("periodEnd", DateUtilsKt.formatDate(end));
			intent.putExtra("className", exportFileName);
			intent.putExtra("eventKey", eventKey);
			ContextCompat.startForegroundService(context, intent);
		}
	}
}

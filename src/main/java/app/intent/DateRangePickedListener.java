/*
 * Handles the positive button of a Material date range picker. When both ends of the selected Pair
 * are set, each is converted from milliseconds to an org.joda.time.LocalDate and the two are
 * passed to the callback as start and end.
 */
package app.intent;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import androidx.core.util.Pair;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DateRangePickedListener implements MaterialPickerOnPositiveButtonClickListener {
    public final Function2 $onDatePicked;

    public DateRangePickedListener(Function2 onDatePicked) {
        this.$onDatePicked = onDatePicked;
    }

    @Override
    public final void onPositiveButtonClick(Object obj) {
        Function2 onDatePicked = this.$onDatePicked;
        Pair range = (Pair) obj;
        Intrinsics.checkNotNullParameter(onDatePicked, "$onDatePicked");
        // A null Pair or a missing start or end is dropped without a report, so the callback fires
        // only for a complete range, and the checkNotNull calls below cannot fail after this test.
        if ((range == null ? null : (Long) range.first) != null && range.second != null) {
            Long start = (Long) range.first;
            Intrinsics.checkNotNull(start);
            org.joda.time.LocalDate startDate = DateUtilsKt.dateFromMillis(start);
            Long end = (Long) range.second;
            Intrinsics.checkNotNull(end);
            onDatePicked.invoke(startDate, DateUtilsKt.dateFromMillis(end));
        }
    }
}

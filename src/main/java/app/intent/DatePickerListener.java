/*
 * Converts the millisecond value delivered by a Material date picker's positive button into a date
 * with DateUtilsKt.dateFromMillis and hands it to the callback.
 */
package app.intent;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DatePickerListener implements MaterialPickerOnPositiveButtonClickListener {
    public final Function1 $onDatePicked;

    public DatePickerListener(Function1 onDatePicked) {
        this.$onDatePicked = onDatePicked;
    }

    @Override
    public final void onPositiveButtonClick(Object obj) {
        Function1 onDatePicked = this.$onDatePicked;
        // The selection must be a Long: another type throws ClassCastException, and null fails the
        // check below before the callback runs.
        Long picked = (Long) obj;
        Intrinsics.checkNotNullParameter(onDatePicked, "$onDatePicked");
        Intrinsics.checkNotNullExpressionValue(picked, "it");
        onDatePicked.invoke(DateUtilsKt.dateFromMillis(picked));
    }
}

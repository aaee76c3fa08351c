/*
 * Kotlin one-argument function that takes a picked TimeOfDay, sets the hour and minute of the
 * captured instance's start date-time to it, and passes the re-formatted string to
 * updateInstanceField on the fragment's shared view model. The instance key comes from the
 * fragment's navigation args at each call rather than being captured. The stored start's date and
 * its fields below the minute are left as they were, so only the time of day moves.
 */
package unnamed;

import com.dorvarex.atcloud.features.instances.RegisterAttendanceFragment;
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel;
import app.intent.DateUtilsKt;
import app.intent.TimeOfDay;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.joda.time.LocalDateTime;

public final class StartTimeAttendanceLambda extends Lambda implements Function1 {

    // Both variants run the same body
    public final int switch_field;

    /**
     * Held as Object and cast to RegisterAttendanceFragment inside invoke, so a mismatched type
     * fails only when the function is called.
     */
    public final Object fragment;

    /**
     * Source of the stored start date-time parsed on each call.
     */
    public final Object eventAndInstance;

    @Override // kotlin.jvm.functions.Function1

    public final Object invoke(Object obj) {
        // A variant other than 0 or 1 falls through to throw null, raising NullPointerException.
        int variant = this.switch_field;
        if (variant != 0) {
            if (variant == 1) {
                TimeOfDay timeOfDay = (TimeOfDay) obj;
                Intrinsics.checkNotNullParameter(timeOfDay, "t");
                SharedEventViewModel sharedViewModel = ((RegisterAttendanceFragment) this.fragment).getSharedEventViewModel();
                String str = ((RegisterAttendanceFragment) this.fragment).getNavArgs().getInstanceKey();
                // Example: a stored start of 08:00 and t of 08:30 give the same day at 08:30,
                // seconds and milliseconds untouched.
                LocalDateTime localDateTime = DateUtilsKt.parseDateTime(((SharedEventViewModel.EventAndInstance) this.eventAndInstance).instance.getStartDateTime()).withHourOfDay(timeOfDay.hour).withMinuteOfHour(timeOfDay.minute);
                Intrinsics.checkNotNullExpressionValue(localDateTime, "it.instance.startDateTime.toLocalDateTime().withHourOfDay(t.hour).withMinuteOfHour(t.minute)");
                sharedViewModel.updateInstanceField(str, DateUtilsKt.formatDateTime(localDateTime));
                return Unit.INSTANCE;
            }
            throw null;
        }
        TimeOfDay timeOfDay2 = (TimeOfDay) obj;
        Intrinsics.checkNotNullParameter(timeOfDay2, "t");
        SharedEventViewModel sharedViewModel2 = ((RegisterAttendanceFragment) this.fragment).getSharedEventViewModel();
        String str2 = ((RegisterAttendanceFragment) this.fragment).getNavArgs().getInstanceKey();
        LocalDateTime localDateTime2 = DateUtilsKt.parseDateTime(((SharedEventViewModel.EventAndInstance) this.eventAndInstance).instance.getStartDateTime()).withHourOfDay(timeOfDay2.hour).withMinuteOfHour(timeOfDay2.minute);
        Intrinsics.checkNotNullExpressionValue(localDateTime2, "it.instance.startDateTime.toLocalDateTime().withHourOfDay(t.hour).withMinuteOfHour(t.minute)");
        sharedViewModel2.updateInstanceField(str2, DateUtilsKt.formatDateTime(localDateTime2));
        return Unit.INSTANCE;
    }

    public StartTimeAttendanceLambda(int variant, Object fragment, Object eventAndInstance) {
        // Arity 1 matches the single TimeOfDay argument.
        super(1);
        this.switch_field = variant;
        this.fragment = fragment;
        this.eventAndInstance = eventAndInstance;
    }
}

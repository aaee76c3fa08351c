package app.intent;

import f.g.b.c.n.u_2;

import p.j.b.l_2;
import p.j.c.j_2;

/**
 * Converts the picked millis value with dateFromMillis before handing it to the callback.
 */
public final class DatePickerListener implements u_2 {
    public final l_2 $onDatePicked;

    public DatePickerListener(l_2 onDatePicked) {
        this.$onDatePicked = onDatePicked;
    }

    @Override // f.g.b.c.n.u_2
    public final void a(Object obj) {
        l_2 onDatePicked = this.$onDatePicked;
        // A value that is not a Long throws ClassCastException here.
        Long picked = (Long) obj;
        j_2.e(onDatePicked, "$onDatePicked");
        j_2.d(picked, "it");
        onDatePicked.g(DateUtilsKt.dateFromMillis(picked));
    }
}

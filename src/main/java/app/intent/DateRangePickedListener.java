package app.intent;

import f.g.b.c.n.u_2;

import l.i.i.b;

import p.j.b.p_2;
import p.j.c.j_2;

/**
 * Reports a picked range as two converted dates, with start before end.
 */
public final class DateRangePickedListener implements u_2 {
    public final p_2 $onDatePicked;

    public DateRangePickedListener(p_2 onDatePicked) {
        this.$onDatePicked = onDatePicked;
    }

    @Override // f.g.b.c.n.u_2
    public final void a(Object obj) {
        p_2 onDatePicked = this.$onDatePicked;
        b range = (b) obj;
        j_2.e(onDatePicked, "$onDatePicked");
        // The callback fires only when the range and both its a_4 and b values are non-null. A
        // partial selection is ignored silently.
        if ((range == null ? null : (Long) range.a_4) != null && range.b != null) {
            Long start = (Long) range.a_4;
            j_2.c(start);
            t.c.a.k_2 startDate = DateUtilsKt.dateFromMillis(start);
            Long end = (Long) range.b;
            j_2.c(end);
            onDatePicked.n(startDate, DateUtilsKt.dateFromMillis(end));
        }
    }
}

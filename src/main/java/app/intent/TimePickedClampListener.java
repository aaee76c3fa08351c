package app.intent;

import android.view.View;

import f.g.b.c.e0.d;

import p.j.b.l_2;
import p.j.c.j_2;

public final class TimePickedClampListener implements View.OnClickListener {
    public final d $materialTimePicker;
    public final TimeOfDay $maxTime;
    public final l_2 $onTimePicked;
    public final TimeOfDay $minTime;

    /**
     * The argument order is picker, maximum, callback, then minimum. Passing the two bounds in the
     * wrong order silently swaps the clamp.
     */
    public TimePickedClampListener(d picker, TimeOfDay timeOfDay, l_2 onTimePicked, TimeOfDay timeOfDay2) {
        this.$materialTimePicker = picker;
        this.$maxTime = timeOfDay;
        this.$onTimePicked = onTimePicked;
        this.$minTime = timeOfDay2;
    }

    @Override
    public final void onClick(View view) {
        d picker = this.$materialTimePicker;
        TimeOfDay timeOfDay = this.$maxTime;
        l_2 onTimePicked = this.$onTimePicked;
        TimeOfDay timeOfDay2 = this.$minTime;
        j_2.e(picker, "$materialTimePicker");
        j_2.e(timeOfDay, "$maxTime");
        j_2.e(onTimePicked, "$onTimePicked");
        j_2.e(timeOfDay2, "$minTime");
        // Clamps the result into minTime..maxTime, checking the maximum first. With bounds 08:30
        // and 17:15: P() 17 with r1.Q0 40, or P() 18, gives maxTime. P() 8 with r1.Q0 10 gives
        // minTime. P() 12 passes through unchanged.
        if (picker.P() == timeOfDay.hour) {
            if (picker.r1.Q0 >= timeOfDay.minute) {
                onTimePicked.g(timeOfDay);
            } else {
                onTimePicked.g(new TimeOfDay(picker.P(), picker.r1.Q0));
            }
        } else if (picker.P() > timeOfDay.hour) {
            onTimePicked.g(timeOfDay);
        } else if (picker.P() < timeOfDay2.hour) {
            onTimePicked.g(timeOfDay2);
        } else if (picker.P() == timeOfDay2.hour) {
            if (picker.r1.Q0 <= timeOfDay2.minute) {
                onTimePicked.g(timeOfDay2);
            } else {
                onTimePicked.g(new TimeOfDay(picker.P(), picker.r1.Q0));
            }
        } else {
            onTimePicked.g(new TimeOfDay(picker.P(), picker.r1.Q0));
        }
    }
}

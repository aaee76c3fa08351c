package app.attendance.ui

import com.dorvarex.common.exceptions.CannotHappenException
import t.c.a.k_2
import t.c.a.l_2
import t.c.a.n_2
import t.c.a.w.m_2

class PeriodController(val mCallback: PeriodCallback) {
    val currentDateHolder = arrayOfNulls<k_2>(1)
    var periodCalendar: l_2 = l_2()
    var startDateTime: k_2? = null
    var endDateTime: k_2? = null
    val periodCalendarHolder = arrayOfNulls<n_2>(1)

    // Prints two-digit fields separated by ':', zero values included
    val dateFormatter: m_2 = t.c.a.w.n_2().let { builder ->
        builder.b = 4
        builder.a = 2
        builder.b(4)
        builder.c(":", ":", null, true, true)
        builder.b(5)
        builder.g()
    }
    lateinit var eventKey: String
    var isLoaded = false
    var periodLength = 1
    var maxPeriods = 10
    var mode = 0
        set(value) {
            // Only MODE_DAYS (0) and MODE_WEEKS (1) are accepted. Any other value throws
            // CannotHappenException before the field is assigned, so the old mode stays.
            field = if (value == MODE_DAYS) {
                MODE_DAYS
            } else if (value == MODE_WEEKS) {
                MODE_WEEKS
            } else {
                throw CannotHappenException()
            }
            u.a.a.d.a("Mode set to: %s", if (field == MODE_WEEKS) "WEEK_MODE" else "DAYS_MODE")
        }
    var isDirty = false
    var flag1 = false
    var flag2 = false
    var flag3 = false
    var flag4 = false
    var flag5 = false
    var flag6 = false

    /**
     * Both holders are filled here so that getCurrentDate and periodCalendar2 do not throw on
     * first use.
     */
    init {
        // 7,200,000 ms = 2 h
        periodCalendarHolder[0] = n_2(7200000L)
        currentDateHolder[0] = periodCalendar.F()
    }

    /**
     * Throws if the holder slot is set back to null.
     */
    fun getCurrentDate() = currentDateHolder[0]!!

    val periodCalendar2 get() = periodCalendarHolder[0]!!

    companion object {
        private const val MODE_DAYS = 0
        private const val MODE_WEEKS = 1
    }

    interface PeriodCallback {
        fun onPeriodStart()
        fun onPeriodChanged()
        fun onPeriodReset()
        fun onPeriodCleared()
        fun onPeriodConfirmed()
        fun onPeriodEnd()
    }
}

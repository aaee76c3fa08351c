package app.util.idling

import android.os.SystemClock

object IdlingHelper {

    val globalCounter = l.d0.a.a.a("GLOBAL")


    fun increment() {
        // The step from 0 to 1 records when work began.
        val counterVal = globalCounter.b.getAndIncrement();

        if (counterVal == 0) {
            globalCounter.c = SystemClock.uptimeMillis()
        }
    }

    fun decrement() {
        // A call at zero returns early, so an unmatched decrement is ignored.
        if (globalCounter.b.get() == 0) {
            return
        }
        val counterVal = globalCounter.b.decrementAndGet();
        if (counterVal == 0) {
            globalCounter.d = SystemClock.uptimeMillis()
        }

        if (counterVal <= -1) {
            throw IllegalStateException("Counter has been corrupted! counterVal=" + counterVal);
        }
    }
}

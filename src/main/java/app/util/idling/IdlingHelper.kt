/*
 * Holds one global Espresso counting idling resource. A decrement while already idle is dropped
 * instead of pushing the count below zero.
 */
package app.util.idling

import androidx.test.espresso.idling.CountingIdlingResource

object IdlingHelper {

    val globalCounter = CountingIdlingResource("GLOBAL")


    @JvmStatic
    fun increment() = globalCounter.increment()

    @JvmStatic
    fun decrement() {
        if (globalCounter.isIdleNow) {
            return
        }
        globalCounter.decrement()
    }
}

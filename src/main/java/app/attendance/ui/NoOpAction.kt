/*
 * A single shared zero-argument callback whose invoke does nothing.
 */
package app.attendance.ui

object NoOpAction : Function0<Unit> {
    override fun invoke() {

    }
}

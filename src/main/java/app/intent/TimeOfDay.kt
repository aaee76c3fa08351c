/*
 * An hour and minute pair whose fields are exposed as plain Java fields.
 */
package app.intent

data class TimeOfDay(@JvmField val hour: Int, @JvmField val minute: Int) {

    override fun toString(): String {
        return "Time(hour=$hour, minute=$minute)"
    }
}

/*
 * Holds an app mode paired with a number, both mutable.
 */
package app.livedata.models

data class AppModeAndNr(@JvmField var appMode: Int, @JvmField var number: Int)

package app.livedata.models

/**
 * Pairs an app mode with a count. Both fields are mutable.
 */
data class AppModeAndNr(var appMode: Int, var number: Int)

package app.livedata.models

/**
 * Both fields default to -1 when not given.
 */
data class InstanceSelection(var selected: Int = -1, var all: Int = -1)

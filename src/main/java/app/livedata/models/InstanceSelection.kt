/*
 * Holds selected and all values, both defaulting to -1.
 */
package app.livedata.models

data class InstanceSelection(@JvmField var selected: Int = -1, @JvmField var all: Int = -1)

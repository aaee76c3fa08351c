/*
 * Maps backup numeric ids to document key strings across parsing steps.
 */
package app.restore.parse

import android.util.LongSparseArray

class IdMaps {
    val eventIdMap = LongSparseArray<String>(1)
    val participantKeys = LongSparseArray<String>()
    val instanceKeys = LongSparseArray<String>()
}

/*
 * Collects document writes from one parsing step, together with the IdMaps passed to the next
 * step.
 */
package app.restore.parse

import com.google.firebase.firestore.DocumentReference

class ParseResult internal constructor(
    val rules: MutableMap<DocumentReference, Any>,
    idMaps: IdMaps?,
) {
    /**
     * Null idMaps yields a fresh empty set.
     */
    @JvmField val previousMaps = if (idMaps != null) idMaps else IdMaps()

    constructor(previousMap: IdMaps) : this(HashMap(), previousMap)


    fun addRules(r: Map<DocumentReference, Any>)
    {
        // A later rule for the same reference replaces the earlier one.
        rules.putAll(r)
    }
}

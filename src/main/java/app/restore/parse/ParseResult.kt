package app.restore.parse

import f.g.d.v.i

class ParseResult internal constructor(
    val rules: MutableMap<i, Any?>,
    idMaps: IdMaps?,
) {
    /**
     * Null idMaps yields a fresh IdMaps, so parsers can always record keys.
     */
    val previousMaps = if (idMaps != null) idMaps else IdMaps()

    constructor(previousMap: IdMaps) : this(HashMap(), previousMap)


    fun addRules(r: Map<i, Any>)
    {
        rules.putAll(r)
    }
}

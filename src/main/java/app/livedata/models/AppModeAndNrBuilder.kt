/*
 * Pairs two nullable integers into AppModeAndNr; either null throws NullPointerException.
 */
package app.livedata.models

object AppModeAndNrBuilder : kotlin.jvm.functions.Function2<Int?, Int?, AppModeAndNr?> {

    override fun invoke(p1: Int?, p2: Int?): AppModeAndNr? {
        return  AppModeAndNr(p1!!, p2!!)
    }
}

/*
 * Pairs app mode and item count; a null argument throws NullPointerException.
 */
package app.livedata.models

object AppModeAndNrMapper : Function2<Int?, Int?, AppModeAndNr?> {
    override fun invoke(appMode: Int?, nrOfItems: Int?): AppModeAndNr? {
        return  AppModeAndNr(appMode!!, nrOfItems!!)
    }
}

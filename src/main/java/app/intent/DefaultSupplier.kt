/*
 * A no-argument function object whose call does nothing.
 */
package app.intent

object DefaultSupplier : () -> Unit {
    override fun invoke() {

    }
}

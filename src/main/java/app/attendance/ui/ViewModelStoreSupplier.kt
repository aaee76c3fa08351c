/*
 * Resolves a ViewModelStore by kind: 0 casts owner to Fragment and returns its activity's store,
 * and 1 calls owner as a function producing a ViewModelStoreOwner. Any other kind throws
 * NullPointerException.
 */
package app.attendance.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(
    private val kind: Int,
    private val owner: Any
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        when (kind) {
            0 ->  {
                val activity = (owner as Fragment).requireActivity()
                return  activity.viewModelStore
            }
            1 -> {
                val ownerProducer  = owner as Function0<ViewModelStoreOwner>
                val owner01: ViewModelStoreOwner = ownerProducer()
                return owner01.viewModelStore
            }
            else -> throw NullPointerException()
        }
    }
}

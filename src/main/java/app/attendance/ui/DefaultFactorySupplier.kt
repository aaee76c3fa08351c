/*
 * Supplies, on each call, the default ViewModel factory of the activity hosting the given
 * fragment.
 */
package app.attendance.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class DefaultFactorySupplier(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val factory: ViewModelProvider.Factory =  fragment.requireActivity().getDefaultViewModelProviderFactory()
        return factory
    }
}

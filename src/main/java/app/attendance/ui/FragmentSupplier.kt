/*
 * Wraps a fragment as a no-argument function returning that same fragment.
 */
package app.attendance.ui

import androidx.fragment.app.Fragment

class FragmentSupplier(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}

@file:JvmName("FragmentUtils")

package app.core.common.utils

import android.app.Activity
import android.os.Bundle
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.livedata.combine.LifecycleBindObserver
import app.livedata.combine.OwnerTrackingObserver
import com.dorvarex.atcloud.R
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A fragment's view binding: made by bind on first read, and dropped when the view it belongs to is
 * destroyed, so a recreated view gets a new one. LifecycleBindObserver moves this observer to the
 * lifecycle of each new view.
 */
class ViewBindingDelegate<T>(fragment: Fragment, private val bind: () -> T) :
    OwnerTrackingObserver(), LifecycleEventObserver, ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    init {
        fragment.viewLifecycleOwnerLiveData.observe(fragment, LifecycleBindObserver(this))
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) binding = null
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T = binding ?: bind().also {
        // One made while the view is being destroyed is not kept for the next view.
        if (thisRef.viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) binding = it
    }
}

fun <T> Fragment.viewBinding(bind: () -> T) = ViewBindingDelegate(this, bind)

fun Fragment.changeStatusBarColor(@ColorInt color: Int) {
    requireActivity().window.statusBarColor = color
}

/**
 * The status bar colour of the context screens (help, about, subscriptions, editing screens).
 */
fun Fragment.setContextStatusBarColor() = changeStatusBarColor(ContextCompat.getColor(requireContext(), R.color.context_toolbar_color))

/**
 * Lets the navigation drive the fragment's own toolbar: title from the destination, up button.
 */
fun Fragment.setupToolbar(toolbar: Toolbar) = NavigationUI.setupWithNavController(toolbar, NavHostFragment.findNavController(this))

/**
 * The context toolbar in the fragment's view, null without a view or such a toolbar.
 */
fun contextToolbar(fragment: Fragment): Toolbar? = fragment.view?.findViewById(R.id.contextToolbar)

/**
 * How many grid columns of at least columnWidthDp fit across the screen; at least one.
 */
fun gridSpanCount(activity: Activity, columnWidthDp: Int): Int {
    val metrics = activity.resources.displayMetrics
    return maxOf(1, (metrics.widthPixels / metrics.density / columnWidthDp).toInt())
}

/**
 * Throws IllegalArgumentException naming the first of keys that the arguments lack.
 */
fun checkArguments(arguments: Bundle?, keys: List<String>) {
    for (key in keys) {
        require(arguments?.containsKey(key) == true) { "Missing argument $key" }
    }
}

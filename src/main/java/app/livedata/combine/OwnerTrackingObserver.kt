package app.livedata.combine

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A lifecycle observer that LifecycleBindObserver moves to each new owner; [owner] is the one it
 * is registered with.
 */
open class OwnerTrackingObserver : LifecycleObserver {
    @JvmField
    var owner: LifecycleOwner? = null
}

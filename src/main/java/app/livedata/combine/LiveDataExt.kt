package app.livedata.combine

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * A LiveData holding block(this.value, liveData.value), recomputed whenever either source emits.
 */
fun <T, K, R> LiveData<T>.combineWith(liveData: LiveData<K>, block: (T?, K?) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(this, CombineObserver(result, block, this, liveData))
    result.addSource(liveData, CombineObserver(result, block, this, liveData))
    return result
}

/**
 * Observes this LiveData for the owner's lifecycle.
 */
fun <T> LiveData<T>.oObserve(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)

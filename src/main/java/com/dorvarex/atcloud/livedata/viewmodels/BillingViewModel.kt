/*
 * Exposes, as LiveData built from repository flows, the SKU list for the current user and whether
 * ads should show. products re-maps through SubscriptionSwitchMapper each time the user flow
 * emits. scope lives until onCleared cancels it.
 */
package com.dorvarex.atcloud.livedata.viewmodels

import android.app.Application
import androidx.arch.core.util.Function
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData
import app.billing.BillingRepository
import app.livedata.models.AdsVisibilityChecker
import app.livedata.models.SubscriptionSwitchMapper
import app.attendance.query.SyncMarker
import app.cloud.listeners.FirestoreUserRepo
import com.android.billingclient.api.SkuDetails
import com.dorvarex.atcloud.database.model.ATCUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import timber.log.Timber

class BillingViewModel(
    application: Application,
    userRepo: SyncMarker,
    @JvmField val repository: BillingRepository
) : AndroidViewModel(application) {

    /**
     * SupervisorJob keeps one failed child from cancelling the others; everything launched here
     * runs on the main thread until onCleared.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val products: LiveData<List<SkuDetails>> = Transformations.switchMap(
        (userRepo as FirestoreUserRepo).getUser().asLiveData(),
        SubscriptionSwitchMapper(this) as Function<ATCUser?, LiveData<List<SkuDetails>>>
    )

    override fun onCleared() {
        Timber.d("onCleared")
        scope.coroutineContext.cancel()
    }

    /**
     * Each call returns a new LiveData that maps the app mode through AdsVisibilityChecker.
     */
    fun shouldShowAds(): LiveData<Boolean> {
        Timber.d("In handle ad")
        return Transformations.map(repository.appMode().asLiveData(), AdsVisibilityChecker.INSTANCE as Function<Int, Boolean>)
    }


}

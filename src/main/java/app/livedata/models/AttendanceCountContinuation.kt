/*
 * Builds a cold flow that, on each collection, awaits the first app mode, then the first count,
 * and emits their pair once.
 */
package app.livedata.models

import app.billing.BillingRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

fun getAppModeAndNrOfSomething(billingRepository: BillingRepository, countFlow: Flow<Int>): Flow<AppModeAndNr> {
    return flow {
        val appMode = billingRepository.appMode().first()
        val nrOfSomething = countFlow.first()
        emit(AppModeAndNr(appMode, nrOfSomething))
    }
}

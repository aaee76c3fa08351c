/*
 * Connects to Google Play Billing and turns subscription purchases into an app mode.
 * startDataSourceConnections builds the client with this object as both purchase listener and
 * connection listener. Once setup succeeds, onBillingSetupFinished asks for the subscription SKU
 * details and passes the subscriptions already owned through processPurchases, as
 * onPurchasesUpdated does for new ones. Each acknowledged purchase sets activeSku, which appMode
 * maps to a mode number, and posts the SKUs of all stored purchases to activeSkuLiveData.
 */
package app.billing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.attendance.query.SyncMarker
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.dorvarex.atcloud.application.ATCApplication
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * The user's subscriptions from Play Billing: the SKUs on offer, the purchases and the app mode
 * they give (0 free, 1 basic, 2 full, see ActiveSkuMapper).
 */
class BillingRepository(val userRepo: SyncMarker) : PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * This is lateinit, so reading it before startDataSourceConnections throws
     * UninitializedPropertyAccessException; endDataSourceConnections needs that call first as
     * well.
     */
    lateinit var playStoreBillingClient: BillingClient

    /** The SKUs on offer, as SkuDetailsListener last stored them. */
    @JvmField
    var skuDetailsList: List<SkuDetails> = emptyList()

    /**
     * It is exposed read-only, and updateSkuDetailsList posts skuDetailsList into it through a
     * cast to MutableLiveData.
     */
    @JvmField
    val skuDetails: LiveData<List<SkuDetails>> = MutableLiveData()

    /** The purchased subscriptions. */
    var purchases: List<Purchase> = emptyList()

    /** The SKUs of the acknowledged purchases. */
    val activeSkuLiveData: LiveData<Collection<String>> = MutableLiveData()

    /**
     * Holds the SKU of the last purchase disbursed and stays null until one is.
     */
    private val activeSku = MutableStateFlow<String?>(null)

    fun startDataSourceConnections() {
        playStoreBillingClient = BillingClient.newBuilder(ATCApplication.appContext)
            .setListener(this).enablePendingPurchases().build()
        playStoreBillingClient.startConnection(this)
    }

    fun endDataSourceConnections() {
        playStoreBillingClient.endConnection()
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val params = SkuDetailsParams.newBuilder().setSkusList(SubscriptionSkus.allSkus)
                .setType(BillingClient.SkuType.SUBS).build()
            // The answer arrives asynchronously at a new SkuDetailsListener that holds this
            // repository.
            playStoreBillingClient.querySkuDetailsAsync(params, SkuDetailsListener(this)::onSkuDetailsResponse)
            // A null purchases list counts as no purchases.
            processPurchases(playStoreBillingClient.queryPurchases(BillingClient.SkuType.SUBS).purchasesList ?: emptyList())
        } else {
            Timber.d("Billing setup failed: %s", billingResult.debugMessage)
        }
    }

    override fun onBillingServiceDisconnected() {
        Timber.d("Billing service disconnected")
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // A non-OK response, or OK with a null list, leaves the stored purchases untouched.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            processPurchases(purchases)
        }
    }

    /**
     * Acknowledged purchases are granted at once, the others once Play has acknowledged them.
     */
    private fun processPurchases(purchases: List<Purchase>) {
        // The list is replaced as a whole, so a later call with fewer purchases drops the others
        // from it.
        this.purchases = purchases
        for (purchase in purchases) {
            if (purchase.isAcknowledged) {
                disburseNonConsumableEntitlement(purchase)
            } else {
                val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                // The listener is given this purchase so it can act on it once the acknowledgement
                // is answered.
                playStoreBillingClient.acknowledgePurchase(params, AcknowledgePurchaseListener(this, purchase)::onAcknowledgeResponse)
            }
        }
    }

    fun disburseNonConsumableEntitlement(purchase: Purchase) {
        // Each call overwrites activeSku, so with two acknowledged purchases the later one in the
        // list decides the mode.
        activeSku.value = purchase.sku
        (activeSkuLiveData as MutableLiveData).postValue(purchases.map { it.sku })
    }

    fun updateSkuDetailsList() {
        (skuDetails as MutableLiveData).postValue(skuDetailsList)
    }

    /**
     * Each new activeSku value, the initial null included, goes through ActiveSkuMapper; StateFlow
     * does not re-emit an equal SKU.
     */
    fun appMode(): Flow<Int> = activeSku.map { ActiveSkuMapper.INSTANCE.apply(it) as Int }
}

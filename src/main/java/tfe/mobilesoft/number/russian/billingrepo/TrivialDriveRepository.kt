/*
 * Tracks which in-app products are owned and exposes one LiveData flag per product. The lifecycle
 * observer builds and starts a BillingClient, with this object as both its purchase listener and
 * its connection listener. After a successful setup, onBillingSetupFinished loads product details
 * into skuDetails, which buySku needs, and queries the purchases the store already has. That query
 * and onPurchasesUpdated both feed processPurchases, which sets matching flags to true and
 * acknowledges purchases not yet acknowledged. Flags start false, and nothing here sets them back
 * to false.
 */
package tfe.mobilesoft.number.russian.billingrepo

import android.app.Activity
import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import tfe.mobilesoft.number.russian.utils.InAppSKUS
import tfe.mobilesoft.number.russian.utils.Logger

private const val TAG = "TrivialDriveRepo"

/**
 * Knows which in-app products (InAppSKUS) the user owns, through the Play Billing Library. The
 * connection follows the lifecycle billingLifecycleObserver is added to: it opens on create and
 * ends on destroy. A product counts as owned only once the store reports it purchased.
 */
class TrivialDriveRepository(private val application: Application) : PurchasesUpdatedListener,
    BillingClientStateListener {

    private var billingClient: BillingClient? = null
    /**
     * There is one flag per InAppSKUS value, keyed by its skusValue. They are created once, so
     * observers keep the same instances across reconnects. The keys are also the product list sent
     * in the details query.
     */
    private val purchased = InAppSKUS.values().associate { it.skusValue to MutableLiveData(false) }
    /**
     * Filled only by the details query after a successful setup. Until that query returns, the map
     * is empty and buySku throws.
     */
    private val skuDetails = HashMap<String, SkuDetails>()

    val billingLifecycleObserver: LifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // A client that was ended cannot connect again, so each start takes a new one.
                billingClient = BillingClient.newBuilder(application).setListener(this)
                    .enablePendingPurchases().build().also { it.startConnection(this) }
            }
            // Clearing the reference makes later callbacks skip their work, because they read
            // billingClient through a null check.
            Lifecycle.Event.ON_DESTROY -> {
                billingClient?.endConnection()
                billingClient = null
            }
            else -> {}
        }
    }

    /**
     * getValue throws NoSuchElementException for a sku that is not an InAppSKUS value; it does not
     * return null.
     */
    fun isPurchased(sku: String): LiveData<Boolean> = purchased.getValue(sku)

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Logger.d("TAG:$TAG", "onBillingSetupFinished ${billingResult.responseCode}")
        // A failed setup leaves the flags and details as they were. Nothing here retries the
        // connection.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
        // ON_DESTROY may already have ended and cleared the client before this callback arrives.
        val client = billingClient ?: return
        val params = SkuDetailsParams.newBuilder().setType(BillingClient.SkuType.INAPP)
            .setSkusList(purchased.keys.toList()).build()
        client.querySkuDetailsAsync(params) { result, list ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                // Details are keyed by product id so that buySku can look them up. A failed
                // response leaves any earlier entries in place.
                list?.forEach { skuDetails[it.sku] = it }
            }
        }
        // Brings back ownership that the store already records, so flags become true without a new
        // purchase flow.
        client.queryPurchasesAsync(BillingClient.SkuType.INAPP) { result, list ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) processPurchases(list)
        }
    }

    /**
     * No reconnect is attempted here; a new client is built only on the next ON_CREATE.
     */
    override fun onBillingServiceDisconnected() {
        Logger.d("TAG:$TAG", "onBillingServiceDisconnected")
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // A cancelled or failed purchase, or a null list, changes nothing.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            processPurchases(purchases)
        }
    }

    /**
     * Starts the store's purchase screen for sku. Throws when the store has not described that
     * product, as when there is no store at all.
     */
    fun buySku(activity: Activity, sku: String) {
        val client = billingClient ?: throw IllegalStateException("Billing is not connected")
        val details = skuDetails[sku] ?: throw IllegalStateException("No store details for $sku")
        client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(details).build())
    }

    private fun processPurchases(purchases: List<Purchase>) {
        for (purchase in purchases) {
            // A pending purchase is skipped, so its flag turns true only when a later report for
            // that purchase has state PURCHASED.
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
            // The safe call ignores product ids that are not keys of purchased. postValue can be
            // called from any thread.
            purchase.skus.forEach { purchased[it]?.postValue(true) }
            if (!purchase.isAcknowledged) {
                val params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken).build()
                // The result of the acknowledgement is ignored. A purchase that is still
                // unacknowledged is tried again whenever it reaches this method again.
                billingClient?.acknowledgePurchase(params) { }
            }
        }
    }
}

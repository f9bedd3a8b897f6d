/*
 * Keeps at most one interstitial ad and shows it over the activity. onCreate starts the ads SDK.
 * loadInterstitialAds requests an ad unless one is already loading or loaded; the load callback
 * keeps the ad only for users without a paid version. showInterstitialAndAdsListener attaches a
 * full-screen callback and then shows the ad. Dismissal records the time in the shared
 * lastTimeShowInterstitial, clears the ad and loads the next one. When the ad appears, the type in
 * mMainViewModel decides whether to reset the shared click counter or navigate up.
 */
package tfe.mobilesoft.number.russian.activities

import android.os.Bundle
import android.os.SystemClock
import androidx.activity.viewModels
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import tfe.mobilesoft.number.russian.MyApp
import tfe.mobilesoft.number.russian.R
import tfe.mobilesoft.number.russian.utils.InterstitialAds
import tfe.mobilesoft.number.russian.utils.Logger
import tfe.mobilesoft.number.russian.utils.countClickToShowInterstitialAds
import tfe.mobilesoft.number.russian.utils.lastTimeShowInterstitial
import tfe.mobilesoft.number.russian.viewmodels.MakePurchaseViewModel

private const val TAG = "BaseAdsAtv"

abstract class BaseAdsActivity : BaseActivity() {

    protected val mMakePurchaseViewModel: MakePurchaseViewModel by viewModels {
        (application as MyApp).run {
            MakePurchaseViewModel.MakePurchaseViewModelFactory(
                this.appContainer.trivialDriveRepository
            )
        }
    }

    /**
     * Set to true before a request and back to false in both load callbacks, so only one request
     * is in flight at a time.
     */
    private var mAdInterstitialIsLoading: Boolean = false
    /**
     * Null means no ad is ready to show; it also stays null after a load for paid users.
     */
    protected var mInterstitialAd: InterstitialAd? = null
    protected var mLastClickTime: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(applicationContext)
    }

    protected fun loadInterstitialAds() {
        Logger.d("TAG:$TAG", "loadInterstitialAds start")
        // For example, a second call while a load is pending, or while an ad is already held,
        // returns at once without a new request.
        if (!mAdInterstitialIsLoading && mInterstitialAd == null) {// no overlapping ads
            mAdInterstitialIsLoading = true
            val adRequest: AdRequest = AdRequest.Builder().build()

            InterstitialAd.load(
                applicationContext,
                getString(R.string.interstitial_ad_unit_id),
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        Logger.d("TAG:$TAG", "InterstitialAdLoadCallback->onAdFailedToLoad")
                        mInterstitialAd = null
                        mAdInterstitialIsLoading = false
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        Logger.d("TAG:$TAG", "InterstitialAdLoadCallback->onAdLoaded")

                        // Paid versions keep no ad
                        if (mMakePurchaseViewModel.checkIsProOrPremiumOrBothVersion()) {
                            mInterstitialAd = null
                        } else {
                            mInterstitialAd = interstitialAd
                        }
                        mAdInterstitialIsLoading = false
                    }
                })
            Logger.d("TAG:$TAG", "loadInterstitialAds end")
        } else {
            Logger.d(
                "TAG:$TAG",
                "loadInterstitialAds -> mAdInterstitialIsLoading = true OR mInterstitialAd != null"
            )
            return
        }
    }

    protected fun showInterstitialAndAdsListener() {
        if (mInterstitialAd != null) {
            // The callback is attached before show so that every full-screen event reaches it;
            // each call replaces the ad's previous callback.
            mInterstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    // Make sure to set your reference to null so you don't
                    // show it a second time.
                    Logger.d("TAG:$TAG", "fullScreenContentCallback->onAdDismissedFullScreenContent")

                    // elapsedRealtime counts from boot and ignores wall-clock changes, so gaps
                    // measured from this value stay correct.
                    lastTimeShowInterstitial = SystemClock.elapsedRealtime()
                    // Both flags must be cleared, or the guard in loadInterstitialAds would skip
                    // the reload on the next line.
                    mAdInterstitialIsLoading = false
                    mInterstitialAd = null

                    // load interstitial ads for the others request
                    loadInterstitialAds()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Called when fullscreen content failed to show.
                    // Make sure to set your reference to null so you don't
                    // show it a second time.
                    Logger.d(
                        "TAG:$TAG",
                        "fullScreenContentCallback->onAdFailedToShowFullScreenContent"
                    )
                    // The loading flag is not touched here, so a later loadInterstitialAds call
                    // can request a fresh ad.
                    mInterstitialAd = null
                }

                override fun onAdShowedFullScreenContent() {
                    Logger.d("TAG:$TAG", "fullScreenContentCallback->onAdShowedFullScreenContent")
                    // The type must be set in mMainViewModel before showing; leaving a flashcard
                    // or quiz navigates up once the ad covers the screen, and a reference-chart
                    // click restarts the click count.
                    when (mMainViewModel.mTypeInterstitialAd) {
                        InterstitialAds.CLICK_REFERENCE_CHART -> {
                            countClickToShowInterstitialAds = 0
                        }
                        InterstitialAds.AFTER_EXIT_FLASHCARD,
                        InterstitialAds.AFTER_EXIT_QUIZ -> {
                            Logger.d(
                                "TAG:$TAG",
                                "fullScreenContentCallback?.adListener AFTER_EXIT_FLASHCARD"
                            )
                            mNavControllerParent.navigateUp()
                        }
                        else -> {
                        }
                    }
                }
            })
        }
        // show needs this activity as the host for the full-screen content.
        if (mInterstitialAd != null) {
            mInterstitialAd?.show(this)
        }
    }

    override fun onDestroy() {
        // Detaches the callback, whose handlers change this activity's fields and navigation,
        // before dropping the ad reference.
        mInterstitialAd?.fullScreenContentCallback = null
        mInterstitialAd = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }
}

/*
 * Base for fragments that show a banner ad. During onViewCreated a subclass binds mAdView in
 * findIdOfAdView, and later calls initBannerAds to attach a listener and start a load. The
 * listener shows the banner only when the purchase view model reports neither a pro nor a premium
 * version, and hides it when loading fails. Two flags gate loading: a click stops any further load
 * for this instance, and a load in progress stops repeats until onResume clears it. Pause, resume
 * and destroy are passed to the AdView as the fragment lifecycle moves.
 */
package tfe.mobilesoft.number.russian.ui

import android.os.Bundle
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import tfe.mobilesoft.number.russian.ui.main.MainFragment
import tfe.mobilesoft.number.russian.ui.reference_chart.ReferenceChartFragment

private const val TAG = "BaseAdsBannerFrag"

abstract class BaseAdsBannerFragment : BaseAdsFragment() {

    /**
     * Null until findIdOfAdView assigns it; every use goes through a safe call, so an unbound
     * banner turns each ad call into a no-op.
     */
    protected var mAdView: AdView? = null

    private var mAdBannerIsClick: Boolean = false
    private var mAdBannerIsLoading: Boolean = false

    /**
     * Runs inside onViewCreated, so initBannerAds called before that point finds mAdView null and
     * loads nothing.
     */
    protected abstract fun findIdOfAdView(view: View)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        findIdOfAdView(view)
    }

    /**
     * Method pour init ads on fragment
     */
    protected fun initBannerAds() {
        val isReferenceChartFragment: Boolean = this is ReferenceChartFragment
        val isMainFragment: Boolean = this is MainFragment

        // The click flag is never cleared, so a clicked banner is not reloaded for this fragment
        // instance.
        if (mAdBannerIsClick || mAdBannerIsLoading)
            return

        mAdBannerIsLoading = true

        mAdView?.adListener = object : AdListener() {
            override fun onAdLoaded() {

                // Checked when the ad arrives rather than before the request, so a purchase made
                // during loading still hides the banner.
                if (mMakePurchaseViewModel.checkIsProOrPremiumOrBothVersion()) {
                    mAdView?.visibility = View.GONE
                } else
                    mAdView?.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                mAdView?.visibility = View.GONE
            }

            override fun onAdOpened() {
                super.onAdOpened()
            }

            override fun onAdClicked() {
                // Only ReferenceChartFragment hides its banner on click; other subclasses keep
                // showing it but stop reloading.
                if (this@BaseAdsBannerFragment is ReferenceChartFragment) {
                    mAdView?.visibility = View.GONE
                }
                mAdBannerIsClick = true
                super.onAdClicked()
            }

            override fun onAdClosed() {
                super.onAdClosed()
            }

            override fun onAdImpression() {
                super.onAdImpression()
            }
        }

        // Create an ad request.
        val adRequest = AdRequest.Builder().build()

        //load the ad
        mAdView?.loadAd(adRequest)
    }

    /** Called before the fragment's view, and with it this AdView, is destroyed.  */
    override fun onDestroyView() {
        // Destroy the AdView.
        mAdView?.destroy()
        super.onDestroyView()
    }

    override fun onPause() {
        mAdView?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Clearing the flag lets the next initBannerAds call after resuming request a fresh ad.
        mAdBannerIsLoading = false
        mAdView?.resume()
    }
}

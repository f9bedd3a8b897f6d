/*
 * Base for regular fragments with purchase-aware ads. It adds to BaseFragment the activity-scoped
 * view models and the same two purchase helpers as the bottom sheet base. Each helper shows a
 * snackbar resource through mMainViewModel when the version already applies, and otherwise starts
 * buySku with a product id string. Any exception is reported as a purchase issue.
 * BaseAdsBannerFragment reads mMakePurchaseViewModel from here to decide banner visibility.
 */
package tfe.mobilesoft.number.russian.ui

import androidx.fragment.app.activityViewModels
import tfe.mobilesoft.number.russian.R
import tfe.mobilesoft.number.russian.viewmodels.MainViewModel
import tfe.mobilesoft.number.russian.viewmodels.MakePurchaseViewModel

private const val TAG = "BaseAdsFrag"

abstract class BaseAdsFragment : BaseFragment() {

    /**
     * Public, unlike the purchase model, so code outside the subclass hierarchy can reach the
     * shared main model.
     */
    val mMainViewModel: MainViewModel by activityViewModels()
    protected val mMakePurchaseViewModel: MakePurchaseViewModel by activityViewModels()

    protected fun checkConditionOfPremiumAndLaunchPurchase() {
        try {
            if (mMakePurchaseViewModel.checkIsPremiumVersion()) {
                mMainViewModel.mSnackBarShortLiveData.value = R.string.you_are_premium
            } else {
                mMakePurchaseViewModel.buySku(this.requireActivity(), "premium")
            }
        } catch (e: Exception) {
            // Catching Exception covers a detached fragment in requireActivity as well as any
            // error thrown by the billing call.
            mMainViewModel.mSnackBarShortLiveData.value = R.string.your_in_app_purchase_issue
        }
    }


    protected fun checkConditionOfProdLaunchPurchase() {
        try {
            if (mMakePurchaseViewModel.checkIsPremiumVersion()) {
                mMainViewModel.mSnackBarShortLiveData.value = R.string.you_are_pro
            } else {
                mMakePurchaseViewModel.buySku(this.requireActivity(), "pro")
            }
        } catch (e: Exception) {
            mMainViewModel.mSnackBarShortLiveData.value = R.string.your_in_app_purchase_issue
        }
    }

    protected abstract fun updateUIForPremiumVersion(isPremiumVersion: Boolean)

    protected abstract fun updateUIForProVersion(isProVersion: Boolean)
}

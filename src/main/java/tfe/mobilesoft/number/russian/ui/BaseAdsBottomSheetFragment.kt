/*
 * Base for bottom sheet dialogs that offer in-app purchases. It shares the activity-scoped
 * MainViewModel and MakePurchaseViewModel with the host. Each purchase helper asks the purchase
 * model about the current version. It then either posts a snackbar string resource to
 * mMainViewModel or starts buySku with the hosting activity and a product id. Any exception posts
 * an error message instead. Subclasses supply the UI changes for the premium and pro states.
 */
package tfe.mobilesoft.number.russian.ui

import android.view.View
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tfe.mobilesoft.number.russian.R
import tfe.mobilesoft.number.russian.viewmodels.MainViewModel
import tfe.mobilesoft.number.russian.viewmodels.MakePurchaseViewModel

private const val TAG = "BaseAdsBottomSheet"

abstract class BaseAdsBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * activityViewModels returns the same instances to every fragment of the activity, so values
     * set here are seen by all of them.
     */
    protected val mMainViewModel: MainViewModel by activityViewModels()
    protected val mMakePurchaseViewModel: MakePurchaseViewModel by activityViewModels()

    /**
     * Sets this listener as the click listener of the given views
     */
    protected fun View.OnClickListener.listenToViews(vararg views: View) {
        // A view holds one click listener, so this replaces any listener set before.
        for (v in views) {
            v.setOnClickListener(this)
        }
    }

    protected fun checkConditionOfPremiumAndLaunchPurchase() {
        // requireActivity throws once the sheet is detached; the catch turns that, like a failure
        // in buySku, into the purchase issue snackbar.
        try {
            if (mMakePurchaseViewModel.checkIsPremiumVersion()) {
                // Setting value directly must happen on the main thread.
                mMainViewModel.mSnackBarShortLiveData.value = R.string.you_are_premium
            } else {
                mMakePurchaseViewModel.buySku(this.requireActivity(), "premium")
            }
        } catch (e: Exception) {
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

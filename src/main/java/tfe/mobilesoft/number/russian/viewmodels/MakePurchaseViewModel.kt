/*
 * Exposes whether the premium and pro products are owned, as LiveData taken from
 * TrivialDriveRepository.isPurchased, and forwards purchases to the repository's buySku. The check
 * methods never read the LiveData; they read two cached booleans that start false and change only
 * through the setters. The nested factory lets ViewModelProvider build this model with its
 * repository argument.
 */
package tfe.mobilesoft.number.russian.viewmodels

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import tfe.mobilesoft.number.russian.billingrepo.TrivialDriveRepository
import tfe.mobilesoft.number.russian.utils.InAppSKUS

/**
 * The purchase state the screens read. The LiveData come from the store; the flags are what the
 * observers last accepted through setPurchasedPremium and setPurchasedPro.
 */
class MakePurchaseViewModel(private val tdr: TrivialDriveRepository) : ViewModel() {
    val isPremiumLiveData: LiveData<Boolean> = tdr.isPurchased(InAppSKUS.PREMIUM_VERSION.skusValue)
    val isProLiveData: LiveData<Boolean> = tdr.isPurchased(InAppSKUS.PRO_VERSION.skusValue)

    private var mIsPurchasedPremium = false
    private var mIsPurchasedPro = false

    fun setPurchasedPremium(isPurchased: Boolean) {
        mIsPurchasedPremium = isPurchased
    }

    fun setPurchasedPro(isPurchased: Boolean) {
        mIsPurchasedPro = isPurchased
    }

    fun checkIsPremiumVersion(): Boolean = mIsPurchasedPremium

    /**
     * Returns true when either flag is set, and false only while both are false.
     */
    fun checkIsProOrPremiumOrBothVersion(): Boolean = mIsPurchasedPro || mIsPurchasedPremium

    fun buySku(activity: Activity, sku: String) {
        tdr.buySku(activity, sku)
    }

    class MakePurchaseViewModelFactory(private val trivialDriveRepository: TrivialDriveRepository) :
        ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts a request for a supertype of MakePurchaseViewModel.
            // Any unrelated class throws.
            if (modelClass.isAssignableFrom(MakePurchaseViewModel::class.java)) {
                return MakePurchaseViewModel(trivialDriveRepository) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}

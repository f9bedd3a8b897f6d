/*
 * Bottom sheet offering pro and premium purchases. Each button's label reads purchased or purchase
 * according to the inherited purchase view model's live data, and a tap hands off to inherited
 * purchase checks. Observers and button listeners are attached in onActivityCreated, after the
 * view exists, and the toolbar's navigation icon pops the navigation stack.
 */
package tfe.mobilesoft.number.russian.ui.upgrade_app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import tfe.mobilesoft.number.russian.R
import tfe.mobilesoft.number.russian.databinding.BottomSheetDialogFragmentUpgradeAppBinding
import tfe.mobilesoft.number.russian.ui.BaseAdsBottomSheetFragment

private const val TAG = "UpgradeAppFrag"

class UpgradeAppBottomSheetFragment : BaseAdsBottomSheetFragment(), View.OnClickListener {
    private var _binding: BottomSheetDialogFragmentUpgradeAppBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView has run.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, for the transparent
        // bottom-sheet theme to take effect.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTransparent)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetDialogFragmentUpgradeAppBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //handle toolbar
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A null value is shown as not purchased, so the button reads purchase until the live data
        // holds true.
        mMakePurchaseViewModel.isPremiumLiveData.observe(viewLifecycleOwner) { isPremiumVersion ->
            isPremiumVersion?.let {
                // update UI based on premium version
                updateUIForPremiumVersion(it)
            }?:updateUIForPremiumVersion(false)
        }

        mMakePurchaseViewModel.isProLiveData.observe(viewLifecycleOwner) { isProVersion ->
            isProVersion?.let {
                // update UI based on pro version
                updateUIForProVersion(it)
            }?:updateUIForProVersion(false)
        }

        //add listeners
        this.listenToViews(binding.btnPurchasePremium, binding.btnPurchasePro)
    }

    override fun updateUIForProVersion(isProVersion: Boolean) {
        // Unlike the ad fragments, each label follows only its own flag, so owning premium does
        // not mark the pro button as purchased.
        if(isProVersion) binding.btnPurchasePro.text = getString(R.string.purchased)
        else binding.btnPurchasePro.text = getString(R.string.purchase)
    }

    override fun updateUIForPremiumVersion(isPremiumVersion: Boolean) {
        if(isPremiumVersion) binding.btnPurchasePremium.text = getString(R.string.purchased)
        else binding.btnPurchasePremium.text = getString(R.string.purchase)
    }

    /**
     * Dispatches by view id; a null view or any other id does nothing.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.btnPurchasePro -> {
                checkConditionOfProdLaunchPurchase()
            }
            R.id.btnPurchasePremium ->{
                checkConditionOfPremiumAndLaunchPurchase()
            }
        }
    }
}

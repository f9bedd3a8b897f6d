/*
 * Shows a reference chart of numbers inside a ViewPager and shows or hides a banner ad depending
 * on purchase state. Views come from a view binding created in onCreateView and released in
 * onDestroyView, and the other methods read it through a non-null accessor, so they must run only
 * between those two calls. Once the view exists, the toolbar becomes the activity's action bar,
 * with an up arrow that pops the navigation stack. Observers on the inherited purchase view model
 * toggle the ad banner, and an observer on ReferenceViewModel builds the pager once its data has
 * loaded.
 */
package tfe.mobilesoft.number.russian.ui.reference_chart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import tfe.mobilesoft.number.russian.R
import tfe.mobilesoft.number.russian.adapters.ViewPagerTabAdapter
import tfe.mobilesoft.number.russian.databinding.FragmentReferenceChartBinding
import tfe.mobilesoft.number.russian.models.NumberChart
import tfe.mobilesoft.number.russian.ui.BaseAdsBannerFragment
import tfe.mobilesoft.number.russian.utils.Logger
import tfe.mobilesoft.number.russian.viewmodels.ReferenceViewModel

private const val TAG = "ReferenceChartFrag"

class ReferenceChartFragment: BaseAdsBannerFragment() {
    private var _binding: FragmentReferenceChartBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView has set the
     * backing field to null.
     */
    private val binding get() = _binding!!
    /**
     * Owned by this fragment through viewModels, so it is kept across configuration changes rather
     * than rebuilt with the view.
     */
    private val mReferenceViewModel by viewModels<ReferenceViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentReferenceChartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).setSupportActionBar(binding.includeLayoutToolBar.toolbar)

        (activity as AppCompatActivity).supportActionBar?.setTitle(R.string.reference_chart)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)

        binding.includeLayoutToolBar.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and the
        // binding is cleared. A null value is treated as false.
        mMakePurchaseViewModel.isPremiumLiveData.observe(viewLifecycleOwner, Observer {isPremiumVersion->
            isPremiumVersion?.let {
                // update UI based on premium version
                updateUIForPremiumVersion(it)
            }?:updateUIForPremiumVersion(false)
        })
        mMakePurchaseViewModel.isProLiveData.observe(viewLifecycleOwner, Observer { isProVersion->
            isProVersion?.let {
                // update UI based on pro version
                updateUIForProVersion(it)
            }?:updateUIForProVersion(false)
        })

        // Each true value builds a fresh adapter over the current number list, replacing any
        // adapter set before.
        mReferenceViewModel.mInitDataDone.observe(viewLifecycleOwner, Observer {isDone->
            if(isDone) {
                setupViewPager(binding.viewpager, mReferenceViewModel.mListsNumber)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.d("TAG:$TAG", "onDestroyView")
        // Dropping the reference lets the view hierarchy be collected while the fragment itself is
        // kept, for example on the back stack.
        _binding = null
    }

    override fun findIdOfAdView(view: View) {
        // The view parameter is not read; the ad view comes from the binding.
        mAdView = binding.adView
    }

    override fun updateUIForProVersion(isProVersion: Boolean) {
        // The argument is not read. Visibility depends only on the view model's combined check, so
        // both update methods give the same result whichever observer fires.
        if(mMakePurchaseViewModel.checkIsProOrPremiumOrBothVersion()){
            if(binding.adView.visibility != View.GONE){
                binding.adView.visibility = View.GONE
            }
        }
        else{
            if(binding.adView.visibility != View.VISIBLE){
                binding.adView.visibility = View.VISIBLE
            }
            // Runs on every update that reaches this branch, not only when the banner changes from
            // hidden to visible.
            initBannerAds()
        }
    }

    override fun updateUIForPremiumVersion(isPremiumVersion: Boolean) {
        if(mMakePurchaseViewModel.checkIsProOrPremiumOrBothVersion()){
            if(binding.adView.visibility != View.GONE){
                binding.adView.visibility = View.GONE
            }
        }
        else{
            if(binding.adView.visibility != View.VISIBLE){
                binding.adView.visibility = View.VISIBLE
            }
            initBannerAds()
        }
    }

    private fun setupViewPager(viewPager: ViewPager, arrayListNumber: ArrayList<NumberChart>) {
        // The child fragment manager ties the tab's fragment to this fragment's lifecycle. The
        // pager gets a single tab, titled with the number string.
        val adapter = ViewPagerTabAdapter(childFragmentManager)
        val numbersFragment = NumbersFragment.newInstance(arrayListNumber)
        adapter.addFragment(numbersFragment, getString(R.string.number))
        viewPager.adapter = adapter
    }
}

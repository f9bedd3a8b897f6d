/*
 * Shows a swipeable deck of flashcards taken from the shared list in mMainViewModel, with a
 * "position / total" label that follows the current page. All wiring happens in onActivityCreated:
 * the pager, purchase observers that hide or show the banner ad and upgrade button, the
 * exit-dialog observer, click listeners and a back-press handler. The back arrow and a quick
 * second back press both fire mFlashcardViewModel's confirm-exit event. On YES the dialog requests
 * an interstitial, signals child views to drop their listeners, then detaches this fragment's own
 * click listeners.
 */
package tfe.mobilesoft.number.russian.ui.flashcard

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import tfe.mobilesoft.number.russian.R
import tfe.mobilesoft.number.russian.adapters.ScreenSlidePagerAdapter
import tfe.mobilesoft.number.russian.databinding.FragmentFlashcardBinding
import tfe.mobilesoft.number.russian.ui.BaseAdsBannerFragment
import tfe.mobilesoft.number.russian.ui.dialogs.YesNoDialogFragment
import tfe.mobilesoft.number.russian.utils.DELAY_CLICK_BUTTON_PURCHASE
import tfe.mobilesoft.number.russian.utils.InterstitialAds
import tfe.mobilesoft.number.russian.utils.Logger
import tfe.mobilesoft.number.russian.viewmodels.FlashcardViewModel

private const val TAG = "FlashcardFrag"

class FlashcardFragment : BaseAdsBannerFragment(), View.OnClickListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views between
     * view destruction and recreation.
     */
    private var _binding: FragmentFlashcardBinding? = null

    /**
     * Scoped to this fragment by viewModels(), so its events survive view recreation until the
     * fragment itself is destroyed.
     */
    internal val mFlashcardViewModel: FlashcardViewModel by viewModels()

    /**
     * Throws if read outside the onCreateView to onDestroyView window, for example from a callback
     * that fires after the view is gone.
     */
    private val b: FragmentFlashcardBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentFlashcardBinding.inflate(inflater, container, false)

        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Seeds the label before any page event fires, e.g. ten cards show 1, separator, 10; an
        // empty list shows 1 of 0.
        updateTextViewProgress(1, mMainViewModel.mListFlashCard.size)

        val pagerAdapter = ScreenSlidePagerAdapter(childFragmentManager, mMainViewModel.mListFlashCard)
        b.pager.run {
            adapter = pagerAdapter
            // Keeps up to three pages on each side of the current one alive, so nearby cards are
            // not rebuilt while swiping.
            offscreenPageLimit = 3
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                        position: Int, positionOffset: Float,
                        positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    // The pager index is zero-based, so index 4 is shown as card 5.
                    updateTextViewProgress(position + 1, mMainViewModel.mListFlashCard.size)
                }
            })
        }

        mMakePurchaseViewModel.isPremiumLiveData.observe(viewLifecycleOwner) {
            Logger.d("TAG:$TAG", "mMakePurchaseViewModel.isPremiumLiveData.observe")
            // A null value is treated as not purchased.
            updateUIForPremiumVersion(it ?: false)
        }
        mMakePurchaseViewModel.isProLiveData.observe(viewLifecycleOwner) {
            Logger.d("TAG:$TAG", "mMakePurchaseViewModel.isProLiveData.observe")
            updateUIForProVersion(it ?: false)
        }

        mFlashcardViewModel.mDisplayConfirmExitFlashcardDialogFragment.observe(viewLifecycleOwner, Observer {
            // Removing any earlier dialog with the same tag in the same transaction keeps a single
            // confirmation on screen if the event fires repeatedly.
            val ft = childFragmentManager.beginTransaction()
            val prev = childFragmentManager.findFragmentByTag(YesNoDialogFragment::class.java.name)
            if (prev != null) {
                ft.remove(prev)
            }

            YesNoDialogFragment.newInstance(R.string.exit_flashcard).apply {
                onYesNoDialogFragmentInteraction = {
                    Logger.d("TAG:$TAG", "onYesNoDialogFragmentInteraction -> YES")
                    this@FlashcardFragment.mMainViewModel.doDisplayInterstitialAds(InterstitialAds.AFTER_EXIT_FLASHCARD)
                    mFlashcardViewModel.mRemoveListenerViewChildLiveData.call()
                    this@FlashcardFragment.removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
                }
            }.show(ft, YesNoDialogFragment::class.java.name)
        })


        this.listenToViews(b.llBackArrow, b.btnGoPremium)

        // Registered against viewLifecycleOwner, so the callback is removed with the view and
        // cannot reach a null binding.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Logger.d("TAG:$TAG", "onBackPressedDispatcher.addCallback")
                // A second press while the flag is still set asks for confirmation rather than
                // leaving directly.
                if (mDoubleBackToExitPressedOnce) {
                    mFlashcardViewModel.mDisplayConfirmExitFlashcardDialogFragment.call()
                    return
                }

                // The first press shows a hint and arms the flag, and the posted task clears it
                // after 2000 ms; presses 2.5 s apart therefore only ever show the hint.
                mMainViewModel.mToastShortLiveData.value = R.string.double_click_back
                mDoubleBackToExitPressedOnce = true
                Looper.myLooper()?.let {
                    Handler(it).postDelayed({
                        mDoubleBackToExitPressedOnce = false
                    }, 2000L)
                }
            }
        })

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        // The shared list is emptied only when the fragment itself is destroyed, not in
        // onDestroyView, so the cards survive view recreation, nor on a configuration change that
        // recreates this screen.
        if (!requireActivity().isChangingConfigurations) mMainViewModel.mListFlashCard.clear()
        super.onDestroy()
    }

    override fun findIdOfAdView(view: View) {
        // The argument is not used; the ad view comes from the binding.
        mAdView = b.adView
    }

    /**
     * The parameter is ignored and the decision comes from checkIsProOrPremiumOrBothVersion, so
     * either purchase hides the ad and the upgrade button, and both observers run the same check.
     */
    override fun updateUIForProVersion(isProVersion: Boolean) {
        with(b.adView)
        {
            if (mMakePurchaseViewModel.checkIsProOrPremiumOrBothVersion()) {
                // Visibility is written only when it differs from the target value.
                if (visibility != View.GONE) visibility = View.GONE
                if (b.btnGoPremium.visibility != View.GONE) b.btnGoPremium.visibility = View.GONE
            } else {
                if (visibility != View.VISIBLE) {
                    visibility = View.VISIBLE
                }
                if (b.btnGoPremium.visibility != View.VISIBLE) b.btnGoPremium.visibility = View.VISIBLE

                // Runs on every emission that lands in the non-purchased branch, not just once.
                initBannerAds()
            }
        }
    }


    override fun updateUIForPremiumVersion(isPremiumVersion: Boolean) {
        with(b.adView)
        {
            if (mMakePurchaseViewModel.checkIsProOrPremiumOrBothVersion()) {
                if (visibility != View.GONE) visibility = View.GONE
                if (b.btnGoPremium.visibility != View.GONE) b.btnGoPremium.visibility = View.GONE
            } else {
                if (visibility != View.VISIBLE) {
                    visibility = View.VISIBLE
                }
                if (b.btnGoPremium.visibility != View.VISIBLE) b.btnGoPremium.visibility = View.VISIBLE

                initBannerAds()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llBackArrow -> {
                mFlashcardViewModel.mDisplayConfirmExitFlashcardDialogFragment.call()
            }
            R.id.btnGoPremium -> {
                // Ignore repeated clicks within 700 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < DELAY_CLICK_BUTTON_PURCHASE) {
                    return
                }
                // The timestamp updates only on accepted clicks, so the window counts from the
                // last accepted click.
                mLastClickTime = SystemClock.elapsedRealtime()
                mMainViewModel.mShowUpgradeAppBottomSheetFragment.call()
            }
        }
    }

    private fun updateTextViewProgress(position: Int, total: Int) {
        // Builds the label as position, separator string, total.
        b.tvProgress.text = StringBuilder().append(position).append(getString(R.string.separator)).append(total)
    }

    /**
     * Detaches only the two click listeners; the back-press callback stays registered until the
     * view is destroyed.
     */
    internal fun removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow() {
        removeListenToViews(b.llBackArrow, b.btnGoPremium)
    }
}

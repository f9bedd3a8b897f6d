/*
 * Runs a timed quiz round over the shared sound list, showing one item at a time in a child
 * navigation host. A CountDownTimer fills the progress bar over mDifficulty milliseconds; when it
 * runs out it reports a false answer through mPlaySoundTrueOrFalseLiveData and fires
 * mGotoNextFreakingLiveData. This fragment observes that event to advance
 * mFreakingGameViewModel.mCount, then either shows the next item or opens the result dialog. The
 * list and the index live in activity-scoped view models, so they outlive this fragment. Exit,
 * retake and rate-app flows go through child dialog fragments, and purchase state switches the
 * banner and the upgrade button.
 */
package tfe.mobilesoft.number.russian.ui.freaking_game_one_sound

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController

import java.util.Collections

import tfe.mobilesoft.number.russian.R
import tfe.mobilesoft.number.russian.databinding.FragmentFreakingGameOneSoundBinding
import tfe.mobilesoft.number.russian.ui.BaseAdsBannerFragment
import tfe.mobilesoft.number.russian.ui.dialogs.ResultDialogFragment
import tfe.mobilesoft.number.russian.ui.dialogs.YesNoDialogFragment
import tfe.mobilesoft.number.russian.utils.DELAY_CLICK_BUTTON_PURCHASE
import tfe.mobilesoft.number.russian.utils.InterstitialAds
import tfe.mobilesoft.number.russian.utils.LIMIT_SHOW_RATE_DIALOG
import tfe.mobilesoft.number.russian.utils.Logger
import tfe.mobilesoft.number.russian.utils.isNetworkAvailable
import tfe.mobilesoft.number.russian.activities.BaseAdsActivity
import tfe.mobilesoft.number.russian.viewmodels.FreakingGameViewModel

private const val TAG = "FreakingGameFrag"

class FreakingGameOneSoundFragment: BaseAdsBannerFragment(), View.OnClickListener {

    private var _binding: FragmentFreakingGameOneSoundBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws,
     * because _binding is null there.
     */
    private val binding get() = _binding!!

    /**
     * Cancelled in onPause and set to null during teardown, after which the safe calls in onResume
     * and the advance logic no longer restart it.
     */
    var mCountDownTimer: CountDownTimer? = null
    private val mFreakingGameViewModel: FreakingGameViewModel by activityViewModels()
    /**
     * Read once per fragment instance and used both as the countdown length in milliseconds and as
     * the progress bar maximum.
     */
    private val mDifficulty by lazy {
        mMainViewModel.mSessionManager.isFreakingDifficulty
    }
    private var mProgress = -1
    private val mAnimationAlpha: Animation by lazy {
        AnimationUtils.loadAnimation(requireContext(), tfe.mobilesoft.number.russian.R.anim.result_btn_go_alpha)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentFreakingGameOneSoundBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.d(TAG, "onViewCreated")
        // The child graph starts on item 0. An empty list makes the index throw, and a missing
        // child host view also throws; either is caught and the fragment navigates up.
        try {
            ViewCompat.requireViewById<View>(view, R.id.nav_host_child_fragment)
                .findNavController()
                .setGraph(R.navigation.mobile_navigation_freaking_game_one_sound,
                    bundleOf("data" to mMainViewModel.mListFreakingGameSound[0]))
        } catch (e: java.lang.Exception) {
            findNavController().navigateUp()
        }
        initProgressBar()
        mAdView = view.findViewById(R.id.adView)
        // The index is zero-based and the label one-based, so mCount 0 with 10 items reads 1, the
        // separator, then 10.
        updateTextViewProgress(mFreakingGameViewModel.mCount + 1, mMainViewModel.mListFreakingGameSound.size)
        // start the game
        mCountDownTimer = object : CountDownTimer(mDifficulty, 50) {
            override fun onTick(millisUntilFinished: Long) {
                mProgress = mDifficulty.toInt() - millisUntilFinished.toInt()
                binding.progressBar.progress = mProgress
            }

            // Running out of time counts as a wrong answer, and then the round advances just as an
            // answered item does.
            override fun onFinish() {
                Logger.d(TAG, "CountDownTimer : onFinish")
                // this time went off
                mMainViewModel.mPlaySoundTrueOrFalseLiveData.setValue(false)

                // go to the next level
                mFreakingGameViewModel.mGotoNextFreakingLiveData.call()
            }
        }.start()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Logger.d(TAG, "onActivityCreated")
        mMakePurchaseViewModel.isPremiumLiveData
        .observe(viewLifecycleOwner, Observer { isPremium ->
            Logger.d(TAG, "mMakePurchaseViewModel.isPremiumLiveData.observe")
            if (isPremium != null) updateUIForPremiumVersion(isPremium)
            else updateUIForPremiumVersion(false)
        })
        mMakePurchaseViewModel.isProLiveData
        .observe(viewLifecycleOwner, Observer { isPro ->
            Logger.d(TAG, "mMakePurchaseViewModel.isProLiveData.observe")
            if (isPro != null) updateUIForProVersion(isPro)
            else updateUIForProVersion(false)
        })

        // All advances, whether from the timer or from any other caller of this event, go through
        // one method, so the index only moves here or in a reset.
        mFreakingGameViewModel.mGotoNextFreakingLiveData.observe(viewLifecycleOwner) {
            clickSelectAnswerAndGoToNextQuestion()
        }
        // Any earlier result dialog is removed in the same transaction before the new one is shown
        // with the score and the list size. Exit tears down the timer and listeners and notifies
        // the child views. Retake replays the same list.
        mFreakingGameViewModel.mShowResultDialogFragment.observe(viewLifecycleOwner) { accuracy ->
            val ft = childFragmentManager.beginTransaction()
            val prev = childFragmentManager.findFragmentByTag(ResultDialogFragment::class.java.name)
            if (prev != null) ft.remove(prev)
            val resultDialogFragment = ResultDialogFragment.newInstance(accuracy, mMainViewModel.mListFreakingGameSound.size)
            resultDialogFragment.onClickExit = {
                mMainViewModel.doDisplayInterstitialAds(InterstitialAds.AFTER_EXIT_QUIZ)
                removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
                mFreakingGameViewModel.mRemoveListenerViewChildLiveData.call()
            }
            resultDialogFragment.onClickRetake = {
                resetGame()
            }
            resultDialogFragment.show(ft, ResultDialogFragment::class.java.name)
        }
        mFreakingGameViewModel.mShowConfirmReviewDialogFragment.observe(viewLifecycleOwner) {
            Logger.d(TAG, "mShowReviewDialogFragment.observe")
            val ft = childFragmentManager.beginTransaction()
            val prev = childFragmentManager.findFragmentByTag(YesNoDialogFragment::class.java.name)
            if (prev != null) ft.remove(prev)
            val yesNoDialogFragment = YesNoDialogFragment.newInstance(R.string.rate_us_dialog)
            // Tapping yes stores the click flag, which stops the rate dialog from being offered
            // again. The cast assumes the host activity is a BaseAdsActivity.
            yesNoDialogFragment.onYesNoDialogFragmentInteraction = {
                Logger.d(TAG, "onYesNoDialogFragmentInteraction -> YES")
                mMainViewModel.mSessionManager.setClickRateApp(true)
                (yesNoDialogFragment.requireActivity() as BaseAdsActivity).rateApp(yesNoDialogFragment.requireActivity().packageName)
            }
            yesNoDialogFragment.show(ft, YesNoDialogFragment::class.java.name)
        }
        mFreakingGameViewModel.mShowConfirmExitQuizDialogFragment.observe(viewLifecycleOwner) {
            val ft = childFragmentManager.beginTransaction()
            val prev = childFragmentManager.findFragmentByTag(YesNoDialogFragment::class.java.name)
            if (prev != null) ft.remove(prev)
            val yesNoDialogFragment = YesNoDialogFragment.newInstance(R.string.exit_freaking)
            yesNoDialogFragment.onYesNoDialogFragmentInteraction = {
                Logger.d(TAG, "onYesNoDialogFragmentInteraction -> YES")
                mMainViewModel.doDisplayInterstitialAds(InterstitialAds.AFTER_EXIT_QUIZ)
                removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
                mFreakingGameViewModel.mRemoveListenerViewChildLiveData.call()
            }
            yesNoDialogFragment.show(ft, YesNoDialogFragment::class.java.name)
        }
        // These two views are the ones handled in onClick, and removeListenToViews receives the
        // same pair during teardown.
        this.listenToViews(
            binding.llBackArrow,
            binding.btnGoPremium
        )

        // The first back press shows a toast and arms the flag for 2000 ms. A second press inside
        // that window opens the exit confirmation instead of leaving. For example, presses 1.5 s
        // apart confirm, while presses 3 s apart just toast twice.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (mDoubleBackToExitPressedOnce) {
                    mFreakingGameViewModel.mShowConfirmExitQuizDialogFragment.call()
                    return
                } else {
                    mMainViewModel.mToastShortLiveData.setValue(R.string.double_click_back)
                }

                mDoubleBackToExitPressedOnce = true

                Looper.myLooper()?.let { looper ->
                    Handler(looper).postDelayed({ mDoubleBackToExitPressedOnce = false }, 2000)
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Cancelling stops the timer from finishing while the screen is hidden; onResume decides
        // whether to start it again.
        mCountDownTimer?.cancel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onDestroy() {
        // The question list and the index live in shared view models, so they are emptied here to
        // stop the next game inheriting them; a configuration change that recreates this game
        // keeps them.
        if (!requireActivity().isChangingConfigurations) {
            mMainViewModel.mListFreakingGameSound.clear()
            mFreakingGameViewModel.mCount = 0
        }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        Logger.d(TAG, "onDestroyView")
        // Runs before the binding is cleared, because the teardown touches progressBar and the
        // listened views.
        removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // nếu có màn hình result đang hiển thị
        Logger.d(TAG, "onResume")
        // While the result dialog is open the round is over, so the timer is left stopped.
        if (childFragmentManager.findFragmentByTag(ResultDialogFragment::class.java.name) != null) return
        // mProgress stays -1 until the timer has ticked
        if (mProgress != -1) mCountDownTimer?.start()
    }

    override fun findIdOfAdView(view: View) {
        mAdView = binding.adView
    }

    override fun updateUIForProVersion(isProVersion: Boolean) {
        // Visibility follows checkIsProOrPremiumOrBothVersion rather than the isProVersion
        // argument, so this and the premium observer produce the same layout.
        if (mMakePurchaseViewModel.checkIsProOrPremiumOrBothVersion()) {
            // Pro or premium version - so remove all ads and remove button purchase
            if (binding.adView.visibility != GONE) binding.adView.visibility = GONE
            if (binding.btnGoPremium.visibility != GONE) binding.btnGoPremium.visibility = GONE
        } else {
            // Normal version - user don't buy anything
            // So show ads if needed
            if (binding.adView.visibility != VISIBLE) binding.adView.visibility = VISIBLE
            initBannerAds()
            if (binding.btnGoPremium.visibility != VISIBLE) binding.btnGoPremium.visibility = VISIBLE
        }
    }

    override fun updateUIForPremiumVersion(isPremiumVersion: Boolean) {
        // Same decision as updateUIForProVersion; the isPremiumVersion argument does not change
        // the result.
        if (mMakePurchaseViewModel.checkIsProOrPremiumOrBothVersion()) {
            // Pro or premium version - so remove all ads and remove button purchase
            if (binding.adView.visibility != GONE) binding.adView.visibility = GONE
            if (binding.btnGoPremium.visibility != GONE) binding.btnGoPremium.visibility = GONE
        } else {
            // Normal version - user don't buy anything
            // So show ads if needed
            if (binding.adView.visibility != VISIBLE) binding.adView.visibility = VISIBLE
            initBannerAds()
            if (binding.btnGoPremium.visibility != VISIBLE) binding.btnGoPremium.visibility = VISIBLE
        }
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.llBackArrow -> {
                mFreakingGameViewModel.mShowConfirmExitQuizDialogFragment.call()
            }
            R.id.btnGoPremium -> {
                // skip button double click
                if ((SystemClock.elapsedRealtime() - mLastClickTime) < DELAY_CLICK_BUTTON_PURCHASE) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                mMainViewModel.mShowUpgradeAppBottomSheetFragment.call()
            }
        }

    }

    /**
     * Replaces the child screen with item 0 through the same action used for advancing, then
     * restarts the timer from full length. An empty list would make the index throw.
     */
    private fun resetGame() {
        // A retake replays the same items in a new order with their answers cleared, starting again at index 0.
        Collections.shuffle(mMainViewModel.mListFreakingGameSound)
        mMainViewModel.mListFreakingGameSound.forEach { it.isAnswerIsTrueOrFalse = false }
        mFreakingGameViewModel.mCount = 0
        requireActivity()
            .findNavController(R.id.nav_host_child_fragment)
            .navigate(
                R.id.action_replace_freaking_child,
                bundleOf("data" to mMainViewModel.mListFreakingGameSound[mFreakingGameViewModel.mCount]))
        updateTextViewProgress(mFreakingGameViewModel.mCount + 1, mMainViewModel.mListFreakingGameSound.size)
        binding.progressBar.startAnimation(mAnimationAlpha)
        mCountDownTimer?.start()
    }

    private fun initProgressBar() {
        // The bar counts elapsed milliseconds, so the maximum equals the full countdown.
        binding.progressBar.max = mDifficulty.toInt()
        binding.progressBar.startAnimation(mAnimationAlpha)
    }

    private fun updateTextViewProgress(position: Int, total: Int) {
        binding.tvProgress.text = StringBuilder()
            .append(position)
            .append(getString(R.string.separator))
            .append(total)
    }

    /**
     * Update the UI to the next question
     * Then check if we have any question on the list
     * If not, go to the result dialog fragment
     */
    private fun clickSelectAnswerAndGoToNextQuestion() {
        // The index is incremented first and then compared with the size. With 10 items, finishing
        // item index 9 makes mCount 10, which ends the round; finishing index 3 makes it 4 and
        // shows the fifth item.
        mFreakingGameViewModel.mCount++
        if (mFreakingGameViewModel.mCount >= mMainViewModel.mListFreakingGameSound.size) {
            // The score is the number of items marked true. It is passed to the result dialog, and
            // the index is reset to 0 so a later round starts at the beginning.
            val score = mMainViewModel.mListFreakingGameSound.count { it.isAnswerIsTrueOrFalse }
            mFreakingGameViewModel.mShowResultDialogFragment.setValue(score)
            mFreakingGameViewModel.mCount = 0
            mCountDownTimer?.cancel()
            // The rate prompt opens on top of the result dialog only when the network is up, the
            // user has not already tapped rate, and the score reaches LIMIT_SHOW_RATE_DIALOG.
            if (requireActivity().isNetworkAvailable() && !mMainViewModel.mSessionManager.isClickRateApp && score >= LIMIT_SHOW_RATE_DIALOG) {
                mFreakingGameViewModel.mShowConfirmReviewDialogFragment.call()
            }
            return
        } else {
            // Each advance replaces the child screen with the next item, updates the label,
            // replays the fade and restarts the full countdown.
            requireActivity()
                .findNavController(R.id.nav_host_child_fragment)
                .navigate(
                    R.id.action_replace_freaking_child,
                    bundleOf("data" to mMainViewModel.mListFreakingGameSound[mFreakingGameViewModel.mCount]))
            updateTextViewProgress(mFreakingGameViewModel.mCount + 1, mMainViewModel.mListFreakingGameSound.size)
            binding.progressBar.startAnimation(mAnimationAlpha)
            mCountDownTimer?.start()
        }
    }

    /**
     * Shared by onDestroyView and both exit paths. It resets the index, stops and drops the timer,
     * stops the fade and detaches the listeners. Any exception is swallowed, such as the
     * NullPointerException raised when the binding is already gone.
     */
    private fun removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow() {
        try {
            mFreakingGameViewModel.mCount = 0
            mCountDownTimer?.cancel()
            mCountDownTimer = null
            mAnimationAlpha.cancel()
            binding.progressBar.clearAnimation()
            removeListenToViews(
                binding.llBackArrow,
                binding.btnGoPremium
            )
        } catch (e: Exception) {
        }
    }

    companion object {
        private const val TAG = "TAG:FreakingGameFrag"
    }

}

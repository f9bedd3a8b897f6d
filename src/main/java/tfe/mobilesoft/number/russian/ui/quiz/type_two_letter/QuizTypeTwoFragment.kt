/*
 * Runs a timed quiz over the letter items in mMainViewModel.mListQuizTwoLetter. Each item is shown
 * in a child navigation host, and one CountDownTimer runs per question. The current index lives in
 * mQuizTwoViewModel.mCount. A timeout or a mGotoNextQuizTypeTwoLiveData event goes through
 * clickSelectAnswerAndGoToNextQuestion, which advances the index, swaps the child question,
 * updates the progress text and restarts the timer. After the last item it counts the items
 * flagged true, posts that score to open the result dialog and may ask for a review. Dialog
 * callbacks either tear down the timer and listeners or reshuffle and restart the quiz.
 */
package tfe.mobilesoft.number.russian.ui.quiz.type_two_letter

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import java.util.Collections
import tfe.mobilesoft.number.russian.R
import tfe.mobilesoft.number.russian.activities.BaseAdsActivity
import tfe.mobilesoft.number.russian.databinding.FragmentQuizTypeTwoBinding
import tfe.mobilesoft.number.russian.ui.BaseAdsBannerFragment
import tfe.mobilesoft.number.russian.ui.dialogs.ResultDialogFragment
import tfe.mobilesoft.number.russian.ui.dialogs.YesNoDialogFragment
import tfe.mobilesoft.number.russian.utils.DELAY_CLICK_BUTTON_PURCHASE
import tfe.mobilesoft.number.russian.utils.InterstitialAds
import tfe.mobilesoft.number.russian.utils.LIMIT_SHOW_RATE_DIALOG
import tfe.mobilesoft.number.russian.utils.Logger
import tfe.mobilesoft.number.russian.utils.isNetworkAvailable
import tfe.mobilesoft.number.russian.viewmodels.QuizTwoViewModel

/**
 * The fragment is its own View.OnClickListener, so onClick handles both the back arrow and the
 * premium button registered in onActivityCreated.
 */
class QuizTypeTwoFragment : BaseAdsBannerFragment(),
    View.OnClickListener {

    private var _binding: FragmentQuizTypeTwoBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * This view model is scoped to the activity, so mCount and its events outlive this fragment's
     * view and are shared with anything else in the activity that uses the same view model.
     */
    internal val mQuizTwoViewModel: QuizTwoViewModel by activityViewModels()

    /**
     * Holds the per-question time in milliseconds, read once on first use; it is both the timer
     * length and the progress bar's max.
     */
    private val mDifficulty: Long by lazy {
        mMainViewModel.mSessionManager.isQuizDifficulty
    }

    var mCountDownTimer: CountDownTimer? = null

    /**
     * Stays -1 until the first tick, so the onResume that follows onViewCreated does not restart a
     * timer that was just started.
     */
    private var mProgress = -1


    /**
     * Because of requireContext, this must first be read after attach; its first read is in
     * initProgressBar.
     */
    private val mAnimationAlpha: Animation by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.result_btn_go_alpha)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentQuizTypeTwoBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.d(TAG, "onViewCreated : mDifficulty $mDifficulty")
        try {
            // Starts the child graph with the first item as its argument. If the host view is
            // missing or the list is empty, the failed lookup or get(0) throws, and this screen
            // navigates up instead.
            ViewCompat.requireViewById<View>(view, R.id.nav_host_child_fragment)
                .findNavController()
                .setGraph(
                    R.navigation.mobile_navigation_quiz_two_letter, bundleOf(
                        DATA to mMainViewModel.mListQuizTwoLetter
                            .get(0)
                    )
                )
        } catch (e: Exception) {
            findNavController().navigateUp()
        }
        initProgressBar()
        // mCount is zero-based, so with mCount 0 and 10 items the text shows 1 of 10.
        updateTextViewProgress(
            mQuizTwoViewModel.mCount + 1,
            mMainViewModel.mListQuizTwoLetter.size
        )

        // Ticks every 50 ms and shows elapsed time rather than remaining time, so the bar fills.
        // With mDifficulty 10000 and 7500 ms left, progress is 2500, a quarter of the max.
        mCountDownTimer = object : CountDownTimer(mDifficulty, 50) {
            override fun onTick(millisecond: Long) {
                mProgress = mDifficulty.toInt() - millisecond.toInt()
                binding.progressBar.progress = mProgress
            }

            // A timeout is played as a wrong answer and fires the next-question event, so the
            // observer set in onActivityCreated advances the quiz.
            override fun onFinish() {
                Logger.d(TAG, "CountDownTimer : onFinish")
                mMainViewModel.mPlaySoundTrueOrFalseLiveData.value = false
                mQuizTwoViewModel.mGotoNextQuizTypeTwoLiveData.call()
            }

        }.start()

    }

    /**
     * Every observer uses viewLifecycleOwner, so all of them are dropped when the view is
     * destroyed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Logger.d(TAG, "onActivityCreated")


        mMakePurchaseViewModel.isPremiumLiveData.observe(viewLifecycleOwner) { isPremium ->
            Logger.d(TAG, "mMakePurchaseViewModel.isPremiumLiveData.observe")
            // A null value is treated as not upgraded.
            isPremium?.let { updateUIForPremiumVersion(it) } ?: updateUIForPremiumVersion(false)
        }

        mMakePurchaseViewModel.isProLiveData.observe(viewLifecycleOwner) { isProVersion ->
            Logger.d(TAG, "mMakePurchaseViewModel.isProLiveData.observe")
            isProVersion?.let { updateUIForProVersion(it) } ?: updateUIForProVersion(false)
        }

        mQuizTwoViewModel.mGotoNextQuizTypeTwoLiveData.observe(viewLifecycleOwner) {
            Logger.d(TAG, "mQuizTwoViewModel.mGotoNextQuizTypeTwoLiveData")
            clickSelectAnswerAndGoToNextQuestion()
        }

        // Any existing result dialog is removed in the same transaction that shows the new one, so
        // only one dialog carries this tag at a time.
        mQuizTwoViewModel.mShowResultDialogFragment
            .observe(viewLifecycleOwner) { scoreValue ->
                val ft: FragmentTransaction = childFragmentManager.beginTransaction()
                val prev: Fragment? =
                    childFragmentManager.findFragmentByTag(ResultDialogFragment::class.java.name)
                if (prev != null) {
                    ft.remove(prev)
                }
                val resultDialogFragment = ResultDialogFragment.newInstance(
                    scoreValue,
                    mMainViewModel.mListQuizTwoLetter.size
                )
                // Exit requests the interstitial, stops the timer and listeners, then signals the
                // children to drop their own listeners.
                resultDialogFragment.onClickExit = {
                    mMainViewModel.doDisplayInterstitialAds(InterstitialAds.AFTER_EXIT_QUIZ)
                    removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
                    mQuizTwoViewModel.mRemoveListenerViewChildLiveData.call()
                }
                resultDialogFragment.onClickRetake = {
                    resetGame()
                }
                resultDialogFragment.show(
                    ft,
                    ResultDialogFragment::class.java.name
                )
            }
        // Both yes/no dialogs share one tag, so showing the exit prompt removes a pending review
        // prompt, and the reverse.
        mQuizTwoViewModel.mShowConfirmReviewDialogFragment.observe(viewLifecycleOwner) {
            Logger.d(TAG, "mShowReviewDialogFragment.observe")

            val ft: FragmentTransaction = childFragmentManager.beginTransaction()
            val prev: Fragment? =
                childFragmentManager.findFragmentByTag(YesNoDialogFragment::class.java.name)
            if (prev != null) {
                ft.remove(prev)
            }
            val yesNoDialogFragment = YesNoDialogFragment.newInstance(R.string.rate_us_dialog)
            // Records that the app was rated, so the check at the end of a quiz will not ask
            // again. The cast expects the host activity to be a BaseAdsActivity.
            yesNoDialogFragment.onYesNoDialogFragmentInteraction = {
                Logger.d(TAG, "onYesNoDialogFragmentInteraction -> YES")
                mMainViewModel.mSessionManager.setClickRateApp(true)
                (yesNoDialogFragment.requireActivity() as BaseAdsActivity).rateApp(
                    (yesNoDialogFragment.requireActivity()).packageName
                )
            }
            yesNoDialogFragment.show(
                ft,
                YesNoDialogFragment::class.java.name
            )
        }
        mQuizTwoViewModel.mShowConfirmExitQuizDialogFragment.observe(viewLifecycleOwner) {
            val ft: FragmentTransaction = childFragmentManager.beginTransaction()
            val prev: Fragment? =
                childFragmentManager.findFragmentByTag(YesNoDialogFragment::class.java.name)
            if (prev != null) {
                ft.remove(prev)
            }
            val yesNoDialogFragment =
                YesNoDialogFragment.newInstance(R.string.exit_quizzes)
            yesNoDialogFragment.onYesNoDialogFragmentInteraction = {
                mMainViewModel.doDisplayInterstitialAds(InterstitialAds.AFTER_EXIT_QUIZ)
                removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
                mQuizTwoViewModel.mRemoveListenerViewChildLiveData.call()
            }
            yesNoDialogFragment.show(
                ft,
                YesNoDialogFragment::class.java.name
            )
        }

        // removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow unregisters these same
        // two views.
        this.listenToViews(
            *arrayOf(
                binding.llBackArrow,
                binding.btnGoPremium
            )
        )

        // The callback is tied to the view's lifecycle, so it stops intercepting back presses once
        // the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // A press while the flag is still set opens the exit confirmation instead of
                    // showing the toast again.
                    if (mDoubleBackToExitPressedOnce) {
                        mQuizTwoViewModel.mShowConfirmExitQuizDialogFragment.call()
                        return
                    }

                    mMainViewModel.mToastShortLiveData.value =
                        R.string.double_click_back
                    mDoubleBackToExitPressedOnce = true
                    // A second back press within 2 seconds asks to exit the quiz
                    Handler(Looper.myLooper() ?: return).postDelayed({
                        mDoubleBackToExitPressedOnce = false
                    }, 2000)
                }
            })
    }

    /**
     * CountDownTimer.start always restarts from the full duration, so a pause and resume gives the
     * current question its whole time again.
     */
    override fun onPause() {
        super.onPause()
        mCountDownTimer?.cancel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onDestroy() {
        // The list and the count live in activity-scoped view models and would outlast this
        // fragment, so they are reset here, unless a configuration change recreates this quiz.
        if (!requireActivity().isChangingConfigurations) {
            mMainViewModel.mListQuizTwoLetter.clear()
            mQuizTwoViewModel.mCount = 0
        }
        super.onDestroy()
        Logger.d(TAG, "onDestroy")
    }


    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        // This runs before super and before _binding is cleared, because the teardown reads
        // binding.
        removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        Logger.d(TAG, "onResume")
        // A result dialog means the quiz has finished, so the timer is not restarted behind it.
        // After teardown mCountDownTimer is null and the call does nothing.
        val prev: Fragment? =
            childFragmentManager.findFragmentByTag(ResultDialogFragment::class.java.name)
        if (prev != null) return
        if (mProgress != -1) mCountDownTimer?.start()
    }

    /**
     * The parameter is not used; the choice comes from checkIsProOrPremiumOrBothVersion, so both
     * live data sources lead to the same result. The visibility checks only avoid needless sets.
     */
    override fun updateUIForProVersion(isProVersion: Boolean) {
        if (mMakePurchaseViewModel.checkIsProOrPremiumOrBothVersion()) {
            binding.adView.apply {
                if (visibility != View.GONE) visibility = View.GONE
            }
            binding.btnGoPremium.apply {
                if (visibility != View.GONE) visibility = View.GONE
            }
        } else {
            binding.adView.apply {
                if (visibility != View.VISIBLE) {
                    visibility = View.VISIBLE
                }
            }
            // Runs on every non-upgraded update, not just the first one.
            initBannerAds()
            binding.btnGoPremium.apply {
                if (visibility != View.VISIBLE) visibility = View.VISIBLE
            }
        }
    }

    /**
     * Works the same as updateUIForProVersion and also ignores its parameter.
     */
    override fun updateUIForPremiumVersion(isPremiumVersion: Boolean) {
        if (mMakePurchaseViewModel.checkIsProOrPremiumOrBothVersion()) {
            binding.adView.apply {
                if (visibility != View.GONE) visibility = View.GONE
            }
            binding.btnGoPremium.apply {
                if (visibility != View.GONE) visibility = View.GONE
            }
        } else {
            binding.adView.apply {
                if (visibility != View.VISIBLE) {
                    visibility = View.VISIBLE
                }
            }
            initBannerAds()
            binding.btnGoPremium.apply {
                if (visibility != View.VISIBLE) {
                    visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The passed view is ignored; the ad view always comes from the binding.
     */
    override fun findIdOfAdView(view: View) {
        mAdView = binding.adView
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.llBackArrow -> {
                mQuizTwoViewModel.mShowConfirmExitQuizDialogFragment.call()
            }
            R.id.btnGoPremium -> {
                // Clicks within DELAY_CLICK_BUTTON_PURCHASE ms of the last accepted click are
                // dropped. elapsedRealtime is monotonic, so changing the wall clock does not
                // affect this.
                if (SystemClock.elapsedRealtime() - mLastClickTime < DELAY_CLICK_BUTTON_PURCHASE) return
                mLastClickTime = SystemClock.elapsedRealtime()
                mMainViewModel.mShowUpgradeAppBottomSheetFragment.call()
            }
        }
    }

    internal fun resetGame() {
        // A retake reorders the same items, clears their answers and starts again from index 0 with a full timer.
        Collections.shuffle(mMainViewModel.mListQuizTwoLetter)
        mMainViewModel.mListQuizTwoLetter.forEach { it.isAnswerIsTrueOrFalse = false }
        mQuizTwoViewModel.mCount = 0
        // Replaces the child question with the item at index 0 of the freshly shuffled list.
        requireActivity()
            .findNavController(R.id.nav_host_child_fragment)
            .navigate(
                R.id.action_replace_quiz_child, bundleOf(
                    DATA to mMainViewModel.mListQuizTwoLetter
                        .get(mQuizTwoViewModel.mCount)
                )
            )
        updateTextViewProgress(
            mQuizTwoViewModel.mCount + 1,
            mMainViewModel.mListQuizTwoLetter.size
        )

        binding.progressBar.startAnimation(mAnimationAlpha)
        // Restarts the timer from full length; if teardown has already nulled it, nothing happens.
        mCountDownTimer?.start()
    }

    private fun initProgressBar() {
        // The max equals the timer length, so the bar is near full just as onFinish fires.
        binding.progressBar.max = mDifficulty.toInt()
        binding.progressBar.startAnimation(mAnimationAlpha)
    }

    private fun updateTextViewProgress(cCount: Int, totalCount: Int) {
        // Builds the current number, the separator resource and the total into one string.
        binding.tvProgress.text = StringBuilder().append(cCount).append(getString(R.string.separator)).append(totalCount)
    }

    private fun clickSelectAnswerAndGoToNextQuestion() {
        // The index is incremented before the bound check. With 10 items and mCount 9, it becomes
        // 10 and 10 >= 10 ends the quiz.
        mQuizTwoViewModel.mCount = mQuizTwoViewModel.mCount + 1
        if (mQuizTwoViewModel.mCount >=
            mMainViewModel.mListQuizTwoLetter.size
        ) {
            // The score is the number of items whose answer flag is true.
            val scoreValue = mMainViewModel.mListQuizTwoLetter.count { it.isAnswerIsTrueOrFalse }
            mQuizTwoViewModel.mShowResultDialogFragment.value = scoreValue
            // The index goes back to 0 so a retake or a later quiz starts at the first item, and
            // the timer is cancelled so onFinish cannot advance again.
            mQuizTwoViewModel.mCount = 0
            mCountDownTimer?.cancel()
            requireActivity().let { activity ->
                if (activity.isNetworkAvailable()
                    && !mMainViewModel.mSessionManager.isClickRateApp
                    && scoreValue >= LIMIT_SHOW_RATE_DIALOG
                ) {
                    mQuizTwoViewModel.mShowConfirmReviewDialogFragment.call()
                }
            }
            return
        }

        // Otherwise the child is replaced with the item at the new index, and the text, animation
        // and timer are reset for it.
        requireActivity()
            .findNavController(R.id.nav_host_child_fragment)
            .navigate(
                R.id.action_replace_quiz_child, bundleOf(
                    DATA to mMainViewModel.mListQuizTwoLetter
                        .get(mQuizTwoViewModel.mCount)
                )
            )
        updateTextViewProgress(
            mQuizTwoViewModel.mCount + 1,
            mMainViewModel.mListQuizTwoLetter.size
        )
        binding.progressBar.startAnimation(mAnimationAlpha)
        mCountDownTimer?.start()
    }


    /**
     * May run twice, on exit and again in onDestroyView. Nulling the timer makes later start calls
     * do nothing. Any exception, such as the one from binding after _binding is cleared, is caught
     * and ignored.
     */
    internal fun removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow() {
        try {
            mQuizTwoViewModel.mCount = 0
            mCountDownTimer?.cancel()
            mCountDownTimer = null
            mAnimationAlpha.cancel()
            binding.progressBar.clearAnimation()
            removeListenToViews(
                binding.llBackArrow,
                binding.btnGoPremium
            )
        }catch (e:Exception){

        }

    }

    companion object {
        private const val TAG = "TAG:QuizTypeTwoFrag"
        /**
         * The argument key that carries the current item to each child destination.
         */
        private const val DATA = "data"
    }

}

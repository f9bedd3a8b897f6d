/*
 * Runs a timed quiz in which each question is shown by a child navigation host, and moves through
 * the shared question list in mMainViewModel using the position mCount in the activity-scoped
 * mQuizOneViewModel. One CountDownTimer fills the progress bar for each question. When the timer
 * runs out, the view model's go-next event fires, and clickSelectAnswerAndGoToNextQuestion either
 * shows the next question or counts the correct answers and shows the result. Result, rate and
 * exit-confirm dialogs are raised through view model events observed here, and the back button
 * needs a double press before it asks to exit. The ad view and the premium button follow the
 * purchase state.
 */
package tfe.mobilesoft.number.russian.ui.quiz.type_one_sound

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
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import tfe.mobilesoft.number.russian.R
import tfe.mobilesoft.number.russian.activities.BaseAdsActivity
import tfe.mobilesoft.number.russian.databinding.FragmentQuizTypeOneBinding
import tfe.mobilesoft.number.russian.ui.BaseAdsBannerFragment
import tfe.mobilesoft.number.russian.ui.dialogs.ResultDialogFragment
import tfe.mobilesoft.number.russian.ui.dialogs.YesNoDialogFragment
import tfe.mobilesoft.number.russian.utils.DELAY_CLICK_BUTTON_PURCHASE
import tfe.mobilesoft.number.russian.utils.InterstitialAds
import tfe.mobilesoft.number.russian.utils.LIMIT_SHOW_RATE_DIALOG
import tfe.mobilesoft.number.russian.utils.Logger
import tfe.mobilesoft.number.russian.utils.isNetworkAvailable
import tfe.mobilesoft.number.russian.viewmodels.QuizOneViewModel

/**
 * Acts as its own click listener for the back arrow and the premium button, which are registered
 * through listenToViews and unregistered in the teardown method.
 */
class QuizTypeOneFragment : BaseAdsBannerFragment(), View.OnClickListener {

    private var _binding: FragmentQuizTypeOneBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; after _binding is set to null, any access
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!

    private val mQuizOneViewModel: QuizOneViewModel by activityViewModels()
    /**
     * A single timer is reused for every question, and each start() call runs it again from the
     * full duration rather than from the time left.
     */
    var mCountDownTimer: CountDownTimer? = null
    /**
     * Per-question time in milliseconds, used both as the timer length and as the progress bar
     * maximum.
     */
    private val mDifficulty: Long by lazy { mMainViewModel.mSessionManager.isQuizDifficulty }
    /**
     * Stays -1 until the first onTick, which lets onResume tell the first resume apart from a
     * resume after a pause.
     */
    private var mProgress = -1

    /**
     * Lazy because requireContext() only works once the fragment is attached.
     */
    private val mAnimationAlpha: Animation by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.result_btn_go_alpha)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentQuizTypeOneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.d(TAG, "onViewCreated mDifficulty = $mDifficulty")
        // The graph opens on the first question; an empty list (IndexOutOfBoundsException) or a
        // missing host view lands in the catch and leaves this screen.
        try {
            ViewCompat.requireViewById<View>(view, R.id.nav_host_child_fragment).findNavController()
                .setGraph(
                    R.navigation.mobile_navigation_quiz_one_sound,
                    bundleOf(
                        "data" to mMainViewModel.mListQuizOneSound[0]
                    )
                )
        } catch (e: Exception) {
            findNavController().navigateUp()
        }

        initProgressBar()
        // mCount is zero-based, so the label is one-based: with mCount 0 and 10 questions it reads
        // 1, the separator, then 10.
        updateTextViewProgress(mQuizOneViewModel.mCount + 1, mMainViewModel.mListQuizOneSound.size)

        // Ticks every 50 ms, and the progress is the elapsed time: with mDifficulty 10000 and 7500
        // ms left, the bar shows 2500 of 10000.
        mCountDownTimer = object : CountDownTimer(mDifficulty, 50) {

            override fun onTick(millisUntilFinished: Long) {
                mProgress = (mDifficulty - millisUntilFinished).toInt()
                binding.progressBar.progress = mProgress
            }

            // A timeout is passed through the same go-next event as any other advance; nothing
            // here marks the current question as answered.
            override fun onFinish() {
                Logger.d(TAG, "CountDownTimer : onFinish")
                mMainViewModel.mPlaySoundTrueOrFalseLiveData.value = false
                mQuizOneViewModel.mGotoNextQuizTypeOneLiveData.call()
            }
        }.start()

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Logger.d(TAG, "onActivityCreated")
        // Observers are tied to viewLifecycleOwner, so they stop delivering when the view is
        // destroyed and are registered again for a new view.
        mMakePurchaseViewModel.isPremiumLiveData.observe(
            viewLifecycleOwner
        ) { isPremiumVersion ->
            Logger.d(TAG, "mMakePurchaseViewModel.isPremiumLiveData.observe")
            // A null purchase state is treated the same as not premium.
            when (isPremiumVersion) {
                null -> updateUIForPremiumVersion(false)
                else -> updateUIForPremiumVersion(isPremiumVersion)
            }
        }

        mMakePurchaseViewModel.isProLiveData.observe(viewLifecycleOwner) { isPro ->
            Logger.d(TAG, "mMakePurchaseViewModel.isProLiveData.observe")
            when (isPro) {
                null -> updateUIForProVersion(false)
                else -> updateUIForProVersion(isPro)
            }
        }

        // Fired by the timer's onFinish and by any other caller of this event on the shared view
        // model.
        mQuizOneViewModel.mGotoNextQuizTypeOneLiveData.observe(viewLifecycleOwner) {
            clickSelectAnswerAndGoToNextQuestion()
        }

        mQuizOneViewModel.mShowResultDialogFragment.observe(viewLifecycleOwner) { result ->
            childFragmentManager.beginTransaction().apply {
                val prevQuiz: Fragment? =
                    childFragmentManager.findFragmentByTag(ResultDialogFragment::class.java.name)
                prevQuiz?.let {
                    remove(it)
                }
                ResultDialogFragment.newInstance(result, mMainViewModel.mListQuizOneSound.size).apply {
                    // Exiting from the result dialog requests an interstitial, tears down the
                    // timer and listeners, and signals the child through
                    // mRemoveListenerViewChildLiveData.
                    onClickExit = {
                        mMainViewModel.doDisplayInterstitialAds(InterstitialAds.AFTER_EXIT_QUIZ)
                        removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
                        mQuizOneViewModel.mRemoveListenerViewChildLiveData.call()
                    }

                    onClickRetake = {
                        resetGame()
                    }
                }.show(
                    this,
                    ResultDialogFragment::class.java.name
                )
            }
        }

        // Raised right after the result dialog when the rate conditions hold.
        mQuizOneViewModel.mShowConfirmReviewDialogFragment.observe(viewLifecycleOwner) {
            Logger.d(TAG, "mShowReviewDialogFragment.observe")
            childFragmentManager.beginTransaction().apply {
                val prevLast: Fragment? =
                    childFragmentManager.findFragmentByTag(YesNoDialogFragment::class.java.name)
                prevLast?.let {
                    remove(it)
                }
                YesNoDialogFragment.newInstance(R.string.rate_us_dialog)
                    .apply {
                        // YES records the click, which keeps clickSelectAnswerAndGoToNextQuestion
                        // from offering this prompt again.
                        onYesNoDialogFragmentInteraction = {
                            Logger.d(TAG, "onYesNoDialogFragmentInteraction -> YES")
                            mMainViewModel.mSessionManager.setClickRateApp(true)
                            (requireActivity() as BaseAdsActivity).rateApp(requireActivity().packageName)
                        }
                    }.show(this, YesNoDialogFragment::class.java.name)
            }
        }

        // Uses the same tag as the rate prompt, so showing one of these dialogs removes the other
        // if it is open.
        mQuizOneViewModel.mShowConfirmExitQuizDialogFragment.observe(viewLifecycleOwner) {
            childFragmentManager.beginTransaction().apply {
                val prevQuiz: Fragment? =
                    childFragmentManager.findFragmentByTag(YesNoDialogFragment::class.java.name)
                prevQuiz?.let {
                    remove(it)
                }
                YesNoDialogFragment.newInstance(R.string.exit_quizzes).apply {
                    onYesNoDialogFragmentInteraction = {
                        Logger.d(TAG, "onYesNoDialogFragmentInteraction -> YES")
                        mMainViewModel.doDisplayInterstitialAds(InterstitialAds.AFTER_EXIT_QUIZ)
                        removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
                        mQuizOneViewModel.mRemoveListenerViewChildLiveData.call()
                    }
                }.show(this, YesNoDialogFragment::class.java.name)
            }
        }

        this.listenToViews(binding.llBackArrow, binding.btnGoPremium)

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The flag is set on the first press and cleared 2000 ms later by the posted
                    // runnable, so only a second press inside that window opens the exit
                    // confirmation.
                    if (mDoubleBackToExitPressedOnce) {
                        mQuizOneViewModel.mShowConfirmExitQuizDialogFragment.call()
                        return
                    }
                    mMainViewModel.mToastShortLiveData.value = R.string.double_click_back
                    mDoubleBackToExitPressedOnce = true
                    // A second back press within 2 seconds asks to exit the quiz
                    Looper.myLooper()?.apply {
                        Handler(this).postDelayed(
                            { mDoubleBackToExitPressedOnce = false },
                            2000
                        )
                    }

                }
            })
    }

    /**
     * Cancelling here means the next onResume restarts the current question with the full time.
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
        // The question list and count live in activity-scoped view models that outlive this
        // fragment. They are reset here so the next quiz starts empty and at zero, unless a
        // configuration change recreates this quiz.
        if (!requireActivity().isChangingConfigurations) {
            mMainViewModel.mListQuizOneSound.clear()
            mQuizOneViewModel.mCount = 0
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
        // Runs before super and before _binding is cleared, so the teardown can still reach the
        // views.
        removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        Logger.d(TAG, "onResume")
        // Keep the timer stopped while the result dialog is shown
        val prevResultDialog: Fragment? =
            childFragmentManager.findFragmentByTag(ResultDialogFragment::class.java.name)
        prevResultDialog?.let {
            return
        }
        // Skips the first resume, where the timer started in onViewCreated has not ticked yet and
        // would otherwise be started twice.
        if (mProgress != -1)
            mCountDownTimer?.start()
    }

    override fun updateUIForProVersion(isProVersion: Boolean) {
        // The choice comes from checkIsProOrPremiumOrBothVersion rather than from the passed flag,
        // so both observers apply the combined state; the visibility checks skip redundant sets.
        if (mMakePurchaseViewModel.checkIsProOrPremiumOrBothVersion()) {
            if (binding.adView.visibility != View.GONE) {
                binding.adView.visibility = View.GONE
            }
            if (binding.btnGoPremium.visibility != View.GONE) {
                binding.btnGoPremium.visibility = View.GONE
            }
        } else {
            if (binding.adView.visibility != View.VISIBLE) {
                binding.adView.visibility = View.VISIBLE
            }
            // Called each time this non-paying branch runs, not only on the first change to
            // visible.
            initBannerAds()
            if (binding.btnGoPremium.visibility != View.VISIBLE) {
                binding.btnGoPremium.visibility = View.VISIBLE
            }
        }
    }

    override fun updateUIForPremiumVersion(isPremiumVersion: Boolean) {
        // Same combined check as updateUIForProVersion, so a change to either purchase state gives
        // the same layout.
        if (mMakePurchaseViewModel.checkIsProOrPremiumOrBothVersion()) {
            if (binding.adView.visibility != View.GONE) {
                binding.adView.visibility = View.GONE
            }
            if (binding.btnGoPremium.visibility != View.GONE) {
                binding.btnGoPremium.visibility = View.GONE
            }
        } else {
            if (binding.adView.visibility != View.VISIBLE) {
                binding.adView.visibility = View.VISIBLE
            }
            initBannerAds()
            if (binding.btnGoPremium.visibility != View.VISIBLE) {
                binding.btnGoPremium.visibility = View.VISIBLE
            }
        }
    }

    override fun findIdOfAdView(view: View) {
        // Points the inherited mAdView at this layout's banner view.
        mAdView = binding.adView
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llBackArrow -> {
                mQuizOneViewModel.mShowConfirmExitQuizDialogFragment.call()
            }
            R.id.btnGoPremium -> {
                // Debounces the purchase button: taps that come sooner than
                // DELAY_CLICK_BUTTON_PURCHASE after the last accepted tap are ignored.
                if (SystemClock.elapsedRealtime() - mLastClickTime < DELAY_CLICK_BUTTON_PURCHASE) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                mMainViewModel.mShowUpgradeAppBottomSheetFragment.call()
            }
        }
    }

    internal fun resetGame() {
        // A retake reshuffles the same questions, clears their answers and starts again at the first one.
        mMainViewModel.mListQuizOneSound.shuffle()
        mMainViewModel.mListQuizOneSound.forEach { it.isAnswerIsTrueOrFalse = false }
        mQuizOneViewModel.mCount = 0
        // Replaces the child question with the first item of the reshuffled list.
        requireActivity().findNavController(R.id.nav_host_child_fragment)
            .navigate(
                R.id.action_replace_quiz_child, bundleOf(
                    "data" to mMainViewModel.mListQuizOneSound[mQuizOneViewModel.mCount]
                )
            )
        updateTextViewProgress(mQuizOneViewModel.mCount + 1, mMainViewModel.mListQuizOneSound.size)
        binding.progressBar.startAnimation(mAnimationAlpha)
        // Does nothing if the teardown has already set the timer to null.
        mCountDownTimer?.start()
    }

    private fun initProgressBar() {
        // The bar is full exactly when the timer finishes, because both use mDifficulty.
        binding.progressBar.max = mDifficulty.toInt()
        binding.progressBar.startAnimation(mAnimationAlpha)
    }

    private fun updateTextViewProgress(index: Int, size: Int) {

        binding.tvProgress.text = StringBuilder().apply {
            append(index)
            append(getString(R.string.separator))
            append(size)
        }

    }

    /**
     * Advances one question; when mCount reaches the list size (for example 10 with 10 questions),
     * it shows the score instead. The score is the number of items flagged true.
     */
    private fun clickSelectAnswerAndGoToNextQuestion() {
        mQuizOneViewModel.mCount++
        if (mQuizOneViewModel.mCount >= mMainViewModel.mListQuizOneSound.size) {
            val result = mMainViewModel.mListQuizOneSound.count {
                it.isAnswerIsTrueOrFalse
            }
            mQuizOneViewModel.mShowResultDialogFragment.value = result
            // Resets the position and stops the timer, so no further timeout fires while the
            // result dialog is up.
            mQuizOneViewModel.mCount = 0
            mCountDownTimer?.cancel()
            // The rate prompt appears only when the network is available, the user has not clicked
            // rate before, and the score is at least LIMIT_SHOW_RATE_DIALOG.
            if (requireActivity().isNetworkAvailable()
                && !mMainViewModel.mSessionManager.isClickRateApp && result >= LIMIT_SHOW_RATE_DIALOG
            ) {
                mQuizOneViewModel.mShowConfirmReviewDialogFragment.call()
            }
            return
        }
        // Otherwise shows the question at the new mCount, updates the label, replays the fade and
        // restarts the timer from the full duration.
        requireActivity().findNavController(R.id.nav_host_child_fragment)
            .navigate(
                R.id.action_replace_quiz_child, bundleOf(
                    "data" to mMainViewModel.mListQuizOneSound[mQuizOneViewModel.mCount]
                )
            )
        updateTextViewProgress(mQuizOneViewModel.mCount + 1, mMainViewModel.mListQuizOneSound.size)
        binding.progressBar.startAnimation(mAnimationAlpha)
        mCountDownTimer?.start()
    }

    /**
     * Shared teardown for view destruction and for both exit paths. Setting the timer to null
     * makes later start() calls do nothing, and the empty catch absorbs failures such as touching
     * the binding after the view is gone.
     */
    internal fun removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow() {
        try {
            mQuizOneViewModel.mCount = 0
            mCountDownTimer?.cancel()
            mCountDownTimer = null
            mAnimationAlpha.cancel()
            binding.progressBar.clearAnimation()
            removeListenToViews(binding.llBackArrow, binding.btnGoPremium)
        } catch (e: Exception) {
        }
    }

    companion object {
        private const val TAG = "TAG:QuizTypeOneFrag"
    }
}

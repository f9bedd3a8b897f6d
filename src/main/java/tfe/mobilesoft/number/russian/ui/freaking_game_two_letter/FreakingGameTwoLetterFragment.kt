package tfe.mobilesoft.number.russian.ui.freaking_game_two_letter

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
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import tfe.mobilesoft.number.russian.R
import tfe.mobilesoft.number.russian.databinding.FragmentFreakingGameTwoLetterBinding
import tfe.mobilesoft.number.russian.ui.BaseAdsBannerFragment
import tfe.mobilesoft.number.russian.ui.dialogs.ResultDialogFragment
import tfe.mobilesoft.number.russian.ui.dialogs.YesNoDialogFragment
import tfe.mobilesoft.number.russian.utils.DELAY_CLICK_BUTTON_PURCHASE
import tfe.mobilesoft.number.russian.utils.InterstitialAds
import tfe.mobilesoft.number.russian.utils.LIMIT_SHOW_RATE_DIALOG
import tfe.mobilesoft.number.russian.utils.Logger
import tfe.mobilesoft.number.russian.utils.isNetworkAvailable
import tfe.mobilesoft.number.russian.viewmodels.FreakingGameViewModel
import tfe.mobilesoft.number.russian.activities.BaseAdsActivity

class FreakingGameTwoLetterFragment : BaseAdsBannerFragment(), View.OnClickListener {

    private var _binding: FragmentFreakingGameTwoLetterBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Anywhere else the !! throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so mCount and the LiveData events outlive this fragment's view and
     * are shared with other fragments of the same activity.
     */
    val mFreakingGameViewModel: FreakingGameViewModel by activityViewModels()

    /**
     * Read once per fragment instance. The same value is the countdown length in milliseconds and
     * the progress bar maximum.
     */
    private val mDifficulty: Long by lazy {
        mMainViewModel.mSessionManager.isFreakingDifficulty
    }

    var mCountDownTimer: CountDownTimer? = null
    /**
     * -1 means the timer has not ticked yet; onResume uses this to decide whether a countdown was
     * already running.
     */
    private var mProgress: Int = -1

    private val mAnimationAlpha: Animation by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.result_btn_go_alpha)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentFreakingGameTwoLetterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.d("TAG:FreakingGameFrag", "onViewCreated")

        // Indexing [0] throws on an empty letter list. That and any navigation error land in the
        // catch, which leaves this screen.
        try {
            ViewCompat.requireViewById<View>(view, R.id.nav_host_child_fragment).apply {
                // init nav host child fragment after show FreakingGameTwoLetterFragment
                // and pass the first freaking letter as "data"
                findNavController()
                    .setGraph(R.navigation.mobile_navigation_freaking_game_two_letter,
                        bundleOf("data" to mMainViewModel.mListFreakingGameLetter[0])
                    )
            }
        } catch (e: Exception) {
            findNavController().navigateUp()
        }

        // Display Progress Bar
        initProgressBar()
        // Display TextViewProgress
        updateTextViewProgress(
            mFreakingGameViewModel.mCount + 1,
            mMainViewModel.mListFreakingGameLetter.size
        )

        // call countdown timer when view shown
        mCountDownTimer =
            object : CountDownTimer(mDifficulty, 50) {
                override fun onTick(millisUntilFinished: Long) {
                    // Progress counts elapsed time, not remaining time. With a difficulty of 5000
                    // ms and 3000 ms left, the bar shows 2000 of 5000 and fills as the clock runs
                    // down.
                    mProgress = mDifficulty.toInt() - millisUntilFinished.toInt()
                    binding.progressBar.progress = mProgress
                }

                override fun onFinish() {
                    Logger.d("TAG:FreakingGameFrag", "CountDownTimer : onFinish")

                    mMainViewModel.mPlaySoundTrueOrFalseLiveData.value = false
                    // A timeout plays the wrong-answer sound and then moves on through the same
                    // path as an answered question.
                    mFreakingGameViewModel.mGotoNextFreakingLiveData.call()
                }
            }
        mCountDownTimer!!.start()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Logger.d("TAG:FreakingGameFrag", "onActivityCreated")
        // check pro version and update ui
        mMakePurchaseViewModel.isPremiumLiveData.observe(viewLifecycleOwner) {
            Logger.d("TAG:FreakingGameFrag", "mMakePurchaseViewModel.isPremiumLiveData.observe")
            // A null premium state is treated as not premium.
            it?.let {
                updateUIForPremiumVersion(it)
            } ?: updateUIForPremiumVersion(false)
        }
        mMakePurchaseViewModel.isProLiveData.observe(viewLifecycleOwner) {
            Logger.d("TAG:FreakingGameFrag", "mMakePurchaseViewModel.isProLiveData.observe")
            it?.let {
                updateUIForProVersion(it)
            } ?: updateUIForProVersion(false)
        }

        mFreakingGameViewModel.mGotoNextFreakingLiveData.observe(viewLifecycleOwner) {
            clickSelectAnswerAndGoToNextQuestion()
        }

        // show dialog result, counts True And False
        mFreakingGameViewModel.mShowResultDialogFragment.observe(viewLifecycleOwner) {
            // Create and show the dialog.
            val transaction = childFragmentManager.beginTransaction()
            // remove old fragment in case there already is one
            val prev = childFragmentManager.findFragmentByTag(ResultDialogFragment::class.java.name)
            if (prev != null) {
                transaction.remove(prev)
            }
            val newDialogFragment =
                ResultDialogFragment.newInstance(it, mMainViewModel.mListFreakingGameLetter.size)
            // check Exit Button was Clicked
            newDialogFragment.onClickExit = {
                mMainViewModel.doDisplayInterstitialAds(InterstitialAds.AFTER_EXIT_QUIZ)
                removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
                // Local cleanup runs first, then the child fragment is told to drop its listeners.
                mFreakingGameViewModel.mRemoveListenerViewChildLiveData.call()
            }
            // check Retake Button was Clicked
            newDialogFragment.onClickRetake = {
                resetGame()
            }
            newDialogFragment.show(
                transaction, ResultDialogFragment::class.java.name
            )
        }

        // show dialog allow app to review app
        mFreakingGameViewModel.mShowConfirmReviewDialogFragment.observe(viewLifecycleOwner) {
            Logger.d("TAG:FreakingGameFrag", "mShowReviewDialogFragment.observe")
            // Create and show the dialog.
            val mFragmentTransaction = childFragmentManager.beginTransaction()
            // if dialog exist ,remove old dialog before add
            val prev =
                childFragmentManager.findFragmentByTag(YesNoDialogFragment::class.java.name)
            if (prev != null)
                mFragmentTransaction.remove(prev)

            val fragment = YesNoDialogFragment.newInstance(R.string.rate_us_dialog)
            fragment.onYesNoDialogFragmentInteraction = {
                Logger.d("TAG:FreakingGameFrag", "onYesNoDialogFragmentInteraction -> YES")
                // Setting this flag keeps the rate-app prompt from being offered again after later
                // rounds.
                mMainViewModel.mSessionManager.setClickRateApp(true)

                (fragment.requireActivity() as BaseAdsActivity).rateApp(
                    fragment.requireActivity().packageName
                )
            }
            fragment.show(mFragmentTransaction, YesNoDialogFragment::class.java.name)
        }

        // show dialog if user want to quit game freaking
        mFreakingGameViewModel.mShowConfirmExitQuizDialogFragment.observe(viewLifecycleOwner) {
            // Create and show the dialog.
            val mFragmentTransaction = childFragmentManager.beginTransaction()
            // if dialog exist ,remove old dialog before add
            val prev =
                childFragmentManager.findFragmentByTag(YesNoDialogFragment::class.java.name)
            if (prev != null)
                mFragmentTransaction.remove(prev)

            val fragment = YesNoDialogFragment.newInstance(R.string.exit_freaking)
            fragment.onYesNoDialogFragmentInteraction = {
                Logger.d("TAG:FreakingGameFrag", "onYesNoDialogFragmentInteraction -> YES")

                // do something when user clicked yes button in YesNoDialogFragment
                mMainViewModel.doDisplayInterstitialAds(InterstitialAds.AFTER_EXIT_QUIZ)
                removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
                mFreakingGameViewModel.mRemoveListenerViewChildLiveData.call()
            }
            fragment.show(mFragmentTransaction, YesNoDialogFragment::class.java.name)
        }

        // event listener of views
        this.listenToViews(binding.llBackArrow, binding.btnGoPremium)

        // listen when user click  back screen
        // add a callback to the OnBackPressedDispatcher for handling the system back button
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The first back press shows a toast and arms the flag for 2000 ms. A second
                    // press inside that window opens the exit confirmation.
                    if (mDoubleBackToExitPressedOnce)
                        mFreakingGameViewModel.mShowConfirmExitQuizDialogFragment.call()
                    else {
                        mMainViewModel.mToastShortLiveData.value = R.string.double_click_back
                        mDoubleBackToExitPressedOnce = true
                        // The reset is posted on the current thread's looper. When there is no
                        // looper, the flag stays set.
                        Looper.myLooper()?.let { looper ->
                            Handler(looper).postDelayed(
                                { mDoubleBackToExitPressedOnce = false }, 2000L
                            )
                        }
                    }
                }
            })
    }

    /**
     * The countdown stops while the screen is not visible; onResume decides whether to restart it.
     */
    override fun onPause() {
        super.onPause()
        // stop countdown
        mCountDownTimer?.cancel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onDestroy() {
        // The list and index live in activity-scoped view models, so they are cleared here or the
        // next game would inherit this round's letters and position. A configuration change that
        // recreates this game keeps them.
        if (!requireActivity().isChangingConfigurations) {
            // clear data freaking
            mMainViewModel.mListFreakingGameLetter.clear()
            mFreakingGameViewModel.mCount = 0
        }
        // destroy
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        Logger.d("TAG:FreakingGameFrag", "onDestroyView")

        // This must run before _binding is cleared, because it reads binding and cancels the timer
        // whose onTick writes to the progress bar.
        removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()

        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        Logger.d("TAG:FreakingGameFrag", "onResume")

        // while the result dialog is shown, do not restart the countdown
        val prev = childFragmentManager.findFragmentByTag(ResultDialogFragment::class.java.name)
        // The timer was cancelled when the round ended, so leave it stopped while the result
        // dialog is on screen.
        if (prev != null) {
            return
        }

        // CountDownTimer.start() begins again from the full duration, so a pause and resume gives
        // the current question a fresh countdown, not the time that was left.
        if (mProgress != -1) {
            // timer was stopped on pause, start it again
            mCountDownTimer?.start()
        }
    }

    override fun findIdOfAdView(view: View) {
        mAdView = binding.adView
    }

    /**
     * Visibility is decided by checkIsProOrPremiumOrBothVersion, not by the argument. The checks
     * skip redundant visibility changes, but initBannerAds runs on every update for non-purchasing
     * users.
     */
    override fun updateUIForProVersion(isProVersion: Boolean) {
        if (mMakePurchaseViewModel.checkIsProOrPremiumOrBothVersion()) {
            // when user purchase ads
            if (binding.adView.visibility != View.GONE) {// update UI
                binding.adView.visibility = View.GONE
            }
            if (binding.btnGoPremium.visibility != View.GONE) {// update UI
                binding.btnGoPremium.visibility = View.GONE
            }
        } else {
            // when user not purchase ads
            if (binding.adView.visibility != View.VISIBLE) {// update UI
                binding.adView.visibility = View.VISIBLE
            }
            // init AdView
            initBannerAds()
            if (binding.btnGoPremium.visibility != View.VISIBLE) {// update UI
                binding.btnGoPremium.visibility = View.VISIBLE
            }
        }
    }

    override fun updateUIForPremiumVersion(isPremiumVersion: Boolean) {
        if (mMakePurchaseViewModel.checkIsProOrPremiumOrBothVersion()) {
            // when user purchase ads
            if (binding.adView.visibility != View.GONE) {// update UI
                binding.adView.visibility = View.GONE
            }
            if (binding.btnGoPremium.visibility != View.GONE) {// update UI
                binding.btnGoPremium.visibility = View.GONE
            }
        } else {
            // when user not purchase ads
            if (binding.adView.visibility != View.VISIBLE) {// update UI
                binding.adView.visibility = View.VISIBLE
            }
            // init AdView
            initBannerAds()
            if (binding.btnGoPremium.visibility != View.VISIBLE) {// update UI
                binding.btnGoPremium.visibility = View.VISIBLE
            }
        }
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.llBackArrow -> {
                mFreakingGameViewModel.mShowConfirmExitQuizDialogFragment.call()
            }
            R.id.btnGoPremium -> {
                // ignore repeated clicks
                if (SystemClock.elapsedRealtime() - mLastClickTime < DELAY_CLICK_BUTTON_PURCHASE)
                    return
                mLastClickTime = SystemClock.elapsedRealtime()
                // show dialog upgrade
                mMainViewModel.mShowUpgradeAppBottomSheetFragment.call()
            }
        }
    }

    private fun resetGame() {
        // A retake reshuffles the same letters, clears their answers and starts from the first one.
        mMainViewModel.mListFreakingGameLetter.shuffle()
        mMainViewModel.mListFreakingGameLetter.forEach { it.isAnswerIsTrueOrFalse = false }
        mFreakingGameViewModel.mCount = 0

        requireActivity().apply {
            // move to fragment has ARGUMENTS
            findNavController(R.id.nav_host_child_fragment)
                .navigate(R.id.action_replace_freaking_child,
                    bundleOf(
                        "data" to
                            mMainViewModel.mListFreakingGameLetter[mFreakingGameViewModel.mCount]
                    )
                )
        }
        // update text count quiz
        updateTextViewProgress(
            mFreakingGameViewModel.mCount + 1,
            mMainViewModel.mListFreakingGameLetter.size
        )

        // start anim
        binding.progressBar.startAnimation(mAnimationAlpha)
        // try start countdown again
        mCountDownTimer?.let {
            it.start()
        }
    }

    /**
     * Setting max to the countdown length makes a full bar mean that time is up.
     */
    private fun initProgressBar() {
        // the progress bar spans the whole countdown duration
        binding.progressBar.max = mDifficulty.toInt()
        // try add anim
        binding.progressBar.startAnimation(mAnimationAlpha)
    }

    private fun updateTextViewProgress(percent: Int, total: Int) {
        val mProgress =
            StringBuilder().append(percent).append(getString(R.string.separator)).append(total)
        binding.tvProgress.text = mProgress
    }

    private fun clickSelectAnswerAndGoToNextQuestion() {
        // update index
        mFreakingGameViewModel.mCount += 1
        // The index has passed the last letter, so the round is over. Count the correct answers,
        // show the result, reset the index and stop the timer.
        if (mFreakingGameViewModel.mCount >= mMainViewModel.mListFreakingGameLetter.size) {
            // show alert count True And False
            // return counts True And False
            var mTrueCount = 0
            // Correct answers are the items whose isAnswerIsTrueOrFalse flag is set.
            mMainViewModel.mListFreakingGameLetter.forEach {
                if (it.isAnswerIsTrueOrFalse) mTrueCount++
            }
            mFreakingGameViewModel.mShowResultDialogFragment.value = mTrueCount
            // reset index
            mFreakingGameViewModel.mCount = 0
            mCountDownTimer?.cancel()

            // The rate-app prompt appears only with a network connection, only if the user has not
            // already clicked rate, and only with at least 14 correct answers.
            if (requireActivity().isNetworkAvailable()) {
                // when click true >= 14, try show "Rate App" dialog
                if (!mMainViewModel.mSessionManager.isClickRateApp && mTrueCount >= LIMIT_SHOW_RATE_DIALOG)
                // show dialog allow app to review app
                    mFreakingGameViewModel.mShowConfirmReviewDialogFragment.call()
            }
        } else {
            // go next question freaking game
            requireActivity().apply {
                // move to fragment has ARGUMENTS
                findNavController(R.id.nav_host_child_fragment)
                    .navigate(R.id.action_replace_freaking_child,
                        bundleOf(
                            "data" to
                                mMainViewModel.mListFreakingGameLetter[mFreakingGameViewModel.mCount]
                        )
                    )
            }
            // update text count quiz
            updateTextViewProgress(
                mFreakingGameViewModel.mCount + 1,
                mMainViewModel.mListFreakingGameLetter.size
            )

            // start anim
            binding.progressBar.startAnimation(mAnimationAlpha)
            // try start countdown again
            mCountDownTimer?.let {
                it.start()
            }
        }
    }

    /**
     * Resets the index, cancels and drops the timer, stops the progress animation and detaches
     * click listeners. Nulling the timer means later resume or next-question calls cannot restart
     * it. Any exception, such as reading binding after the view is gone, is swallowed.
     */
    fun removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow() {
        try {
            // reset count quiz to 0 default
            mFreakingGameViewModel.mCount = 0
            // cancel countdown timer
            mCountDownTimer?.cancel()
            mCountDownTimer = null
            // cancel progress bar anim
            mAnimationAlpha.cancel()

            // clear all anim progress bar when ad interstitial show
            binding.progressBar.clearAnimation()

            // remove all listener click view of Fragment
            removeListenToViews(binding.llBackArrow, binding.btnGoPremium)
        } catch (e: Exception) {
        }
    }

}

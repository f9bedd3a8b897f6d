/*
 * A main screen where the user picks a learning mode (flashcard, quiz or freaking game), a
 * difficulty, shuffle and number levels, and starts a session. It also hosts an expandable action
 * menu and shows or hides the ad banner based on purchase state. Each setting is a loop between a
 * widget listener, which writes the choice to mSessionManager and the matching mSettingViewModel
 * LiveData, and an observer that checks the widget only when it differs, so the two settle instead
 * of bouncing. Paid options are gated through mMakePurchaseViewModel: a refused choice shows a
 * snackbar and reverts to the last confirmed value. Navigation to the game screens is driven by
 * observers on mMainViewModel streams rather than by the Play handler itself.
 */
package tfe.mobilesoft.number.russian.ui.main

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import tfe.mobilesoft.number.russian.R
import tfe.mobilesoft.number.russian.activities.BaseActivity
import tfe.mobilesoft.number.russian.activities.MainActivity
import tfe.mobilesoft.number.russian.databinding.FragmentMainBinding
import tfe.mobilesoft.number.russian.ui.BaseAdsBannerFragment
import tfe.mobilesoft.number.russian.utils.DELAY_CLICK_BUTTON_NORMAL
import tfe.mobilesoft.number.russian.utils.DELAY_CLICK_BUTTON_PURCHASE
import tfe.mobilesoft.number.russian.utils.FreakingDifficultyLevel
import tfe.mobilesoft.number.russian.utils.FreakingType
import tfe.mobilesoft.number.russian.utils.LearningType
import tfe.mobilesoft.number.russian.utils.Logger
import tfe.mobilesoft.number.russian.utils.arrayTitleFreakingType
import tfe.mobilesoft.number.russian.utils.arrayTitleQuizType
import tfe.mobilesoft.number.russian.utils.isNetworkAvailable
import tfe.mobilesoft.number.russian.utils.navigateSafe
import tfe.mobilesoft.number.russian.utils.QuizDifficultyLevel
import tfe.mobilesoft.number.russian.utils.QuizType
import tfe.mobilesoft.number.russian.utils.setOnSingleClickListener
import tfe.mobilesoft.number.russian.viewmodels.SettingViewModel

/**
 * Inherits mMakePurchaseViewModel, mMainViewModel, mLastClickTime, mAdView, initBannerAds and
 * listenToViews from BaseAdsBannerFragment, and is itself the click handler routed through
 * onClick.
 */
class MainFragment : BaseAdsBannerFragment(), View.OnClickListener {
    /**
     * Holds a value only from onCreateView until the end of onDestroyView; reading binding outside
     * that window throws a NullPointerException from the !! operator.
     */
    private var _binding: FragmentMainBinding? = null
    private val binding get() = _binding!!
    /**
     * Read by the back-press callback, the base FAB toggle and the close-animation listener, so it
     * must be set before any animation starts.
     */
    private var isFABOpen = false
    /**
     * Last difficulty id confirmed by the matching observer; listeners revert to it when a paid
     * level is refused. Both start at Easy until the first observer call.
     */
    private var mSaveStateQuizDifficulty = R.id.radioButtonQuizEasy
    private var mSaveStateFreakingDifficulty = R.id.radioButtonFreakingEasy
    /**
     * Scoped to the activity, so these settings are shared with other fragments of the same
     * activity, such as the settings screen reached from here.
     */
    private val mSettingViewModel : SettingViewModel by activityViewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.d(TAG, "onViewCreated")
    }

    /**
     * Every observer and listener here is bound to viewLifecycleOwner, so it is dropped when the
     * view is destroyed and registered again when the view is recreated.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A null purchase value counts as not purchased. The flag is stored before the UI update
        // because the update methods read purchase state back through mMakePurchaseViewModel.
        mMakePurchaseViewModel.isPremiumLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                mMakePurchaseViewModel.setPurchasedPremium(it)
                updateUIForPremiumVersion(it)
            } else {
                mMakePurchaseViewModel.setPurchasedPremium(false)
                updateUIForPremiumVersion(false)
            }

        }
        mMakePurchaseViewModel.isProLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                mMakePurchaseViewModel.setPurchasedPro(it)
                updateUIForProVersion(it)
            } else {
                mMakePurchaseViewModel.setPurchasedPro(false)
                updateUIForProVersion(false)
            }

        }
        // Each of these streams maps to one destination. navigateSafe is used so that a repeated
        // or late event does not try to navigate from the wrong destination.
        mMainViewModel.mDirectMainScreenToFlashcardScreen.observe(viewLifecycleOwner) {
            findNavController().navigateSafe(R.id.action_main_to_flashcard)
        }
        mMainViewModel.mDirectMainScreenToQuizOneSoundScreen.observe(viewLifecycleOwner) {
            findNavController().navigateSafe(R.id.action_main_to_quiz_one)
        }
        mMainViewModel.mDirectMainScreenToQuizTwoLetterScreen.observe(viewLifecycleOwner) {
            findNavController().navigateSafe(R.id.action_main_to_quiz_two)
        }
        mMainViewModel.mDirectMainScreenToFreakingGameSoundScreen.observe(viewLifecycleOwner) {
            findNavController().navigateSafe(R.id.action_main_to_freaking_game_one_sound)
        }
        mMainViewModel.mDirectMainScreenToFreakingGameLetterScreen.observe(viewLifecycleOwner) {
            findNavController().navigateSafe(R.id.action_main_to_freaking_game_two_letter)
        }

        // Every id handled by onClick appears here except tvReference, which gets its own
        // single-click listener just below.
        val listViews = arrayOf(
            binding.btnPlay,
            binding.fabBg,
            binding.baseFab,
            binding.llRateApp,
            binding.llAboutUs,
            binding.llSendMail,
            binding.llRemoveAds,
            binding.btnGoPremiumVersion,
            binding.llSetting,
            binding.quizTypeValue,
            binding.llType,
            binding.freakingTypeValue,

            )
        this.listenToViews(
                *listViews
        )
        binding.tvReference.setOnSingleClickListener {
            findNavController().navigateSafe(R.id.action_main_to_reference_chart)
        }

        // Only calls check() when the group differs from the stored type. Any value other than
        // flashcard or freaking falls back to quiz. The visibility block in the listener below
        // runs only when the checked button actually changes.
        mSettingViewModel.mLearningTypeLiveData.observe(viewLifecycleOwner){
            val checkedId = binding.radioGroupQuizOrFlashcardOrFreaking.checkedRadioButtonId
            when(it) {
                LearningType.LEARNING_FLASHCARD.value -> {
                    if (checkedId != R.id.radioButtonFlashcard) {
                        binding.radioGroupQuizOrFlashcardOrFreaking.check(R.id.radioButtonFlashcard)
                    }
                }
                LearningType.LEARNING_FREAKING.value -> {
                    if (checkedId != R.id.radioButtonFreaking) {
                        binding.radioGroupQuizOrFlashcardOrFreaking.check(R.id.radioButtonFreaking)
                    }
                }
                else -> {
                    if (checkedId != R.id.radioButtonQuiz) {
                        binding.radioGroupQuizOrFlashcardOrFreaking.check(R.id.radioButtonQuiz)
                    }
                }
            }
        }
        // Shows only the controls for the chosen mode: flashcard shows shuffle and hides
        // difficulty and type, freaking shows its own difficulty group and type, and anything else
        // is treated as quiz. The choice is then persisted and echoed to the LiveData. The
        // observer above sees a matching id and stops there.
        binding.radioGroupQuizOrFlashcardOrFreaking.setOnCheckedChangeListener { _, checkedId ->
            Logger.d(TAG, "radioGroupQuizOrFlashcardOrFreaking.setOnCheckedChangeListener")
            when (checkedId) {
                R.id.radioButtonFlashcard -> {
                    binding.titleDifficulty.visibility = View.GONE
                    binding.radioGroupDifficultyQuiz.visibility = View.GONE
                    binding.radioGroupDifficultyFreaking.visibility = View.GONE
                    binding.cbShuffle.visibility = View.VISIBLE
                    binding.llType.visibility = View.GONE
                    binding.quizTypeValue.visibility = View.GONE
                    binding.freakingTypeValue.visibility = View.GONE
                    mSettingViewModel.mSessionManager.setLearningType(LearningType.LEARNING_FLASHCARD.value)
                    mSettingViewModel.mLearningTypeLiveData.setValue(LearningType.LEARNING_FLASHCARD.value)
                }
                R.id.radioButtonFreaking -> {
                    binding.titleDifficulty.visibility = View.VISIBLE
                    binding.radioGroupDifficultyQuiz.visibility = View.GONE
                    binding.radioGroupDifficultyFreaking.visibility = View.VISIBLE
                    binding.cbShuffle.visibility = View.GONE
                    binding.llType.visibility = View.VISIBLE
                    binding.quizTypeValue.visibility = View.GONE
                    binding.freakingTypeValue.visibility = View.VISIBLE
                    mSettingViewModel.mSessionManager.setLearningType(LearningType.LEARNING_FREAKING.value)
                    mSettingViewModel.mLearningTypeLiveData.setValue(LearningType.LEARNING_FREAKING.value)
                }

                else -> {
                    binding.titleDifficulty.visibility = View.VISIBLE
                    binding.radioGroupDifficultyQuiz.visibility = View.VISIBLE
                    binding.radioGroupDifficultyFreaking.visibility = View.GONE
                    binding.cbShuffle.visibility = View.GONE
                    binding.llType.visibility = View.VISIBLE
                    binding.quizTypeValue.visibility = View.VISIBLE
                    binding.freakingTypeValue.visibility = View.GONE
                    mSettingViewModel.mSessionManager.setLearningType(LearningType.LEARNING_QUIZ.value)
                    mSettingViewModel.mLearningTypeLiveData.setValue(LearningType.LEARNING_QUIZ.value)
                }
            }
        }
        // Unknown values map to Easy. The checked id is saved after the check so that a later
        // refused selection reverts to exactly what the observer last showed.
        mSettingViewModel.mDifficultyQuizLiveData.observe(viewLifecycleOwner) {
            when (it) {
                QuizDifficultyLevel.LEVEL_MEDIUM.value -> {
                    if(binding.radioGroupDifficultyQuiz.checkedRadioButtonId != R.id.radioButtonQuizMedium) {
                        binding.radioGroupDifficultyQuiz.check(R.id.radioButtonQuizMedium)
                    }
                }

                QuizDifficultyLevel.LEVEL_MAX.value -> {
                    if(binding.radioGroupDifficultyQuiz.checkedRadioButtonId != R.id.radioButtonQuizMax) {
                        binding.radioGroupDifficultyQuiz.check(R.id.radioButtonQuizMax)
                    }
                }
                else -> {
                    if(binding.radioGroupDifficultyQuiz.checkedRadioButtonId != R.id.radioButtonQuizEasy) {
                        binding.radioGroupDifficultyQuiz.check(R.id.radioButtonQuizEasy)
                    }
                }
            }
            mSaveStateQuizDifficulty = binding.radioGroupDifficultyQuiz.checkedRadioButtonId
        }
        // Easy is free, Medium needs pro or premium, and Max needs premium.
        binding.radioGroupDifficultyQuiz.setOnCheckedChangeListener { group, checkedId ->
            Logger.d(TAG, "radioGroupDifficulty.setOnCheckedChangeListener")
            when (checkedId) {

                R.id.radioButtonQuizEasy -> {
                    mSettingViewModel.mSessionManager.setDifficultyQuiz(QuizDifficultyLevel.LEVEL_EASY.value)
                    mSettingViewModel.mDifficultyQuizLiveData.setValue(QuizDifficultyLevel.LEVEL_EASY.value)


                }
                R.id.radioButtonQuizMax -> {
                    // Example: saved is Easy and a user without premium taps Max. A snackbar is
                    // shown, then group.check(Easy) fires this listener again with Easy, which
                    // persists Easy, and the observer confirms Easy.
                    if (mMakePurchaseViewModel.checkIsPremiumVersion()) {
                        mSettingViewModel.mSessionManager.setDifficultyQuiz(QuizDifficultyLevel.LEVEL_MAX.value)
                        mSettingViewModel.mDifficultyQuizLiveData.setValue(QuizDifficultyLevel.LEVEL_MAX.value)
                    } else {
                        mMainViewModel.mSnackBarShortLiveData.setValue(R.string.you_are_not_premium)
                        // If saved is Medium and the user has pro but not premium, reverting
                        // re-enters the Medium branch, which passes its check and persists Medium
                        // again.
                        group.check(mSaveStateQuizDifficulty)
                    }

                }
                R.id.radioButtonQuizMedium -> {
                    if ( mMakePurchaseViewModel.checkIsProOrPremiumOrBothVersion()) {
                        mSettingViewModel.mSessionManager.setDifficultyQuiz(QuizDifficultyLevel.LEVEL_MEDIUM.value)
                        mSettingViewModel.mDifficultyQuizLiveData.setValue(QuizDifficultyLevel.LEVEL_MEDIUM.value)
                    } else {
                        mMainViewModel.mSnackBarShortLiveData.setValue(R.string.you_are_not_premium_or_pro)
                        group.check(mSaveStateQuizDifficulty)
                    }
                }
                else -> {
                    mSettingViewModel.mSessionManager.setDifficultyQuiz(QuizDifficultyLevel.LEVEL_EASY.value)
                    mSettingViewModel.mDifficultyQuizLiveData.setValue(QuizDifficultyLevel.LEVEL_EASY.value)
                }
            }
        }


        // Same rules as the quiz difficulty observer, applied to the freaking group and its own
        // saved id.
        mSettingViewModel.mDifficultyFreakingLiveData.observe(viewLifecycleOwner)
        {
            when (it) {
                FreakingDifficultyLevel.LEVEL_MEDIUM.value -> {
                    if(binding.radioGroupDifficultyFreaking.checkedRadioButtonId != R.id.radioButtonFreakingMedium) {
                        binding.radioGroupDifficultyFreaking.check(R.id.radioButtonFreakingMedium)
                    }
                }
                FreakingDifficultyLevel.LEVEL_MAX.value -> {
                    if(binding.radioGroupDifficultyFreaking.checkedRadioButtonId != R.id.radioButtonFreakingMax) {
                        binding.radioGroupDifficultyFreaking.check(R.id.radioButtonFreakingMax)
                    }

                }
                else -> {
                    if(binding.radioGroupDifficultyFreaking.checkedRadioButtonId != R.id.radioButtonFreakingEasy) {
                        binding.radioGroupDifficultyFreaking.check(R.id.radioButtonFreakingEasy)
                    }
                }
            }
            mSaveStateFreakingDifficulty = binding.radioGroupDifficultyFreaking.checkedRadioButtonId
        }
        // Same gating as the quiz group: Medium needs pro or premium, and Max needs premium.
        binding.radioGroupDifficultyFreaking.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {

                R.id.radioButtonFreakingEasy -> {
                    mSettingViewModel.mSessionManager.setDifficultyFreaking(FreakingDifficultyLevel.LEVEL_EASY.value)
                    mSettingViewModel.mDifficultyFreakingLiveData.setValue(FreakingDifficultyLevel.LEVEL_EASY.value)


                }
                R.id.radioButtonFreakingMax -> {
                    if(mMakePurchaseViewModel.checkIsPremiumVersion()) {
                        mSettingViewModel.mSessionManager.setDifficultyFreaking(FreakingDifficultyLevel.LEVEL_MAX.value)
                        mSettingViewModel.mDifficultyFreakingLiveData.setValue(FreakingDifficultyLevel.LEVEL_MAX.value)
                    } else {
                        mMainViewModel.mSnackBarShortLiveData.setValue(R.string.you_are_not_premium)
                        group.check(mSaveStateFreakingDifficulty)
                    }

                }
                R.id.radioButtonFreakingMedium -> {

                    if (mMakePurchaseViewModel.checkIsProOrPremiumOrBothVersion()) {
                        mSettingViewModel.mSessionManager.setDifficultyFreaking(FreakingDifficultyLevel.LEVEL_MEDIUM.value)
                        mSettingViewModel.mDifficultyFreakingLiveData.setValue(FreakingDifficultyLevel.LEVEL_MEDIUM.value)
                    } else {
                        mMainViewModel.mSnackBarShortLiveData.setValue(R.string.you_are_not_premium_or_pro)
                        group.check(mSaveStateFreakingDifficulty)
                    }
                }
                else -> {
                    mSettingViewModel.mSessionManager.setDifficultyFreaking(FreakingDifficultyLevel.LEVEL_EASY.value)
                    mSettingViewModel.mDifficultyFreakingLiveData.setValue(FreakingDifficultyLevel.LEVEL_EASY.value)
                }
            }
        }


        // The guards avoid setting a value the checkbox already has, which would otherwise trigger
        // the listener below again.
        mSettingViewModel.mShuffleFlashcardLiveData.observe(viewLifecycleOwner) {
            if (it) {
                if (!binding.cbShuffle.isChecked) {
                    binding.cbShuffle.isChecked = it
                }
            } else {
                if (binding.cbShuffle.isChecked) {
                    binding.cbShuffle.isChecked = it
                }
            }
        }

        // Shuffle needs pro or premium. Unchecking inside this listener fires it again with false,
        // so false is written twice, which is harmless.
        binding.cbShuffle.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (!mMakePurchaseViewModel.checkIsProOrPremiumOrBothVersion()) {
                    mMainViewModel.mSnackBarShortLiveData.setValue(R.string.you_are_not_premium_or_pro)
                    binding.cbShuffle.isChecked = false
                    mSettingViewModel.mSessionManager.setShuffleFlashcard(false)
                    mSettingViewModel.mShuffleFlashcardLiveData.setValue(false)
                } else {
                    mSettingViewModel.mSessionManager.setShuffleFlashcard(true)
                    mSettingViewModel.mShuffleFlashcardLiveData.setValue(true)

                }
            } else {
                mSettingViewModel.mSessionManager.setShuffleFlashcard(false)
                mSettingViewModel.mShuffleFlashcardLiveData.setValue(false)

            }
        }

        // The stored type value is used directly as an index into the title array, so it must be a
        // valid index there, or the lookup throws.
        mSettingViewModel.mQuizTypeLiveData.observe(viewLifecycleOwner)
        {
            binding.quizTypeValue.text = getString(arrayTitleQuizType[it])

        }
        mSettingViewModel.mFreakingTypeLiveData.observe(viewLifecycleOwner)
        {
            binding.freakingTypeValue.text = getString(arrayTitleFreakingType[it])

        }
        // Added once for each view creation. After it removes itself, back presses go to the
        // activity until the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // Closes the open FAB menu on each back press. Otherwise the callback must be
                // disabled and removed before onBackPressed(), or the dispatcher would hand the
                // press straight back to this callback.
                override fun handleOnBackPressed() {
                    // Pass the back press on to the activity unless the FAB menu is open
                    if (!isFABOpen) {
                        this.isEnabled = false
                        this.remove()
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    } else {
                        closeFABMenu()
                    }

                }
            }
        )

    }

    /**
     * View.getAnimation() returns null when no Animation object is attached. The try/catch keeps
     * such a null from ending the method before _binding is cleared.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            binding.baseFab.clearAnimation()
            binding.baseFab.animation.cancel()
            binding.llAboutUs.clearAnimation()
            binding.llAboutUs.animation.cancel()
            binding.llRateApp.clearAnimation()
            binding.llRateApp.animation.cancel()
            binding.llSendMail.clearAnimation()
            binding.llSendMail.animation.cancel()
            binding.llRemoveAds.clearAnimation()
            binding.llRemoveAds.animation.cancel()
            binding.llSetting.clearAnimation()
            binding.llSetting.animation.cancel()
            binding.llSetting.animation.setAnimationListener(null)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Cleared last so that the calls above can still reach the views.
        _binding = null
    }

    /**
     * The view argument is not used; the banner always comes from the binding.
     */
    override fun findIdOfAdView(view: View) {
        mAdView = binding.adView
    }

    /**
     * Decides from checkIsProOrPremiumOrBothVersion rather than from the argument, so either
     * purchase hides the banner and the upgrade button. The visibility guards skip redundant
     * updates.
     */
    override fun updateUIForProVersion(isProVersion: Boolean) {
        if(mMakePurchaseViewModel.checkIsProOrPremiumOrBothVersion()){
            if(binding.adView.visibility != View.GONE) {
                binding.adView.visibility = View.GONE
            }
            if(binding.btnGoPremiumVersion.visibility != View.GONE) {
                binding.btnGoPremiumVersion.visibility = View.GONE
            }
        } else {
            if(binding.adView.visibility != View.VISIBLE) {
                binding.adView.visibility = View.VISIBLE
            }
            if(binding.btnGoPremiumVersion.visibility != View.VISIBLE) {
                binding.btnGoPremiumVersion.visibility = View.VISIBLE
            }
            // Called again on every non-purchased update, for example once for each of the pro and
            // premium observers at startup.
            initBannerAds()
        }
    }

    /**
     * Same logic as updateUIForProVersion, so a premium change and a pro change leave the screen
     * in the same state.
     */
    override fun updateUIForPremiumVersion(isPremiumVersion: Boolean) {
        if(mMakePurchaseViewModel.checkIsProOrPremiumOrBothVersion()){
            if(binding.adView.visibility != View.GONE) {
                binding.adView.visibility = View.GONE
            }
            if(binding.btnGoPremiumVersion.visibility != View.GONE) {
                binding.btnGoPremiumVersion.visibility = View.GONE
            }
        } else {
            if(binding.adView.visibility != View.VISIBLE) {
                binding.adView.visibility = View.VISIBLE
            }
            if(binding.btnGoPremiumVersion.visibility != View.VISIBLE) {
                binding.btnGoPremiumVersion.visibility = View.VISIBLE
            }
            initBannerAds()
        }
    }

    companion object {
        private const val TAG = "TAG:MainFrag"
    }

    /**
     * mLastClickTime is shared by all debounced buttons and by the FAB. Example: after Play is
     * pressed, a Go Premium tap is measured against the same timestamp, using
     * DELAY_CLICK_BUTTON_PURCHASE.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnPlay -> {
                if (SystemClock.elapsedRealtime() - mLastClickTime < DELAY_CLICK_BUTTON_NORMAL) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                clickButtonPlay()
            }
            R.id.tvReference -> {
                if (SystemClock.elapsedRealtime() - mLastClickTime < DELAY_CLICK_BUTTON_NORMAL) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                findNavController().navigate(R.id.action_main_to_reference_chart)
            }
            R.id.fabBg -> {
                closeFABMenu()
            }
            R.id.baseFab -> {
                clickFabBase()
            }
            // Menu items close the menu first. Rate and mail need the network; otherwise a short
            // snackbar is shown.
            R.id.llRateApp -> {
                closeFABMenu()
                // Requires the host activity to be a MainActivity for rateApp, and a BaseActivity
                // for sendMail below; otherwise the cast throws.
                if (requireActivity().isNetworkAvailable()) {
                    (requireActivity() as MainActivity).rateApp(requireActivity().packageName)
                } else {
                    mMainViewModel.mSnackBarShortLiveData.value = R.string.network_unavailable
                }
            }
            R.id.llAboutUs -> {
                closeFABMenu()
                findNavController().navigate(R.id.nav_about_us)
            }
            R.id.llRemoveAds -> {
                closeFABMenu()
                mMainViewModel.mShowUpgradeAppBottomSheetFragment.call()
            }
            R.id.btnGoPremiumVersion -> {
                if (SystemClock.elapsedRealtime() - mLastClickTime < DELAY_CLICK_BUTTON_PURCHASE) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                mMainViewModel.mShowUpgradeAppBottomSheetFragment.call()
            }
            R.id.llSendMail -> {
                closeFABMenu()
                if (requireActivity().isNetworkAvailable()) {
                    (requireActivity() as BaseActivity).sendMail()
                } else {
                    mMainViewModel.mSnackBarShortLiveData.value = R.string.network_unavailable
                }
            }
            // Closes without animation before navigating, so only the flag and the backdrop
            // change; the menu items keep their current position and visibility.
            R.id.llSetting -> {
                closeFABMenu(false)
                findNavController().navigateSafe(R.id.action_main_to_setting)
            }
            // The type label and its row all open the settings screen, debounced the same way as
            // Play.
            R.id.quizTypeValue, R.id.llType, R.id.freakingTypeValue -> {
                if (SystemClock.elapsedRealtime() - mLastClickTime < DELAY_CLICK_BUTTON_NORMAL) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                findNavController().navigateSafe(R.id.action_main_to_setting)
            }
        }

    }

    /**
     * Uses a fixed 400 ms window. Example: with mLastClickTime at 1000 ms, a tap at 1300 ms (300
     * ms later) is ignored, while a tap at 1450 ms toggles the menu.
     */
    private fun clickFabBase() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 400) {
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        if (!isFABOpen) {
            showFABMenu()
        } else {
            closeFABMenu()
        }
    }

    /**
     * Items are made visible before they slide, so the movement can be seen. The backdrop catches
     * outside taps, which close the menu through the fabBg branch of onClick.
     */
    private fun showFABMenu() {
        isFABOpen = true
        binding.llAboutUs.visibility = View.VISIBLE
        binding.llRateApp.visibility = View.VISIBLE
        binding.llSendMail.visibility = View.VISIBLE
        binding.llRemoveAds.visibility = View.VISIBLE
        binding.llSetting.visibility = View.VISIBLE
        binding.fabBg.visibility = View.VISIBLE
        // Rotating by +225 degrees here and −225 degrees on close returns the button to its
        // starting angle after each open and close pair.
        binding.baseFab.animate().rotationBy(225f)
        // Items are stacked upward by increasing offsets: 65, 120, 170, 220 and 270 dp, so steps
        // of 55, then 50 dp between rows.
        binding.llAboutUs.animate()
            .translationY(-resources.getDimension(R.dimen.hei_standard_65dp))
        binding.llRateApp.animate()
            .translationY(-resources.getDimension(R.dimen.hei_standard_120dp))
        binding.llSendMail.animate()
            .translationY(-resources.getDimension(R.dimen.hei_standard_170dp))
        binding.llRemoveAds.animate()
            .translationY(-resources.getDimension(R.dimen.hei_standard_220dp))
        binding.llSetting.animate()
            .translationY(-resources.getDimension(R.dimen.hei_standard_270dp))
    }

    /**
     * With isAnimate false the items are neither moved nor hidden, and the rotation is not undone.
     */
    private fun closeFABMenu(isAnimate: Boolean = true) {
        isFABOpen = false
        binding.fabBg.visibility = View.GONE
        if (isAnimate) {
            binding.baseFab.animate().rotationBy(-225f)
            binding.llAboutUs.animate().translationY(0f)
            binding.llRateApp.animate().translationY(0f)
            binding.llSendMail.animate().translationY(0f)
            binding.llRemoveAds.animate().translationY(0f)
            // The listener is attached to llSetting's property animator, which keeps it for later
            // animations too, including the slide started by showFABMenu.
            binding.llSetting.animate().translationY(0f)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {}
                    override fun onAnimationEnd(animator: Animator) {
                        // Guards against reopening during the close animation, and against the
                        // opening slide, which also ends through this listener. In either case
                        // isFABOpen is true and the items stay visible.
                        if (!isFABOpen) {
                            binding.llAboutUs.visibility = View.GONE
                            binding.llRateApp.visibility = View.GONE
                            binding.llSendMail.visibility = View.GONE
                            binding.llRemoveAds.visibility = View.GONE
                            binding.llSetting.visibility = View.GONE
                        }
                    }

                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}
                })
        }

    }

    /**
     * Picks the handler from the checked mode and passes the four number-level checkboxes in
     * order, plus the stored type or, for flashcards, the shuffle state.
     */
    private fun clickButtonPlay() {
        when (binding.radioGroupQuizOrFlashcardOrFreaking.checkedRadioButtonId) {
            R.id.radioButtonQuiz -> {
                val quizType = mMainViewModel.mSessionManager.isQuizType
                // Quiz types level 1 and 2 go to doHandleAddQuizOne, and every other quiz type
                // goes to doHandleAddQuizTwo.
                if(quizType == QuizType.QUIZ_TYPE_LEVEL_1.value || quizType == QuizType.QUIZ_TYPE_LEVEL_2.value) {
                    mMainViewModel.doHandleAddQuizOne(
                        binding.cbNumberLevel1.isChecked,
                        binding.cbNumberLevel2.isChecked,
                        binding.cbNumberLevel3.isChecked,
                        binding.cbNumberLevel4.isChecked,
                        mMainViewModel.mSessionManager.isQuizType
                    )
                } else {
                    mMainViewModel.doHandleAddQuizTwo(
                        binding.cbNumberLevel1.isChecked,
                        binding.cbNumberLevel2.isChecked,
                        binding.cbNumberLevel3.isChecked,
                        binding.cbNumberLevel4.isChecked,
                        mMainViewModel.mSessionManager.isQuizType
                    )
                }

            }
            R.id.radioButtonFlashcard -> {
                mMainViewModel.doHandleAddListFlashcard(
                    binding.cbNumberLevel1.isChecked,
                    binding.cbNumberLevel2.isChecked,
                    binding.cbNumberLevel3.isChecked,
                    binding.cbNumberLevel4.isChecked,
                    binding.cbShuffle.isChecked
                )
            }
            R.id.radioButtonFreaking -> {
                val freakingType = mMainViewModel.mSessionManager.isFreakingType
                // Freaking types level 1 and 2 use the sound handler, and every other freaking
                // type uses the letter handler.
                if(freakingType == FreakingType.FREAKING_TYPE_LEVEL_1.value || freakingType == FreakingType.FREAKING_TYPE_LEVEL_2.value) {
                    mMainViewModel.doHandleAddFreakingGameSound(
                        binding.cbNumberLevel1.isChecked,
                        binding.cbNumberLevel2.isChecked,
                        binding.cbNumberLevel3.isChecked,
                        binding.cbNumberLevel4.isChecked,
                        mMainViewModel.mSessionManager.isFreakingType
                    )
                } else {
                    mMainViewModel.doHandleAddFreakingGameLetter(
                        binding.cbNumberLevel1.isChecked,
                        binding.cbNumberLevel2.isChecked,
                        binding.cbNumberLevel3.isChecked,
                        binding.cbNumberLevel4.isChecked,
                        mMainViewModel.mSessionManager.isFreakingType
                    )
                }

            }
        }
    }

}

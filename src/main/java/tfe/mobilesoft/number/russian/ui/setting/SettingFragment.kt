/*
 * Shows the settings screen and keeps its shuffle switch and five radio groups in step with
 * LiveData held by SettingViewModel, persisting every accepted choice through its mSessionManager.
 * Each setting follows one loop: an observer moves the control to the stored value, and the
 * control's listener writes the user's choice to mSessionManager and back into the same LiveData.
 * Options beyond the free ones are gated by mMakePurchaseViewModel checks. A refused choice posts
 * a snackbar message through mMainViewModel and puts the control back on a fallback button. Two
 * more observers track the pro and premium purchase flags and relabel the upgrade buttons, which
 * start purchases when clicked. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package tfe.mobilesoft.number.russian.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import tfe.mobilesoft.number.russian.R
import tfe.mobilesoft.number.russian.databinding.FragmentSettingsBinding
import tfe.mobilesoft.number.russian.ui.BaseAdsFragment
import tfe.mobilesoft.number.russian.utils.FreakingDifficultyLevel
import tfe.mobilesoft.number.russian.utils.FreakingType
import tfe.mobilesoft.number.russian.utils.JapaneseFontType
import tfe.mobilesoft.number.russian.utils.Logger
import tfe.mobilesoft.number.russian.utils.QuizDifficultyLevel
import tfe.mobilesoft.number.russian.utils.QuizType
import tfe.mobilesoft.number.russian.viewmodels.SettingViewModel

private const val TAG = "SettingFrag"

/**
 * Inherits mMakePurchaseViewModel, mMainViewModel, the purchase launch methods and the
 * updateUIForProVersion and updateUIForPremiumVersion hooks from BaseAdsFragment, none of which
 * are declared here.
 */
class SettingFragment : BaseAdsFragment() {


    /**
     * Holds the view binding only while the view exists: it is set in onCreateView and cleared in
     * onDestroyView, so the fragment does not keep the destroyed view hierarchy alive.
     */
    private var _binding: FragmentSettingsBinding? = null
    /**
     * Non-null accessor over _binding. It throws NullPointerException if read before onCreateView
     * or after onDestroyView, so every observer and listener below may touch it only while the
     * view is alive.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the hosting activity through activityViewModels, so other fragments of that
     * activity share this instance and the same setting LiveData.
     */
    private val mSettingViewModel: SettingViewModel by activityViewModels()

    // Last accepted radio button of each group, restored when a locked option is picked
    private var mSaveStateQuizType = R.id.radioButtonQuizType1
    /**
     * Each field starts on its group's first free button. The matching observer overwrites it with
     * the group's checked id after every value it reflects.
     */
    private var mSaveStateFreakingType = R.id.radioButtonFreakingType1
    private var mSaveStateQuizDifficulty = R.id.radioButtonQuizEasy
    private var mSaveStateFreakingDifficulty = R.id.radioButtonFreakingEasy
    private var mSaveStateFontType = R.id.radioButtonFontType1


    /**
     * Only logs creation; nothing is set up before the view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.d("TAG:SettingFrag", "onCreate")
    }

    /**
     * Inflates the layout with attachToParent false, because the FragmentManager attaches the
     * returned root itself. The binding is kept for the later view callbacks.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * Installs the binding's toolbar as the activity's action bar, with the settings title and an
     * up arrow. Each cast requires the host to be an AppCompatActivity and throws
     * ClassCastException otherwise.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).setSupportActionBar(binding.includeLayoutToolBar.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setTitle(R.string.setting)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)

        // The toolbar's up arrow returns to the previous destination through the NavController.
        binding.includeLayoutToolBar.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

    }


    /**
     * Wires every setting in a fixed pattern: the purchase observers first, then for each control
     * an observer that reflects the stored value and a listener that stores the user's choice.
     * Observers registered here receive values only once the view lifecycle reaches STARTED, which
     * is after this method returns. So every listener below is already attached when the first
     * stored value is pushed into its control, and that push runs through the listener too.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        // Check premium
        mMakePurchaseViewModel.isPremiumLiveData
            .observe(viewLifecycleOwner) { integer ->
                if (integer != null) {
                    // A non-null premium flag is written back to the purchase view model and
                    // relabels the premium button. A null flag is stored and shown as not
                    // purchased.
                    mMakePurchaseViewModel.setPurchasedPremium(integer)
                    updateUIForPremiumVersion(integer)
                } else {
                    mMakePurchaseViewModel.setPurchasedPremium(false)
                    updateUIForPremiumVersion(false)
                }
            }


        // Check pro
        mMakePurchaseViewModel.isProLiveData
            .observe(viewLifecycleOwner) { integer: Boolean? ->
                if (integer != null) {
                    // Same handling for the pro flag: a null value is stored and displayed as
                    // false, so the pro button reads purchase until a real value arrives.
                    mMakePurchaseViewModel.setPurchasedPro(integer)
                    updateUIForProVersion(integer)
                } else {
                    mMakePurchaseViewModel.setPurchasedPro(false)
                    updateUIForProVersion(false)
                }
            }


        //------------------------------------------------------------------------------------------
        // Setting Global
        //------------------------------------------------------------------------------------------

        //Shuffle flashcard
        mSettingViewModel.mShuffleFlashcardLiveData
            .observe(viewLifecycleOwner) { integer: Boolean ->
                if (integer) {
                    // Each branch writes isChecked only when it differs from the stored value.
                    // CompoundButton notifies its listener only on an actual change, so reflecting
                    // the stored value never re-runs the listener below.
                    if (!binding.includeSettingFlashcard.switchFlashcard.isChecked) binding.includeSettingFlashcard.switchFlashcard.isChecked =
                        integer
                } else {
                    if (binding.includeSettingFlashcard.switchFlashcard.isChecked) binding.includeSettingFlashcard.switchFlashcard.isChecked =
                        integer
                }
            }

        // Turning shuffle on requires checkIsProOrPremiumOrBothVersion, while turning it off is
        // always allowed. Either way the result is persisted via mSessionManager and mirrored into
        // mShuffleFlashcardLiveData, whose observer then finds the switch already matching.
        binding.includeSettingFlashcard.switchFlashcard.setOnCheckedChangeListener { _: CompoundButton, b: Boolean ->
            if (b) {
                if (mMakePurchaseViewModel.checkIsProOrPremiumOrBothVersion()) {
                    mSettingViewModel.mSessionManager.setShuffleFlashcard(true)
                    mSettingViewModel.mShuffleFlashcardLiveData.value = true
                } else {
                    mMainViewModel.mSnackBarShortLiveData.value = R.string.you_are_not_premium_or_pro
                    // Unchecking the switch inside its own listener re-enters the listener with
                    // false. That nested call runs the off branch and stores false once, then the
                    // two lines below store false again.
                    binding.includeSettingFlashcard.switchFlashcard.isChecked = false
                    mSettingViewModel.mSessionManager.setShuffleFlashcard(false)
                    mSettingViewModel.mShuffleFlashcardLiveData.value = false
                }
            } else {
                mSettingViewModel.mSessionManager.setShuffleFlashcard(false)
                mSettingViewModel.mShuffleFlashcardLiveData.value = false
            }
        }

        //------------------------------------------------------------------------------------------
        // Setting Quiz
        //------------------------------------------------------------------------------------------

        // Handle difficult quiz
        mSettingViewModel.mDifficultyQuizLiveData
            .observe(viewLifecycleOwner) { integer: Long? ->
                if (integer != null && integer == QuizDifficultyLevel.LEVEL_MEDIUM.value) {
                    // Maps the stored Long to a button and checks it only when it differs; a null
                    // or unmatched value leaves the group as it is. Because check notifies the
                    // listener below, reflecting a stored Medium or Max value also passes through
                    // that listener's purchase gate, and a refusal there moves the group back to
                    // mSaveStateQuizDifficulty.
                    if (binding.includeSettingQuiz.radioGroupDifficultyQuiz.checkedRadioButtonId != R.id.radioButtonQuizMedium) {
                        binding.includeSettingQuiz.radioGroupDifficultyQuiz.check(R.id.radioButtonQuizMedium)
                    }
                } else if (integer != null && integer == QuizDifficultyLevel.LEVEL_MAX.value) {
                    if (binding.includeSettingQuiz.radioGroupDifficultyQuiz.checkedRadioButtonId != R.id.radioButtonQuizMax) {
                        binding.includeSettingQuiz.radioGroupDifficultyQuiz.check(R.id.radioButtonQuizMax)
                    }
                } else if (integer != null && integer == QuizDifficultyLevel.LEVEL_EASY.value) {
                    if (binding.includeSettingQuiz.radioGroupDifficultyQuiz.checkedRadioButtonId != R.id.radioButtonQuizEasy) {
                        binding.includeSettingQuiz.radioGroupDifficultyQuiz.check(R.id.radioButtonQuizEasy)
                    }
                }

                // Records the checked button after every reflected value, matched or not. Example:
                // with Medium stored and accepted, a tap on Max without premium shows the snackbar
                // and the listener re-checks Medium from this field.
                mSaveStateQuizDifficulty =
                    binding.includeSettingQuiz.radioGroupDifficultyQuiz.checkedRadioButtonId
            }

        // Easy is free, Medium requires checkIsProOrPremiumOrBothVersion and Max requires
        // checkIsPremiumVersion. An accepted level is saved to mSessionManager and set on
        // mDifficultyQuizLiveData. Setting the value dispatches to the active observer above,
        // which finds the button already checked and only refreshes mSaveStateQuizDifficulty.
        binding.includeSettingQuiz.radioGroupDifficultyQuiz.setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
            when (checkedId) {
                R.id.radioButtonQuizEasy -> {
                    mSettingViewModel.mSessionManager.setDifficultyQuiz(QuizDifficultyLevel.LEVEL_EASY.value)
                    mSettingViewModel.mDifficultyQuizLiveData.value =
                        QuizDifficultyLevel.LEVEL_EASY.value
                }
                R.id.radioButtonQuizMax -> {
                    if (mMakePurchaseViewModel.checkIsPremiumVersion()) {
                        mSettingViewModel.mSessionManager.setDifficultyQuiz(QuizDifficultyLevel.LEVEL_MAX.value)
                        mSettingViewModel.mDifficultyQuizLiveData.value =
                            QuizDifficultyLevel.LEVEL_MAX.value
                    } else {
                        mMainViewModel.mSnackBarShortLiveData.value = R.string.you_are_not_premium
                        // Checking the saved button re-enters this listener with that id, so its
                        // branch runs again and re-stores the previous level. If that id is itself
                        // gated, its gate is evaluated again.
                        group.check(mSaveStateQuizDifficulty)
                    }
                }
                R.id.radioButtonQuizMedium -> {
                    if (mMakePurchaseViewModel.checkIsProOrPremiumOrBothVersion()) {
                        mSettingViewModel.mSessionManager.setDifficultyQuiz(QuizDifficultyLevel.LEVEL_MEDIUM.value)
                        mSettingViewModel.mDifficultyQuizLiveData.value =
                            QuizDifficultyLevel.LEVEL_MEDIUM.value
                    } else {
                        mMainViewModel.mSnackBarShortLiveData.value =
                            R.string.you_are_not_premium_or_pro
                        group.check(mSaveStateQuizDifficulty)
                    }
                }
                else -> {
                    // Any other id, including -1 when the group is cleared, is handled like Max:
                    // it is premium-gated and stored as LEVEL_MAX.
                    if (mMakePurchaseViewModel.checkIsPremiumVersion()) {
                        mSettingViewModel.mSessionManager.setDifficultyQuiz(QuizDifficultyLevel.LEVEL_MAX.value)
                        mSettingViewModel.mDifficultyQuizLiveData.value =
                            QuizDifficultyLevel.LEVEL_MAX.value
                    } else {
                        mMainViewModel.mSnackBarShortLiveData.value = R.string.you_are_not_premium
                        group.check(mSaveStateQuizDifficulty)
                    }
                }
            }
        }

        // Reflect the stored quiz type in the radio buttons
        mSettingViewModel.mQuizTypeLiveData


            .observe(viewLifecycleOwner) { integer: Int? ->

                if (integer != null) {
                    // Maps each QUIZ_TYPE_LEVEL value to its button; null or an unmatched value
                    // leaves the selection unchanged. RadioGroup.check on the already-checked id
                    // returns without notifying, so the value written back by the listener does
                    // not loop through here again.
                    if (integer == QuizType.QUIZ_TYPE_LEVEL_1.value) {
                        binding.includeSettingQuiz.radioGroupQuizType.check(R.id.radioButtonQuizType1)
                    } else if (integer == QuizType.QUIZ_TYPE_LEVEL_2.value) {
                        binding.includeSettingQuiz.radioGroupQuizType.check(R.id.radioButtonQuizType2)
                    } else if (integer == QuizType.QUIZ_TYPE_LEVEL_3.value) {
                        binding.includeSettingQuiz.radioGroupQuizType.check(R.id.radioButtonQuizType3)
                    } else if (integer == QuizType.QUIZ_TYPE_LEVEL_4.value) {
                        binding.includeSettingQuiz.radioGroupQuizType.check(R.id.radioButtonQuizType4)
                    } else if (integer == QuizType.QUIZ_TYPE_LEVEL_5.value) {
                        binding.includeSettingQuiz.radioGroupQuizType.check(R.id.radioButtonQuizType5)
                    } else if (integer == QuizType.QUIZ_TYPE_LEVEL_6.value) {
                        binding.includeSettingQuiz.radioGroupQuizType.check(R.id.radioButtonQuizType6)
                    } else if (integer == QuizType.QUIZ_TYPE_LEVEL_7.value) {
                        binding.includeSettingQuiz.radioGroupQuizType.check(R.id.radioButtonQuizType7)
                    } else if (integer == QuizType.QUIZ_TYPE_LEVEL_8.value) {
                        binding.includeSettingQuiz.radioGroupQuizType.check(R.id.radioButtonQuizType8)
                    }
                }

                // Stores the id the group now shows; the listener restores it when a locked type
                // is refused.
                mSaveStateQuizType =
                    binding.includeSettingQuiz.radioGroupQuizType.checkedRadioButtonId


            }


        // Types 1 and 3 are free, types 2, 4 and 5 require checkIsProOrPremiumOrBothVersion, and
        // types 6 to 8 require checkIsPremiumVersion. An accepted type is persisted and posted to
        // mQuizTypeLiveData. A refused type shows the matching snackbar and re-checks
        // mSaveStateQuizType.
        binding.includeSettingQuiz.radioGroupQuizType.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.radioButtonQuizType1 -> {
                    mSettingViewModel.mSessionManager.setQuizType(QuizType.QUIZ_TYPE_LEVEL_1.value)
                    mSettingViewModel.mQuizTypeLiveData.value = QuizType.QUIZ_TYPE_LEVEL_1.value
                }
                R.id.radioButtonQuizType2 -> {
                    if (mMakePurchaseViewModel.checkIsProOrPremiumOrBothVersion()) {
                        mSettingViewModel.mSessionManager.setQuizType(QuizType.QUIZ_TYPE_LEVEL_2.value)
                        mSettingViewModel.mQuizTypeLiveData.value = QuizType.QUIZ_TYPE_LEVEL_2.value
                    } else {
                        mMainViewModel.mSnackBarShortLiveData.value =
                            R.string.you_are_not_premium_or_pro
                        // Example: with type 3 saved and no purchase, a tap on type 2 shows the
                        // snackbar and checks type 3. The listener then runs again with type 3,
                        // stores level 3 once more and posts it, and the observer records type 3
                        // as the saved id again.
                        group.check(mSaveStateQuizType)
                    }
                }
                R.id.radioButtonQuizType3 -> {
                    mSettingViewModel.mSessionManager.setQuizType(QuizType.QUIZ_TYPE_LEVEL_3.value)
                    mSettingViewModel.mQuizTypeLiveData.value = QuizType.QUIZ_TYPE_LEVEL_3.value
                }
                R.id.radioButtonQuizType4 -> {
                    if (mMakePurchaseViewModel.checkIsProOrPremiumOrBothVersion()) {
                        mSettingViewModel.mSessionManager.setQuizType(QuizType.QUIZ_TYPE_LEVEL_4.value)
                        mSettingViewModel.mQuizTypeLiveData.value = QuizType.QUIZ_TYPE_LEVEL_4.value
                    } else {
                        mMainViewModel.mSnackBarShortLiveData.value =
                            R.string.you_are_not_premium_or_pro
                       group.check(mSaveStateQuizType)
                    }
                }
                R.id.radioButtonQuizType5 -> {
                    if (mMakePurchaseViewModel.checkIsProOrPremiumOrBothVersion()) {
                        mSettingViewModel.mSessionManager.setQuizType(QuizType.QUIZ_TYPE_LEVEL_5.value)
                        mSettingViewModel.mQuizTypeLiveData.value = QuizType.QUIZ_TYPE_LEVEL_5.value
                    } else {
                        mMainViewModel.mSnackBarShortLiveData.value =
                            R.string.you_are_not_premium_or_pro
                        group.check(mSaveStateQuizType)
                    }
                }
                R.id.radioButtonQuizType6 -> {
                    if (mMakePurchaseViewModel.checkIsPremiumVersion()) {
                        mSettingViewModel.mSessionManager.setQuizType(QuizType.QUIZ_TYPE_LEVEL_6.value)
                        mSettingViewModel.mQuizTypeLiveData.value = QuizType.QUIZ_TYPE_LEVEL_6.value
                    } else {
                        mMainViewModel.mSnackBarShortLiveData.value = R.string.you_are_not_premium
                        group.check(mSaveStateQuizType)
                    }
                }
                R.id.radioButtonQuizType7 -> {
                    if (mMakePurchaseViewModel.checkIsPremiumVersion()) {
                        mSettingViewModel.mSessionManager.setQuizType(QuizType.QUIZ_TYPE_LEVEL_7.value)
                        mSettingViewModel.mQuizTypeLiveData.value = QuizType.QUIZ_TYPE_LEVEL_7.value
                    } else {
                        mMainViewModel.mSnackBarShortLiveData.value = R.string.you_are_not_premium
                        group.check(mSaveStateQuizType)
                    }
                }
                R.id.radioButtonQuizType8 -> {
                    if (mMakePurchaseViewModel.checkIsPremiumVersion()) {
                        mSettingViewModel.mSessionManager.setQuizType(QuizType.QUIZ_TYPE_LEVEL_8.value)
                        mSettingViewModel.mQuizTypeLiveData.value = QuizType.QUIZ_TYPE_LEVEL_8.value
                    } else {
                        mMainViewModel.mSnackBarShortLiveData.value = R.string.you_are_not_premium
                        group.check(mSaveStateQuizType)
                    }
                }
                else -> {
                    // An id outside the eight buttons, such as -1 from a cleared group, stores
                    // level 1.
                    mSettingViewModel.mSessionManager.setQuizType(QuizType.QUIZ_TYPE_LEVEL_1.value)
                    mSettingViewModel.mQuizTypeLiveData.value = QuizType.QUIZ_TYPE_LEVEL_1.value
                }
            }
        }


        //------------------------------------------------------------------------------------------
        // Setting Freaking
        //------------------------------------------------------------------------------------------

        // Handle difficult freaking
        mSettingViewModel.mDifficultyFreakingLiveData
            .observe(viewLifecycleOwner) { integer: Long? ->
                if (integer != null && integer == FreakingDifficultyLevel.LEVEL_MEDIUM.value) {
                    if (binding.includeSettingFreaking.radioGroupDifficultyFreaking.checkedRadioButtonId != R.id.radioButtonFreakingMedium) {
                        binding.includeSettingFreaking.radioGroupDifficultyFreaking.check(R.id.radioButtonFreakingMedium)
                    }
                } else if (integer != null && integer == FreakingDifficultyLevel.LEVEL_MAX.value) {
                    if (binding.includeSettingFreaking.radioGroupDifficultyFreaking.checkedRadioButtonId != R.id.radioButtonFreakingMax) {
                        binding.includeSettingFreaking.radioGroupDifficultyFreaking.check(R.id.radioButtonFreakingMax)
                    }
                } else if (integer != null && integer == FreakingDifficultyLevel.LEVEL_EASY.value) {
                    if (binding.includeSettingFreaking.radioGroupDifficultyFreaking.checkedRadioButtonId != R.id.radioButtonFreakingEasy) {
                        binding.includeSettingFreaking.radioGroupDifficultyFreaking.check(R.id.radioButtonFreakingEasy)
                    }
                } else {
                    // Unlike the quiz difficulty observer, a null or unmatched value falls back to
                    // Easy here. When Easy was not already checked, the listener then persists
                    // LEVEL_EASY, replacing the unmatched stored value.
                    if (binding.includeSettingFreaking.radioGroupDifficultyFreaking.checkedRadioButtonId != R.id.radioButtonFreakingEasy) {
                        binding.includeSettingFreaking.radioGroupDifficultyFreaking.check(R.id.radioButtonFreakingEasy)
                    }
                }

                // Saved after every reflected value, so a refused Medium or Max can return the
                // group to the last accepted level.
                mSaveStateFreakingDifficulty =
                    binding.includeSettingFreaking.radioGroupDifficultyFreaking.checkedRadioButtonId
            }

        // Easy is free, Medium requires checkIsProOrPremiumOrBothVersion and Max requires
        // checkIsPremiumVersion. Any other id is stored as Easy without a check. Accepted levels
        // go to mSessionManager and mDifficultyFreakingLiveData.
        binding.includeSettingFreaking.radioGroupDifficultyFreaking.setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
            when (checkedId) {
                R.id.radioButtonFreakingEasy -> {
                    mSettingViewModel.mSessionManager.setDifficultyFreaking(FreakingDifficultyLevel.LEVEL_EASY.value)
                    mSettingViewModel.mDifficultyFreakingLiveData.value =
                        FreakingDifficultyLevel.LEVEL_EASY.value
                }
                R.id.radioButtonFreakingMax -> {
                    if (mMakePurchaseViewModel.checkIsPremiumVersion()) {
                        mSettingViewModel.mSessionManager.setDifficultyFreaking(FreakingDifficultyLevel.LEVEL_MAX.value)
                        mSettingViewModel.mDifficultyFreakingLiveData.value =
                            FreakingDifficultyLevel.LEVEL_MAX.value
                    } else {
                        mMainViewModel.mSnackBarShortLiveData.value = R.string.you_are_not_premium
                        // Re-checking the saved button re-runs this listener for that id, which
                        // stores that level again and refreshes the saved id through the observer.
                        group.check(mSaveStateFreakingDifficulty)
                    }
                }
                R.id.radioButtonFreakingMedium -> {
                    if (mMakePurchaseViewModel.checkIsProOrPremiumOrBothVersion()) {
                        mSettingViewModel.mSessionManager.setDifficultyFreaking(FreakingDifficultyLevel.LEVEL_MEDIUM.value)
                        mSettingViewModel.mDifficultyFreakingLiveData.value =
                            FreakingDifficultyLevel.LEVEL_MEDIUM.value
                    } else {
                        mMainViewModel.mSnackBarShortLiveData.value =
                            R.string.you_are_not_premium_or_pro
                        group.check(mSaveStateFreakingDifficulty)
                    }
                }
                else -> {
                    mSettingViewModel.mSessionManager.setDifficultyFreaking(FreakingDifficultyLevel.LEVEL_EASY.value)
                    mSettingViewModel.mDifficultyFreakingLiveData.value =
                        FreakingDifficultyLevel.LEVEL_EASY.value
                }
            }
        }

        // Reflect the stored freaking type in the radio buttons
        mSettingViewModel.mFreakingTypeLiveData
            .observe(viewLifecycleOwner) { integer: Int? ->
                if (integer == FreakingType.FREAKING_TYPE_LEVEL_1.value) {
                    // A null or unmatched type falls through to button 1. check notifies the
                    // listener only when this changes the selection, and the listener then stores
                    // level 1.
                    binding.includeSettingFreaking.radioGroupFreakingType.check(R.id.radioButtonFreakingType1)
                } else if (integer == FreakingType.FREAKING_TYPE_LEVEL_2.value) {
                    binding.includeSettingFreaking.radioGroupFreakingType.check(R.id.radioButtonFreakingType2)
                } else if (integer == FreakingType.FREAKING_TYPE_LEVEL_3.value) {
                    binding.includeSettingFreaking.radioGroupFreakingType.check(R.id.radioButtonFreakingType3)
                } else if (integer == FreakingType.FREAKING_TYPE_LEVEL_4.value) {
                    binding.includeSettingFreaking.radioGroupFreakingType.check(R.id.radioButtonFreakingType4)
                } else if (integer == FreakingType.FREAKING_TYPE_LEVEL_5.value) {
                    binding.includeSettingFreaking.radioGroupFreakingType.check(R.id.radioButtonFreakingType5)
                } else if (integer == FreakingType.FREAKING_TYPE_LEVEL_6.value) {
                    binding.includeSettingFreaking.radioGroupFreakingType.check(R.id.radioButtonFreakingType6)
                } else if (integer == FreakingType.FREAKING_TYPE_LEVEL_7.value) {
                    binding.includeSettingFreaking.radioGroupFreakingType.check(R.id.radioButtonFreakingType7)
                } else if (integer == FreakingType.FREAKING_TYPE_LEVEL_8.value) {
                    binding.includeSettingFreaking.radioGroupFreakingType.check(R.id.radioButtonFreakingType8)
                } else {
                    binding.includeSettingFreaking.radioGroupFreakingType.check(R.id.radioButtonFreakingType1)
                }

                // This id is restored by the listener when a locked freaking type is refused.
                mSaveStateFreakingType =
                    binding.includeSettingFreaking.radioGroupFreakingType.checkedRadioButtonId
            }


        // Uses the same tiers as the quiz types: 1 and 3 are free, 2, 4 and 5 require
        // checkIsProOrPremiumOrBothVersion, and 6 to 8 require checkIsPremiumVersion. Accepted
        // types go to mSessionManager and mFreakingTypeLiveData. Refused types show a snackbar and
        // re-check mSaveStateFreakingType, which re-enters this listener with that id.
        binding.includeSettingFreaking.radioGroupFreakingType.setOnCheckedChangeListener { group, checkedId ->

            when (checkedId) {
                R.id.radioButtonFreakingType1 -> {
                    mSettingViewModel.mSessionManager.setFreakingType(FreakingType.FREAKING_TYPE_LEVEL_1.value)
                    mSettingViewModel.mFreakingTypeLiveData.value =
                        FreakingType.FREAKING_TYPE_LEVEL_1.value
                }
                R.id.radioButtonFreakingType2 -> {
                    if (mMakePurchaseViewModel.checkIsProOrPremiumOrBothVersion()) {
                        mSettingViewModel.mSessionManager.setFreakingType(FreakingType.FREAKING_TYPE_LEVEL_2.value)
                        mSettingViewModel.mFreakingTypeLiveData.value =
                            FreakingType.FREAKING_TYPE_LEVEL_2.value
                    } else {
                        mMainViewModel.mSnackBarShortLiveData.value =
                            R.string.you_are_not_premium_or_pro
                        group.check(mSaveStateFreakingType)
                    }
                }
                R.id.radioButtonFreakingType3 -> {
                    mSettingViewModel.mSessionManager.setFreakingType(FreakingType.FREAKING_TYPE_LEVEL_3.value)
                    mSettingViewModel.mFreakingTypeLiveData.value =
                        FreakingType.FREAKING_TYPE_LEVEL_3.value
                }
                R.id.radioButtonFreakingType4 -> {
                    if (mMakePurchaseViewModel.checkIsProOrPremiumOrBothVersion()) {
                        mSettingViewModel.mSessionManager.setFreakingType(FreakingType.FREAKING_TYPE_LEVEL_4.value)
                        mSettingViewModel.mFreakingTypeLiveData.value =
                            FreakingType.FREAKING_TYPE_LEVEL_4.value
                    } else {
                        mMainViewModel.mSnackBarShortLiveData.value =
                            R.string.you_are_not_premium_or_pro
                        group.check(mSaveStateFreakingType)
                    }
                }
                R.id.radioButtonFreakingType5 -> {
                    if (mMakePurchaseViewModel.checkIsProOrPremiumOrBothVersion()) {
                        mSettingViewModel.mSessionManager.setFreakingType(FreakingType.FREAKING_TYPE_LEVEL_5.value)
                        mSettingViewModel.mFreakingTypeLiveData.value =
                            FreakingType.FREAKING_TYPE_LEVEL_5.value
                    } else {
                        mMainViewModel.mSnackBarShortLiveData.value =
                            R.string.you_are_not_premium_or_pro
                        group.check(mSaveStateFreakingType)
                    }
                }
                R.id.radioButtonFreakingType6 -> {
                    if (mMakePurchaseViewModel.checkIsPremiumVersion()) {
                        mSettingViewModel.mSessionManager.setFreakingType(FreakingType.FREAKING_TYPE_LEVEL_6.value)
                        mSettingViewModel.mFreakingTypeLiveData.value =
                            FreakingType.FREAKING_TYPE_LEVEL_6.value
                    } else {
                        mMainViewModel.mSnackBarShortLiveData.value = R.string.you_are_not_premium
                        group.check(mSaveStateFreakingType)
                    }
                }
                R.id.radioButtonFreakingType7 -> {
                    if (mMakePurchaseViewModel.checkIsPremiumVersion()) {
                        mSettingViewModel.mSessionManager.setFreakingType(FreakingType.FREAKING_TYPE_LEVEL_7.value)
                        mSettingViewModel.mFreakingTypeLiveData.value =
                            FreakingType.FREAKING_TYPE_LEVEL_7.value
                    } else {
                        mMainViewModel.mSnackBarShortLiveData.value = R.string.you_are_not_premium
                        group.check(mSaveStateFreakingType)
                    }
                }
                R.id.radioButtonFreakingType8 -> {
                    if (mMakePurchaseViewModel.checkIsPremiumVersion()) {
                        mSettingViewModel.mSessionManager.setFreakingType(FreakingType.FREAKING_TYPE_LEVEL_8.value)
                        mSettingViewModel.mFreakingTypeLiveData.value =
                            FreakingType.FREAKING_TYPE_LEVEL_8.value
                    } else {
                        mMainViewModel.mSnackBarShortLiveData.value = R.string.you_are_not_premium
                        group.check(mSaveStateFreakingType)
                    }
                }
                else -> {
                    // Any id outside the eight buttons stores type level 1.
                    mSettingViewModel.mSessionManager.setFreakingType(FreakingType.FREAKING_TYPE_LEVEL_1.value)
                    mSettingViewModel.mFreakingTypeLiveData.value =
                        FreakingType.FREAKING_TYPE_LEVEL_1.value
                }
            }

        }


        //------------------------------------------------------------------------------------------
        // Setting Font
        //------------------------------------------------------------------------------------------

        mSettingViewModel.mFontTypeLiveData
            .observe(viewLifecycleOwner) { integer ->
                if (integer != null && integer == JapaneseFontType.JAPANESE_FONT_TYPE_1.value) {
                    // Fourteen JapaneseFontType values map one-to-one onto fourteen buttons. A
                    // null or unmatched value selects font 1, and when that changes the selection
                    // the listener stores font 1.
                    binding.includeSettingFonts.radioGroupFontType.check(R.id.radioButtonFontType1)
                } else if (integer != null && integer == JapaneseFontType.JAPANESE_FONT_TYPE_2.value) {
                    binding.includeSettingFonts.radioGroupFontType.check(R.id.radioButtonFontType2)
                } else if (integer != null && integer == JapaneseFontType.JAPANESE_FONT_TYPE_3.value) {
                    binding.includeSettingFonts.radioGroupFontType.check(R.id.radioButtonFontType3)
                } else if (integer != null && integer == JapaneseFontType.JAPANESE_FONT_TYPE_4.value) {
                    binding.includeSettingFonts.radioGroupFontType.check(R.id.radioButtonFontType4)
                } else if (integer != null && integer == JapaneseFontType.JAPANESE_FONT_TYPE_5.value) {
                    binding.includeSettingFonts.radioGroupFontType.check(R.id.radioButtonFontType5)
                } else if (integer != null && integer == JapaneseFontType.JAPANESE_FONT_TYPE_6.value) {
                    binding.includeSettingFonts.radioGroupFontType.check(R.id.radioButtonFontType6)
                } else if (integer != null && integer == JapaneseFontType.JAPANESE_FONT_TYPE_7.value) {
                    binding.includeSettingFonts.radioGroupFontType.check(R.id.radioButtonFontType7)
                } else if (integer != null && integer == JapaneseFontType.JAPANESE_FONT_TYPE_8.value) {
                    binding.includeSettingFonts.radioGroupFontType.check(R.id.radioButtonFontType8)
                } else if (integer != null && integer == JapaneseFontType.JAPANESE_FONT_TYPE_9.value) {
                    binding.includeSettingFonts.radioGroupFontType.check(R.id.radioButtonFontType9)
                } else if (integer != null && integer == JapaneseFontType.JAPANESE_FONT_TYPE_10.value) {
                    binding.includeSettingFonts.radioGroupFontType.check(R.id.radioButtonFontType10)
                } else if (integer != null && integer == JapaneseFontType.JAPANESE_FONT_TYPE_11.value) {
                    binding.includeSettingFonts.radioGroupFontType.check(R.id.radioButtonFontType11)
                } else if (integer != null && integer == JapaneseFontType.JAPANESE_FONT_TYPE_12.value) {
                    binding.includeSettingFonts.radioGroupFontType.check(R.id.radioButtonFontType12)
                } else if (integer != null && integer == JapaneseFontType.JAPANESE_FONT_TYPE_13.value) {
                    binding.includeSettingFonts.radioGroupFontType.check(R.id.radioButtonFontType13)
                } else if (integer != null && integer == JapaneseFontType.JAPANESE_FONT_TYPE_14.value) {
                    binding.includeSettingFonts.radioGroupFontType.check(R.id.radioButtonFontType14)
                } else {
                    binding.includeSettingFonts.radioGroupFontType.check(R.id.radioButtonFontType1)
                }
            }

        // Font 1 is free and fonts 2 to 14 each require checkIsPremiumVersion. A refused font does
        // not return to the previous choice; the group always moves to font 1. Example: with font
        // 3 stored and premium no longer reported, a tap on font 7 shows the snackbar and leaves
        // font 1 selected and persisted.
        binding.includeSettingFonts.radioGroupFontType.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radioButtonFontType1 -> {
                    mSettingViewModel.mSessionManager.setFontType(JapaneseFontType.JAPANESE_FONT_TYPE_1.value)
                    mSettingViewModel.mFontTypeLiveData.value =
                        JapaneseFontType.JAPANESE_FONT_TYPE_1.value
                }
                R.id.radioButtonFontType2 -> {
                    if (mMakePurchaseViewModel.checkIsPremiumVersion()) {
                        mSettingViewModel.mSessionManager.setFontType(JapaneseFontType.JAPANESE_FONT_TYPE_2.value)
                        mSettingViewModel.mFontTypeLiveData.value =
                            JapaneseFontType.JAPANESE_FONT_TYPE_2.value
                    } else {
                        mMainViewModel.mSnackBarShortLiveData.value = R.string.you_are_not_premium
                        // Checking font 1 here re-enters this listener through its first branch,
                        // which persists JAPANESE_FONT_TYPE_1 and posts it to mFontTypeLiveData.
                        binding.includeSettingFonts.radioGroupFontType.check(R.id.radioButtonFontType1)
                    }
                }
                R.id.radioButtonFontType3 -> {
                    if (mMakePurchaseViewModel.checkIsPremiumVersion()) {
                        mSettingViewModel.mSessionManager.setFontType(JapaneseFontType.JAPANESE_FONT_TYPE_3.value)
                        mSettingViewModel.mFontTypeLiveData.value =
                            JapaneseFontType.JAPANESE_FONT_TYPE_3.value
                    } else {
                        mMainViewModel.mSnackBarShortLiveData.value = R.string.you_are_not_premium
                        binding.includeSettingFonts.radioGroupFontType.check(R.id.radioButtonFontType1)
                    }
                }
                R.id.radioButtonFontType4 -> {
                    if (mMakePurchaseViewModel.checkIsPremiumVersion()) {
                        mSettingViewModel.mSessionManager.setFontType(JapaneseFontType.JAPANESE_FONT_TYPE_4.value)
                        mSettingViewModel.mFontTypeLiveData.value =
                            JapaneseFontType.JAPANESE_FONT_TYPE_4.value
                    } else {
                        mMainViewModel.mSnackBarShortLiveData.value = R.string.you_are_not_premium
                        binding.includeSettingFonts.radioGroupFontType.check(R.id.radioButtonFontType1)
                    }
                }
                R.id.radioButtonFontType5 -> {
                    if (mMakePurchaseViewModel.checkIsPremiumVersion()) {
                        mSettingViewModel.mSessionManager.setFontType(JapaneseFontType.JAPANESE_FONT_TYPE_5.value)
                        mSettingViewModel.mFontTypeLiveData.value =
                            JapaneseFontType.JAPANESE_FONT_TYPE_5.value
                    } else {
                        mMainViewModel.mSnackBarShortLiveData.value = R.string.you_are_not_premium
                        binding.includeSettingFonts.radioGroupFontType.check(R.id.radioButtonFontType1)
                    }
                }
                R.id.radioButtonFontType6 -> {
                    if (mMakePurchaseViewModel.checkIsPremiumVersion()) {
                        mSettingViewModel.mSessionManager.setFontType(JapaneseFontType.JAPANESE_FONT_TYPE_6.value)
                        mSettingViewModel.mFontTypeLiveData.value =
                            JapaneseFontType.JAPANESE_FONT_TYPE_6.value
                    } else {
                        mMainViewModel.mSnackBarShortLiveData.value = R.string.you_are_not_premium
                        binding.includeSettingFonts.radioGroupFontType.check(R.id.radioButtonFontType1)
                    }
                }
                R.id.radioButtonFontType7 -> {
                    if (mMakePurchaseViewModel.checkIsPremiumVersion()) {
                        mSettingViewModel.mSessionManager.setFontType(JapaneseFontType.JAPANESE_FONT_TYPE_7.value)
                        mSettingViewModel.mFontTypeLiveData.value =
                            JapaneseFontType.JAPANESE_FONT_TYPE_7.value
                    } else {
                        mMainViewModel.mSnackBarShortLiveData.value = R.string.you_are_not_premium
                        binding.includeSettingFonts.radioGroupFontType.check(R.id.radioButtonFontType1)
                    }
                }
                R.id.radioButtonFontType8 -> {
                    if (mMakePurchaseViewModel.checkIsPremiumVersion()) {
                        mSettingViewModel.mSessionManager.setFontType(JapaneseFontType.JAPANESE_FONT_TYPE_8.value)
                        mSettingViewModel.mFontTypeLiveData.value =
                            JapaneseFontType.JAPANESE_FONT_TYPE_8.value
                    } else {
                        mMainViewModel.mSnackBarShortLiveData.value = R.string.you_are_not_premium
                        binding.includeSettingFonts.radioGroupFontType.check(R.id.radioButtonFontType1)
                    }
                }
                R.id.radioButtonFontType9 -> {
                    if (mMakePurchaseViewModel.checkIsPremiumVersion()) {
                        mSettingViewModel.mSessionManager.setFontType(JapaneseFontType.JAPANESE_FONT_TYPE_9.value)
                        mSettingViewModel.mFontTypeLiveData.value =
                            JapaneseFontType.JAPANESE_FONT_TYPE_9.value
                    } else {
                        mMainViewModel.mSnackBarShortLiveData.value = R.string.you_are_not_premium
                        binding.includeSettingFonts.radioGroupFontType.check(R.id.radioButtonFontType1)
                    }
                }
                R.id.radioButtonFontType10 -> {
                    if (mMakePurchaseViewModel.checkIsPremiumVersion()) {
                        mSettingViewModel.mSessionManager.setFontType(JapaneseFontType.JAPANESE_FONT_TYPE_10.value)
                        mSettingViewModel.mFontTypeLiveData.value =
                            JapaneseFontType.JAPANESE_FONT_TYPE_10.value
                    } else {
                        mMainViewModel.mSnackBarShortLiveData.value = R.string.you_are_not_premium
                        binding.includeSettingFonts.radioGroupFontType.check(R.id.radioButtonFontType1)
                    }
                }
                R.id.radioButtonFontType11 -> {
                    if (mMakePurchaseViewModel.checkIsPremiumVersion()) {
                        mSettingViewModel.mSessionManager.setFontType(JapaneseFontType.JAPANESE_FONT_TYPE_11.value)
                        mSettingViewModel.mFontTypeLiveData.value =
                            JapaneseFontType.JAPANESE_FONT_TYPE_11.value
                    } else {
                        mMainViewModel.mSnackBarShortLiveData.value = R.string.you_are_not_premium
                        binding.includeSettingFonts.radioGroupFontType.check(R.id.radioButtonFontType1)
                    }
                }
                R.id.radioButtonFontType12 -> {
                    if (mMakePurchaseViewModel.checkIsPremiumVersion()) {
                        mSettingViewModel.mSessionManager.setFontType(JapaneseFontType.JAPANESE_FONT_TYPE_12.value)
                        mSettingViewModel.mFontTypeLiveData.value =
                            JapaneseFontType.JAPANESE_FONT_TYPE_12.value
                    } else {
                        mMainViewModel.mSnackBarShortLiveData.value = R.string.you_are_not_premium
                        binding.includeSettingFonts.radioGroupFontType.check(R.id.radioButtonFontType1)
                    }
                }
                R.id.radioButtonFontType13 -> {
                    if (mMakePurchaseViewModel.checkIsPremiumVersion()) {
                        mSettingViewModel.mSessionManager.setFontType(JapaneseFontType.JAPANESE_FONT_TYPE_13.value)
                        mSettingViewModel.mFontTypeLiveData.value =
                            JapaneseFontType.JAPANESE_FONT_TYPE_13.value
                    } else {
                        mMainViewModel.mSnackBarShortLiveData.value = R.string.you_are_not_premium
                        binding.includeSettingFonts.radioGroupFontType.check(R.id.radioButtonFontType1)
                    }
                }
                R.id.radioButtonFontType14 -> {
                    if (mMakePurchaseViewModel.checkIsPremiumVersion()) {
                        mSettingViewModel.mSessionManager.setFontType(JapaneseFontType.JAPANESE_FONT_TYPE_14.value)
                        mSettingViewModel.mFontTypeLiveData.value =
                            JapaneseFontType.JAPANESE_FONT_TYPE_14.value
                    } else {
                        mMainViewModel.mSnackBarShortLiveData.value = R.string.you_are_not_premium
                        binding.includeSettingFonts.radioGroupFontType.check(R.id.radioButtonFontType1)
                    }
                }

                else -> {
                    // An id outside the fourteen buttons, such as -1, stores font 1.
                    mSettingViewModel.mSessionManager.setFontType(JapaneseFontType.JAPANESE_FONT_TYPE_1.value)
                    mSettingViewModel.mFontTypeLiveData.value =
                        JapaneseFontType.JAPANESE_FONT_TYPE_1.value
                }
            }
        }

        //------------------------------------------------------------------------------------------
        // Upgrade app
        //------------------------------------------------------------------------------------------

        binding.includeSettingUpgradeApp.btnPurchasePro.setOnClickListener { checkConditionOfProdLaunchPurchase() }
        // Both upgrade buttons pass the click to purchase methods inherited from the base
        // fragment. Their labels are set by the updateUI overrides below, driven by the purchase
        // observers.
        binding.includeSettingUpgradeApp.btnPurchasePremium.setOnClickListener { checkConditionOfPremiumAndLaunchPurchase() }

    }


    //----------------------------------------------------------------------------------------------
    // Life cycle Mobile
    //----------------------------------------------------------------------------------------------

    override fun onPause() {
        // Each lifecycle override from here to onDestroy calls through and logs the transition.
        // onDestroyView also drops the binding.
        super.onPause()
        Logger.d("TAG:SettingFrag", "onPause")
    }

    override fun onResume() {
        super.onResume()
        Logger.d("TAG:SettingFrag", "onResume")
    }

    override fun onDetach() {
        super.onDetach()
        Logger.d("TAG:SettingFrag", "onDetach")
    }

    override fun onStart() {
        super.onStart()
        Logger.d("TAG:SettingFrag", "onStart")
    }

    override fun onStop() {
        super.onStop()
        Logger.d("TAG:SettingFrag", "onStop")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.d("TAG:SettingFrag", "onDestroyView")
        // The view lifecycle is destroyed before this callback, so observers registered with
        // viewLifecycleOwner are already detached. Any later read of binding throws.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.d("TAG:SettingFrag", "onDestroy")
    }


    /**
     * Called by the pro observer above. The pro button reads purchased when the flag is true and
     * purchase otherwise. It touches the binding, so it may run only while the view exists.
     */
    override fun updateUIForProVersion(isProVersion: Boolean) {
        if (isProVersion) binding.includeSettingUpgradeApp.btnPurchasePro.text =
            getString(R.string.purchased) else binding.includeSettingUpgradeApp.btnPurchasePro.text =
            getString(R.string.purchase)
    }

    /**
     * Called by the premium observer above, with the same rule for the premium button: purchased
     * when true, purchase otherwise, and only while the binding is set.
     */
    override fun updateUIForPremiumVersion(isPremiumVersion: Boolean) {
        if (isPremiumVersion) binding.includeSettingUpgradeApp.btnPurchasePremium.text =
            getString(R.string.purchased) else binding.includeSettingUpgradeApp.btnPurchasePremium.text =
            getString(R.string.purchase)
    }


}

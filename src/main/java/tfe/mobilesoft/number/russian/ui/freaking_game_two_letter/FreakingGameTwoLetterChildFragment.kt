/*
 * Shows one written question and a proposed answer, read from the LetterNumberFreaking passed as
 * the "data" argument, and judges the player's pick. A click stops the enclosing
 * FreakingGameTwoLetterFragment's countdown and disables both buttons. It then records the result
 * on the question object, sets MainViewModel's sound flag and zooms in the right or wrong mark. A
 * right answer moves on when its animation ends; a wrong one moves on later, through Utils.delay
 * and afterDelay. Moving on means signalling mGotoNextFreakingLiveData on the shared
 * FreakingGameViewModel. A signal on mRemoveListenerViewChildLiveData makes this page drop its
 * click listeners and cancel its animation.
 */
package tfe.mobilesoft.number.russian.ui.freaking_game_two_letter

import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import tfe.mobilesoft.number.russian.R
import tfe.mobilesoft.number.russian.databinding.FragmentFreakingGameTwoLetterChildBinding
import tfe.mobilesoft.number.russian.interfaces.DelayCallback
import tfe.mobilesoft.number.russian.models.LetterNumberFreaking
import tfe.mobilesoft.number.russian.ui.BaseFragment
import tfe.mobilesoft.number.russian.utils.DELAY_CLICK_QUIZ
import tfe.mobilesoft.number.russian.utils.DELAY_WHEN_WRONG_ANSWER
import tfe.mobilesoft.number.russian.utils.FreakingType
import tfe.mobilesoft.number.russian.utils.Utils
import tfe.mobilesoft.number.russian.utils.getFontTypeInFontFolder
import tfe.mobilesoft.number.russian.utils.setFontForAnswerAndQuestionFreaking
import tfe.mobilesoft.number.russian.viewmodels.FreakingGameViewModel
import tfe.mobilesoft.number.russian.viewmodels.MainViewModel

/**
 * Child page for one written question. The player says whether the shown answer belongs to the
 * question with the false button (0) or the true button (1); the parent then moves on.
 */
class FreakingGameTwoLetterChildFragment : BaseFragment(), View.OnClickListener, DelayCallback {
    private var _binding: FragmentFreakingGameTwoLetterChildBinding? = null
    private val binding get() = _binding!!
    /**
     * Both view models are scoped to the activity. Any fragment of that activity that asks for
     * them gets the same instances.
     */
    private val mMainViewModel: MainViewModel by activityViewModels()
    private val mFreakingGameViewModel: FreakingGameViewModel by activityViewModels()
    /**
     * Null when the argument is missing. The texts then keep their layout values, the false button
     * counts as correct, and the fonts use the unknown-type rule.
     */
    private var mLetterNumberFreaking: LetterNumberFreaking? = null

    // 1 when the "true" button is the correct answer, 0 when the "false" button is
    private var mButtonIsCorrectAnswer = 0

    /**
     * The right and wrong marks share one Animation instance. Each run replaces its listener. The
     * lazy load uses requireContext, so it must first happen while the fragment is attached.
     */
    private val mAnimationZoomInRightWrong: Animation by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.zoom_in_right_wrong)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 33 the typed overload of getParcelable is used; older versions use the untyped
        // call.
        mLetterNumberFreaking = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("data", LetterNumberFreaking::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("data")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFreakingGameTwoLetterChildBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // freakingIsTrueOrFalse being true makes the true button (1) correct. A false value or a
        // missing question makes the false button (0) correct.
        mButtonIsCorrectAnswer = if (mLetterNumberFreaking?.freakingIsTrueOrFalse == true) 1 else 0
        mLetterNumberFreaking?.let {
            binding.tvQuestion.text = getString(it.question)
            binding.tvAnswer.text = getString(it.answer)
        }
        // The Russian word takes the chosen font: the answer in type 3 (and unknown types), the
        // question in types 6 to 8. Everything else uses notosans_medium.
        val fontChosen = requireContext().getFontTypeInFontFolder(
            mMainViewModel.mSessionManager.isFontType
        )
        val questionIsRussian = when (mLetterNumberFreaking?.freakingType) {
            FreakingType.FREAKING_TYPE_LEVEL_6.value, FreakingType.FREAKING_TYPE_LEVEL_7.value,
            FreakingType.FREAKING_TYPE_LEVEL_8.value -> true
            else -> false
        }
        // Worked examples: level 7 gives questionIsRussian true and answerIsRussian false, so the
        // question takes the chosen font and the answer notosans_medium. Level 4 makes both sides
        // false, so both use notosans_medium. Any type not listed gives the answer the chosen
        // font.
        val answerIsRussian = when (mLetterNumberFreaking?.freakingType) {
            FreakingType.FREAKING_TYPE_LEVEL_4.value, FreakingType.FREAKING_TYPE_LEVEL_5.value -> false
            else -> !questionIsRussian
        }
        requireContext().setFontForAnswerAndQuestionFreaking(
            if (questionIsRussian) fontChosen else R.font.notosans_medium, binding.tvQuestion,
            if (answerIsRussian) fontChosen else R.font.notosans_medium, binding.tvAnswer
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observer is tied to viewLifecycleOwner, so it stops with the view. Each signal stops
        // this page from taking answers and cancels its animation.
        mFreakingGameViewModel.mRemoveListenerViewChildLiveData.observe(viewLifecycleOwner) {
            removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
        }
        listenToViews(binding.frameLayoutBtnFalse, binding.frameLayoutBtnTrue)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
    }

    override fun afterDelay() {
        // The wrong-answer path reaches this callback after DELAY_WHEN_WRONG_ANSWER, because this
        // fragment is the DelayCallback handed to Utils.delay.
        mFreakingGameViewModel.mGotoNextFreakingLiveData.call()
    }

    override fun onClick(view: View?) {
        // A click from any other view returns here, before anything is disabled or checked.
        val positionWasClicked = when (view?.id) {
            R.id.frameLayoutBtnFalse -> 0
            R.id.frameLayoutBtnTrue -> 1
            else -> return
        }
        // blockMultipleClick only refreshes mLastClickTime and does not end onClick. Turning the
        // buttons off next is what keeps a second answer out.
        blockMultipleClick()
        clickableButton()
        // Stops the parent's countdown so it can't time out after the player has answered.
        val fragment = requireParentFragment() as NavHostFragment
        (fragment.parentFragment as FreakingGameTwoLetterFragment).mCountDownTimer?.cancel()
        checkButtonClickedIsCorrectAnswer(positionWasClicked = positionWasClicked)
    }

    private fun runAnimationForAnswerIsWrong() {
        binding.tvWrong.startAnimation(mAnimationZoomInRightWrong)
        mAnimationZoomInRightWrong.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // After the fragment detaches, activity is null, and the mark is not made visible.
                activity?.runOnUiThread {
                    binding.tvWrong.visibility = View.VISIBLE
                }
            }

            // A wrong answer stays up 350 ms longer than a right one.
            override fun onAnimationEnd(animation: Animation) {
                Utils.delay(DELAY_WHEN_WRONG_ANSWER, this@FreakingGameTwoLetterChildFragment)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    private fun runAnimationForAnswerIsRight() {
        binding.tvRight.startAnimation(mAnimationZoomInRightWrong)
        mAnimationZoomInRightWrong.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                activity?.runOnUiThread {
                    binding.tvRight.visibility = View.VISIBLE
                }
            }

            override fun onAnimationEnd(animation: Animation) {
                // A right answer moves on as soon as its animation ends, with no extra delay.
                mFreakingGameViewModel.mGotoNextFreakingLiveData.call()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    private fun clickableButton() {
        // Both buttons are made unclickable so that each page takes only one answer.
        binding.frameLayoutBtnFalse.isClickable = false
        binding.frameLayoutBtnTrue.isClickable = false
    }

    private fun blockMultipleClick() {
        // mLastClickTime comes from BaseFragment. A click within DELAY_CLICK_QUIZ ms of the
        // recorded time leaves it unchanged; a later click updates it to now.
        if (SystemClock.elapsedRealtime() - mLastClickTime < DELAY_CLICK_QUIZ) {
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()
    }

    private fun checkButtonClickedIsCorrectAnswer(
        correctAnswerPosition: Int = mButtonIsCorrectAnswer,
        positionWasClicked: Int
    ) {
        // Example: a question whose freakingIsTrueOrFalse is true makes the correct position 1.
        // Tapping the false button (0) then gives isRight false, so tvWrong animates and the next
        // question waits for afterDelay.
        val isRight = correctAnswerPosition == positionWasClicked
        mLetterNumberFreaking?.isAnswerIsTrueOrFalse = isRight
        // The value is set directly rather than posted, so this must run on the main thread, as
        // onClick does.
        mMainViewModel.mPlaySoundTrueOrFalseLiveData.value = isRight
        if (isRight) runAnimationForAnswerIsRight() else runAnimationForAnswerIsWrong()
    }

    private fun removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow() {
        // From onDestroy the binding is already gone and throws; teardown goes on regardless.
        try {
            removeListenToViews(binding.frameLayoutBtnFalse, binding.frameLayoutBtnTrue)
            // If the binding access above throws, this cancel is skipped too.
            mAnimationZoomInRightWrong.cancel()
        } catch (e: Exception) {
        }
    }
}

/*
 * Shows one four-choice question from a LetterNumberQuiz passed in the fragment arguments, checks
 * the tapped answer and asks the shared QuizTwoViewModel to move to the next question. When the
 * view is created, each button gets its answer's text and tag, and the index of the correct button
 * is worked out for the quiz type. A tap locks all buttons, stops the parent screen's countdown,
 * stores the result on the quiz object and plays a right or wrong animation. On a right answer,
 * the next question is requested when the animation ends. On a wrong answer, the correct button is
 * highlighted and the request waits a further delay through afterDelay.
 */
package tfe.mobilesoft.number.russian.ui.quiz.type_two_letter

import android.content.Context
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
import tfe.mobilesoft.number.russian.databinding.FragmentQuizTypeTwoChildBinding
import tfe.mobilesoft.number.russian.interfaces.DelayCallback
import tfe.mobilesoft.number.russian.models.LetterNumberQuiz
import tfe.mobilesoft.number.russian.ui.BaseFragment
import tfe.mobilesoft.number.russian.utils.DELAY_CLICK_QUIZ
import tfe.mobilesoft.number.russian.utils.DELAY_WHEN_WRONG_ANSWER
import tfe.mobilesoft.number.russian.utils.QuizType
import tfe.mobilesoft.number.russian.utils.Utils
import tfe.mobilesoft.number.russian.utils.getFontTypeInFontFolder
import tfe.mobilesoft.number.russian.utils.setFontForAnswerAndQuestionQuiz
import tfe.mobilesoft.number.russian.viewmodels.MainViewModel
import tfe.mobilesoft.number.russian.viewmodels.QuizTwoViewModel

/**
 * Hosted inside a NavHostFragment whose parent must be QuizTypeTwoFragment, because onClick casts
 * to that type to reach its countdown timer.
 */
class QuizTypeTwoChildFragment : BaseFragment(),
	View.OnClickListener,
	DelayCallback {

	/**
	 * Valid only between onCreateView and onDestroyView; reading it outside that span throws
	 * through the non-null assertion.
	 */
	private val binding get() = _binding!!
	private var _binding: FragmentQuizTypeTwoChildBinding? = null
	/**
	 * Index 0 to 3 of the button holding the correct answer, set in onViewCreated and read by the
	 * wrong-answer animation and the click check.
	 */
	private var mButtonIsCorrectAnswer = 0
	/**
	 * The same object is marked right or wrong when an answer is chosen, so any holder of this
	 * instance sees the result.
	 */
	private var mLetterNumberQuiz: LetterNumberQuiz? = null
	private val mMainViewModel: MainViewModel by activityViewModels()
	private val mQuizTwoViewModel: QuizTwoViewModel by activityViewModels()

	/**
	 * One animation instance serves both the right and the wrong outcome, so each run replaces the
	 * listener set by the previous one.
	 */
	private val mAnimationZoomInRightWrong: Animation by lazy {
		AnimationUtils.loadAnimation(requireContext(), R.anim.zoom_in_right_wrong)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// From API 33 the typed getParcelable overload is used; older versions fall back to the
		// untyped call. If the "data" key is absent, the quiz stays null.
		mLetterNumberQuiz = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			arguments?.getParcelable(
				"data",
				LetterNumberQuiz::class.java
			)
		} else {
			@Suppress("DEPRECATION")
			arguments?.getParcelable("data")
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		_binding = FragmentQuizTypeTwoChildBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// With no quiz, the question text is set to null.
		binding.tvQuestion.text = mLetterNumberQuiz?.let {
			getString(
				it.questionByLetter
			)
		}

		mLetterNumberQuiz?.let {
			// Expects at least four entries; each is a string resource id. The tag stores that
			// same id, so the later match compares ids, not displayed text.
			it.allAnswers?.let { array ->
				binding.btnAnswer0.text = getString(array[0])
				binding.btnAnswer0.tag = array[0]

				binding.btnAnswer1.text = getString(array[1])
				binding.btnAnswer1.tag = array[1]

				binding.btnAnswer2.text = getString(array[2])
				binding.btnAnswer2.tag = array[2]

				binding.btnAnswer3.text = getString(array[3])
				binding.btnAnswer3.tag = array[3]
			}
		}

		// Resolves the user's chosen font from the session setting. Depending on the level, it is
		// paired with either the question view or the answer buttons.
		val mFontTypeInFontFolder = requireContext().getFontTypeInFontFolder(mMainViewModel.mSessionManager.isFontType)

		// The correct button is the one whose tag matches the quiz answer; the last button is the fallback
		when (mLetterNumberQuiz?.quizType) {
			// Levels 3 and the fallback give the session font to the buttons. Levels 4 and 5 use
			// notosans_medium for everything. Levels 6 to 8 give the session font to the question.
			QuizType.QUIZ_TYPE_LEVEL_3.value -> {
				requireContext().setFontForAnswerAndQuestionQuiz(
					R.font.notosans_medium,
					binding.tvQuestion,
					mFontTypeInFontFolder,
					binding.btnAnswer0,
					binding.btnAnswer1,
					binding.btnAnswer2,
					binding.btnAnswer3
				)
				// Example: tags [a, b, c, d] with writtenJp equal to c gives 2; if none of the
				// first three match, 3 is chosen without checking the last tag.
				mButtonIsCorrectAnswer = when {
					binding.btnAnswer0.tag == mLetterNumberQuiz?.writtenJp -> 0
					binding.btnAnswer1.tag == mLetterNumberQuiz?.writtenJp -> 1
					binding.btnAnswer2.tag == mLetterNumberQuiz?.writtenJp -> 2
					else -> 3
				}
			}

			QuizType.QUIZ_TYPE_LEVEL_4.value -> {
				requireContext().setFontForAnswerAndQuestionQuiz(
					R.font.notosans_medium,
					binding.tvQuestion,
					R.font.notosans_medium,
					binding.btnAnswer0,
					binding.btnAnswer1,
					binding.btnAnswer2,
					binding.btnAnswer3
				)
				mButtonIsCorrectAnswer = when {
					// Levels 4 and 8 match against numberJpIPA, levels 5 and 7 against writtenEn,
					// level 6 against numeralEn, and level 3 and any other type against writtenJp.
					binding.btnAnswer0.tag == mLetterNumberQuiz?.numberJpIPA -> 0
					binding.btnAnswer1.tag == mLetterNumberQuiz?.numberJpIPA -> 1
					binding.btnAnswer2.tag == mLetterNumberQuiz?.numberJpIPA -> 2
					else -> 3
				}
			}

			QuizType.QUIZ_TYPE_LEVEL_5.value -> {
				requireContext().setFontForAnswerAndQuestionQuiz(
					R.font.notosans_medium,
					binding.tvQuestion,
					R.font.notosans_medium,
					binding.btnAnswer0,
					binding.btnAnswer1,
					binding.btnAnswer2,
					binding.btnAnswer3
				)
				mButtonIsCorrectAnswer = when {
					binding.btnAnswer0.tag == mLetterNumberQuiz?.writtenEn -> 0
					binding.btnAnswer1.tag == mLetterNumberQuiz?.writtenEn -> 1
					binding.btnAnswer2.tag == mLetterNumberQuiz?.writtenEn -> 2
					else -> 3
				}
			}

			QuizType.QUIZ_TYPE_LEVEL_6.value -> {
				requireContext().setFontForAnswerAndQuestionQuiz(
					mFontTypeInFontFolder,
					binding.tvQuestion,
					R.font.notosans_medium,
					binding.btnAnswer0,
					binding.btnAnswer1,
					binding.btnAnswer2,
					binding.btnAnswer3
				)
				mButtonIsCorrectAnswer = when {
					binding.btnAnswer0.tag == mLetterNumberQuiz?.numeralEn -> 0
					binding.btnAnswer1.tag == mLetterNumberQuiz?.numeralEn -> 1
					binding.btnAnswer2.tag == mLetterNumberQuiz?.numeralEn -> 2
					else -> 3
				}
			}

			QuizType.QUIZ_TYPE_LEVEL_7.value -> {
				requireContext().setFontForAnswerAndQuestionQuiz(
					mFontTypeInFontFolder,
					binding.tvQuestion,
					R.font.notosans_medium,
					binding.btnAnswer0,
					binding.btnAnswer1,
					binding.btnAnswer2,
					binding.btnAnswer3
				)
				mButtonIsCorrectAnswer = when {
					binding.btnAnswer0.tag == mLetterNumberQuiz?.writtenEn -> 0
					binding.btnAnswer1.tag == mLetterNumberQuiz?.writtenEn -> 1
					binding.btnAnswer2.tag == mLetterNumberQuiz?.writtenEn -> 2
					else -> 3
				}
			}

			QuizType.QUIZ_TYPE_LEVEL_8.value -> {
				requireContext().setFontForAnswerAndQuestionQuiz(
					mFontTypeInFontFolder,
					binding.tvQuestion,
					R.font.notosans_medium,
					binding.btnAnswer0,
					binding.btnAnswer1,
					binding.btnAnswer2,
					binding.btnAnswer3
				)
				mButtonIsCorrectAnswer = when {
					binding.btnAnswer0.tag == mLetterNumberQuiz?.numberJpIPA -> 0
					binding.btnAnswer1.tag == mLetterNumberQuiz?.numberJpIPA -> 1
					binding.btnAnswer2.tag == mLetterNumberQuiz?.numberJpIPA -> 2
					else -> 3
				}
			}

			else -> {
				requireContext().setFontForAnswerAndQuestionQuiz(
					R.font.notosans_medium,
					binding.tvQuestion,
					mFontTypeInFontFolder,
					binding.btnAnswer0,
					binding.btnAnswer1,
					binding.btnAnswer2,
					binding.btnAnswer3
				)
				mButtonIsCorrectAnswer = when {
					binding.btnAnswer0.tag == mLetterNumberQuiz?.writtenJp -> 0
					binding.btnAnswer1.tag == mLetterNumberQuiz?.writtenJp -> 1
					binding.btnAnswer2.tag == mLetterNumberQuiz?.writtenJp -> 2
					else -> 3
				}
			}
		}
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		// Passes the four answer buttons to the base class so that taps reach onClick.
		this.listenToViews(
			binding.btnAnswer0,
			binding.btnAnswer1,
			binding.btnAnswer2,
			binding.btnAnswer3
		)

		// Any emission from the view model strips the button listeners and cancels the animation,
		// even while the view is still shown. It is observed with the view's lifecycle, so it
		// stops when the view is destroyed.
		mQuizTwoViewModel.mRemoveListenerViewChildLiveData.observe(viewLifecycleOwner) {
			removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
		}
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
	}

	override fun onDetach() {
		super.onDetach()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Clears the binding so the destroyed view hierarchy is not kept alive by this fragment.
		_binding = null
	}

	override fun onDestroy() {
		super.onDestroy()
		// Runs after onDestroyView, so reading binding here throws. The try block in the called
		// method absorbs that.
		removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
	}

	override fun afterDelay() {
		// Called by Utils.delay once the wrong-answer pause ends; it triggers the same
		// next-question event as a right answer.
		mQuizTwoViewModel.mGotoNextQuizTypeTwoLiveData.call()
	}

	override fun onClick(v: View?) {
		when (v?.id) {
			R.id.btnAnswer0 -> {
				blockMultipleClick()
				clickableButton()
				((requireParentFragment() as NavHostFragment).parentFragment as QuizTypeTwoFragment).mCountDownTimer?.cancel()
				checkButtonClickedIsCorrectAnswer(mButtonIsCorrectAnswer, 0)
			}

			R.id.btnAnswer1 -> {
				blockMultipleClick()
				clickableButton()
				((requireParentFragment() as NavHostFragment).parentFragment as QuizTypeTwoFragment).mCountDownTimer?.cancel()
				checkButtonClickedIsCorrectAnswer(mButtonIsCorrectAnswer, 1)
			}

			R.id.btnAnswer2 -> {
				blockMultipleClick()
				clickableButton()
				((requireParentFragment() as NavHostFragment).parentFragment as QuizTypeTwoFragment).mCountDownTimer?.cancel()
				checkButtonClickedIsCorrectAnswer(mButtonIsCorrectAnswer, 2)
			}

			R.id.btnAnswer3 -> {
				blockMultipleClick()
				clickableButton()
				((requireParentFragment() as NavHostFragment).parentFragment as QuizTypeTwoFragment).mCountDownTimer?.cancel()
				checkButtonClickedIsCorrectAnswer(mButtonIsCorrectAnswer, 3)
			}
		}
	}

	/**
	 * Shows the wrong label and marks the correct button with the correct-answer background when
	 * the animation starts. When it ends, a further DELAY_WHEN_WRONG_ANSWER wait runs before
	 * afterDelay.
	 */
	private fun runAnimationForAnswerIsWrong() {
		binding.tvWrong.startAnimation(mAnimationZoomInRightWrong)
		mAnimationZoomInRightWrong.setAnimationListener(object : Animation.AnimationListener {
			override fun onAnimationRepeat(animation: Animation?) {
			}

			override fun onAnimationEnd(animation: Animation?) {
				// Passes this fragment as the DelayCallback, so afterDelay runs when the wait is
				// over.
				Utils.delay(DELAY_WHEN_WRONG_ANSWER, this@QuizTypeTwoChildFragment)
			}

			override fun onAnimationStart(animation: Animation?) {
				activity?.runOnUiThread {
					binding.tvWrong.visibility = View.VISIBLE

					when (mButtonIsCorrectAnswer) {
						0 -> binding.btnAnswer0.setBackgroundResource(R.drawable.shape_rec_correct_answer)
						1 -> binding.btnAnswer1.setBackgroundResource(R.drawable.shape_rec_correct_answer)
						2 -> binding.btnAnswer2.setBackgroundResource(R.drawable.shape_rec_correct_answer)
						else -> binding.btnAnswer3.setBackgroundResource(R.drawable.shape_rec_correct_answer)
					}
				}
			}
		})
	}

	/**
	 * Shows the right label when the animation starts and requests the next question as soon as it
	 * ends, with no extra wait.
	 */
	private fun runAnimationForAnswerIsRight() {
		binding.tvRight.startAnimation(mAnimationZoomInRightWrong)
		mAnimationZoomInRightWrong.setAnimationListener(object : Animation.AnimationListener {
			override fun onAnimationRepeat(animation: Animation?) {
			}

			override fun onAnimationEnd(animation: Animation?) {
				mQuizTwoViewModel.mGotoNextQuizTypeTwoLiveData.call()
			}

			override fun onAnimationStart(animation: Animation?) {
				activity?.runOnUiThread {
					binding.tvRight.visibility = View.VISIBLE
				}
			}
		})
	}

	/**
	 * Disables all four buttons after the first tap, so only one answer is accepted per question.
	 */
	private fun clickableButton() {
		binding.btnAnswer0.isClickable = false
		binding.btnAnswer1.isClickable = false
		binding.btnAnswer2.isClickable = false
		binding.btnAnswer3.isClickable = false
		binding.btnAnswer0.isEnabled = false
		binding.btnAnswer1.isEnabled = false
		binding.btnAnswer2.isEnabled = false
		binding.btnAnswer3.isEnabled = false
	}

	private fun blockMultipleClick() {
		// Compares against mLastClickTime from the base class. A tap within DELAY_CLICK_QUIZ of
		// the last recorded one leaves that time unchanged.
		if (SystemClock.elapsedRealtime() - mLastClickTime < DELAY_CLICK_QUIZ) {
			return
		}
		mLastClickTime = SystemClock.elapsedRealtime()
	}

	private fun checkButtonClickedIsCorrectAnswer(
		correctAnswerPosition: Int,
		positionWasClicked: Int
	) {
		// Each when branch is compared by equality with the subject. For example, correct 2 and
		// clicked 2 take the first branch; clicked 1 falls to else.
		when (correctAnswerPosition) {
			positionWasClicked -> {
				mLetterNumberQuiz?.isAnswerIsTrueOrFalse = true
				// Hands the outcome to the shared MainViewModel, where observers of the activity
				// scope can play the matching sound.
				mMainViewModel.mPlaySoundTrueOrFalseLiveData.value = true
				runAnimationForAnswerIsRight()
			}

			else -> {
				mLetterNumberQuiz?.isAnswerIsTrueOrFalse = false
				// call mPlaySoundTrueOrFalseLiveData khi sai
				mMainViewModel.mPlaySoundTrueOrFalseLiveData.value = false
				runAnimationForAnswerIsWrong()
			}
		}
	}

	private fun removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow() {
		// Any exception here is swallowed, including the one raised when binding is already null
		// during onDestroy.
		try {
			removeListenToViews(
				binding.btnAnswer0,
				binding.btnAnswer1,
				binding.btnAnswer2,
				binding.btnAnswer3
			)
			mAnimationZoomInRightWrong.cancel()
		} catch (e: Exception) {

		}
	}
}

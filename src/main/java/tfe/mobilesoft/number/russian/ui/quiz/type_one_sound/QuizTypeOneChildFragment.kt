/*
 * Shows one listening question. It reads a SoundNumberQuiz from its arguments, fills four answer
 * buttons from string resources, plays the question's sound, and works out which button holds the
 * right answer for the quiz level. An answer tap disables every button, stops the countdown in the
 * parent QuizTypeOneFragment, and records whether the answer was right. It also asks MainViewModel
 * to play a right or wrong sound. A zoom animation then shows the right or wrong label, and
 * QuizOneViewModel's next-quiz event fires either when it ends or after a further delay for wrong
 * answers.
 */
package tfe.mobilesoft.number.russian.ui.quiz.type_one_sound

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
import tfe.mobilesoft.number.russian.activities.MainActivity
import tfe.mobilesoft.number.russian.databinding.FragmentQuizTypeOneChildBinding
import tfe.mobilesoft.number.russian.interfaces.DelayCallback
import tfe.mobilesoft.number.russian.models.SoundNumberQuiz
import tfe.mobilesoft.number.russian.ui.BaseFragment
import tfe.mobilesoft.number.russian.utils.DELAY_CLICK_QUIZ
import tfe.mobilesoft.number.russian.utils.DELAY_WHEN_WRONG_ANSWER
import tfe.mobilesoft.number.russian.utils.QuizType
import tfe.mobilesoft.number.russian.utils.Utils
import tfe.mobilesoft.number.russian.utils.getFontTypeInFontFolder
import tfe.mobilesoft.number.russian.utils.setFontForButton
import tfe.mobilesoft.number.russian.viewmodels.MainViewModel
import tfe.mobilesoft.number.russian.viewmodels.QuizOneViewModel

/**
 * Implements DelayCallback so that the delay started after a wrong answer can call back into
 * afterDelay.
 */
class QuizTypeOneChildFragment : BaseFragment(), View.OnClickListener, DelayCallback {

    private var _binding: FragmentQuizTypeOneChildBinding? = null

    /**
     * Non-null view of _binding, valid only between onCreateView and onDestroyView; reading it
     * outside that window throws.
     */
    private val binding get() = _binding!!

    private val mMainViewModel: MainViewModel by activityViewModels()

    private val mQuizOneViewModel: QuizOneViewModel by activityViewModels()

    /**
     * Loaded on first use, which needs an attached context. The same Animation instance serves
     * both the right and the wrong label, so each run replaces its listener.
     */
    private val mAnimationZoomInRightWrong by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.zoom_in_right_wrong)
    }

    /**
     * Parcelable question from the "data" argument. If it is missing, this stays null: no button
     * is filled, no sound plays and the correct position stays 0.
     */
    private var mSoundNumberQuiz: SoundNumberQuiz? = null

    /*lưu vị trí button là câu trả lời đúng*/
    private var mButtonIsCorrectAnswer: Int = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 added the class-typed getParcelable overload; older releases use the deprecated
        // untyped call.
        mSoundNumberQuiz = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("data", SoundNumberQuiz::class.java)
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
        _binding = FragmentQuizTypeOneChildBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // allAnswers needs at least four entries, each an Int string resource id, or the index
        // throws. The tag keeps the raw id so it can later be compared with numeralEn or
        // writtenJp.
        mSoundNumberQuiz?.allAnswers?.let {
            binding.btnAnswer0.text = getString(it[0])
            binding.btnAnswer0.tag = it[0]
            binding.btnAnswer1.text = getString(it[1])
            binding.btnAnswer1.tag = it[1]
            binding.btnAnswer2.text = getString(it[2])
            binding.btnAnswer2.tag = it[2]
            binding.btnAnswer3.text = getString(it[3])
            binding.btnAnswer3.tag = it[3]
        }

        // Plays the question's sound once as soon as the view is ready; tapping llSound replays
        // it.
        playSoundOfQuiz()

        val mFontType = requireContext().getFontTypeInFontFolder(
            mMainViewModel.mSessionManager.isFontType
        )

        val mQuizTypeLevel = mSoundNumberQuiz?.quizType
        val mLevel1 = QuizType.QUIZ_TYPE_LEVEL_1.value

        // Level 1 uses a fixed font and matches the tags against numeralEn. For example, with tags
        // [a, b, c, d] and numeralEn equal to c, the chain stops at btnAnswer2 and stores 2; if
        // none of the first three match, 3 is chosen without checking btnAnswer3.
        if (mQuizTypeLevel != null && mQuizTypeLevel == mLevel1) {
            requireContext().setFontForButton(
                R.font.notosans_medium, binding.btnAnswer0, binding.btnAnswer1, binding.btnAnswer2,
                binding.btnAnswer3)
            if (binding.btnAnswer0.tag == mSoundNumberQuiz?.numeralEn) {
                mButtonIsCorrectAnswer = 0
            } else if (binding.btnAnswer1.tag == mSoundNumberQuiz?.numeralEn) {
                mButtonIsCorrectAnswer = 1
            } else if (binding.btnAnswer2.tag == mSoundNumberQuiz?.numeralEn) {
                mButtonIsCorrectAnswer = 2
            } else {
                mButtonIsCorrectAnswer = 3
            }
        }

        val mLevel2 = QuizType.QUIZ_TYPE_LEVEL_2.value
        // Level 2 uses the font chosen in the session settings and matches the tags against
        // writtenJp in the same way. With any other quizType neither block runs, and the correct
        // position keeps its default of 0.
        if (mQuizTypeLevel != null && mQuizTypeLevel == mLevel2) {
            requireContext().setFontForButton(
                mFontType, binding.btnAnswer0, binding
                    .btnAnswer1, binding.btnAnswer2,
                binding.btnAnswer3)
            if (binding.btnAnswer0.tag == mSoundNumberQuiz?.writtenJp) {
                mButtonIsCorrectAnswer = 0
            } else if (binding.btnAnswer1.tag == mSoundNumberQuiz?.writtenJp) {
                mButtonIsCorrectAnswer = 1
            } else if (binding.btnAnswer2.tag == mSoundNumberQuiz?.writtenJp) {
                mButtonIsCorrectAnswer = 2
            } else {
                mButtonIsCorrectAnswer = 3
            }

        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observed with viewLifecycleOwner, so the event is handled only while the view exists;
        // each event detaches the view listeners and cancels the animation.
        mQuizOneViewModel.mRemoveListenerViewChildLiveData.observe(viewLifecycleOwner) {
            removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
        }

        // The four answer buttons and llSound are passed to listenToViews only once the view
        // exists, and their taps are handled in onClick.
        this.listenToViews(
            binding.btnAnswer0,
            binding.btnAnswer1,
            binding.btnAnswer2,
            binding.btnAnswer3,
            binding.llSound
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the view tree can be released; any later read through binding
        // throws.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after onDestroyView, when _binding is already null; the try block in the called
        // method absorbs what that raises.
        removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Each answer branch stamps the click time, so an llSound tap right after it is
            // ignored. It disables all four buttons so only one answer counts, then cancels the
            // countdown in QuizTypeOneFragment, reached as the parent of the hosting
            // NavHostFragment. Both casts throw if the fragment is hosted any other way.
            R.id.btnAnswer0 -> {
                blockMultipleClick()
                clickableButton()
                (((requireParentFragment() as NavHostFragment).parentFragment) as QuizTypeOneFragment)
                    .mCountDownTimer?.cancel()
                checkButtonClickedIsCorrectAnswer(positionWasClicked = 0)
            }

            R.id.btnAnswer1 -> {
                blockMultipleClick()
                clickableButton()
                (((requireParentFragment() as NavHostFragment).parentFragment) as QuizTypeOneFragment)
                    .mCountDownTimer?.cancel()
                checkButtonClickedIsCorrectAnswer(positionWasClicked = 1)
            }

            R.id.btnAnswer2 -> {
                blockMultipleClick()
                clickableButton()
                (((requireParentFragment() as NavHostFragment).parentFragment) as QuizTypeOneFragment)
                    .mCountDownTimer?.cancel()
                checkButtonClickedIsCorrectAnswer(positionWasClicked = 2)
            }

            R.id.btnAnswer3 -> {
                blockMultipleClick()
                clickableButton()
                (((requireParentFragment() as NavHostFragment).parentFragment) as QuizTypeOneFragment)
                    .mCountDownTimer?.cancel()
                checkButtonClickedIsCorrectAnswer(positionWasClicked = 3)
            }

            R.id.llSound -> {
                // A replay tap that comes within DELAY_CLICK_QUIZ of the last recorded click is
                // dropped.
                if (blockMultipleClick()) return
                playSoundOfQuiz()
            }
        }
    }

    // ***** ANIMATION ***** //
    private fun runAnimationForAnswerIsRight() {
        // On the right path, the next-quiz event fires as soon as the zoom animation ends, with no
        // extra wait.
        binding.tvRight.startAnimation(mAnimationZoomInRightWrong)
        mAnimationZoomInRightWrong.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // The label is shown when the animation begins; nothing runs if the fragment has
                // no activity at that moment.
                activity?.runOnUiThread {
                    binding.tvRight.visibility = View.VISIBLE
                }
            }

            override fun onAnimationEnd(animation: Animation) {
                mQuizOneViewModel.mGotoNextQuizTypeOneLiveData.call()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
    }

    private fun runAnimationForAnswerIsWrong() {
        // Besides showing the wrong label, the start callback paints the button at
        // mButtonIsCorrectAnswer with the correct-answer shape, so the user sees which choice was
        // right.
        binding.tvWrong.startAnimation(mAnimationZoomInRightWrong)
        mAnimationZoomInRightWrong.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                activity?.runOnUiThread {
                    binding.tvWrong.visibility = View.VISIBLE
                    when (mButtonIsCorrectAnswer) {
                        0 -> binding.btnAnswer0
                            .setBackgroundResource(R.drawable.shape_rec_correct_answer)
                        1 -> binding.btnAnswer1
                            .setBackgroundResource(R.drawable.shape_rec_correct_answer)
                        2 -> binding.btnAnswer2
                            .setBackgroundResource(R.drawable.shape_rec_correct_answer)
                        else -> binding.btnAnswer3
                            .setBackgroundResource(R.drawable.shape_rec_correct_answer)
                    }
                }
            }

            override fun onAnimationEnd(animation: Animation) {
                // Waits DELAY_WHEN_WRONG_ANSWER before moving on, leaving time to read the
                // highlighted answer. This fragment is passed as the DelayCallback whose
                // afterDelay then fires the next-quiz event.
                Utils.delay(DELAY_WHEN_WRONG_ANSWER, this@QuizTypeOneChildFragment)
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
    }

    /**
     * Clears both flags so the buttons neither take taps nor look active; nothing in this class
     * turns them back on.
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

    private fun playSoundOfQuiz() {
        // A true isSoundGender selects the male recording and false the female one, and a null
        // recording posts nothing. Playback is left to whatever observes mPlaySoundLiveData.
        if ((activity as MainActivity).mMainViewModel.mSessionManager.isSoundGender) {
            mSoundNumberQuiz?.soundMale?.let {
                mMainViewModel.mPlaySoundLiveData.value = it
            }
        } else {
            mSoundNumberQuiz?.soundFemale?.let {
                mMainViewModel.mPlaySoundLiveData.value = it
            }
        }
    }

    private fun blockMultipleClick(): Boolean {
        // mLastClickTime is refreshed only once 700 ms have passed since the last recorded click;
        // true means the click came sooner and is to be ignored.
        if ((SystemClock.elapsedRealtime() - mLastClickTime) < DELAY_CLICK_QUIZ) {
            return true
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    /**
     * correctAnswerPosition defaults to the position found in onViewCreated, so callers pass only
     * the tapped index.
     */
    private fun checkButtonClickedIsCorrectAnswer(
        correctAnswerPosition: Int = mButtonIsCorrectAnswer,
        positionWasClicked: Int
    ) {
        if (correctAnswerPosition == positionWasClicked) {
            // The outcome is stored on the quiz object and also posted, so that an observer of
            // mPlaySoundTrueOrFalseLiveData can play the matching sound.
            mSoundNumberQuiz?.isAnswerIsTrueOrFalse = true
            mMainViewModel.mPlaySoundTrueOrFalseLiveData.value = true
            runAnimationForAnswerIsRight()
        } else {
            mSoundNumberQuiz?.isAnswerIsTrueOrFalse = false
            mMainViewModel.mPlaySoundTrueOrFalseLiveData.value = false
            runAnimationForAnswerIsWrong()
        }
    }

    /**
     * Called back from the delay started after a wrong answer; it raises the same next-quiz event
     * that the right path raises directly.
     */
    override fun afterDelay() {
        mQuizOneViewModel.mGotoNextQuizTypeOneLiveData.call()
    }

    /**
     * Detaches the listeners from the five views and cancels the shared animation. It is reached
     * both from onDestroy and from the QuizOneViewModel event.
     */
    private fun removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow() {
        // Any exception is swallowed, including the one the binding getter throws once _binding is
        // null.
        try {
            removeListenToViews(
                binding.btnAnswer0,
                binding.btnAnswer1,
                binding.btnAnswer2,
                binding.btnAnswer3,
                binding.llSound
            )
            mAnimationZoomInRightWrong.cancel()
        } catch (e: Exception) {

        }

    }
}

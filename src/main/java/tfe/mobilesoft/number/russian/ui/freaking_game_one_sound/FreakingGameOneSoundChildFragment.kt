/*
 * Runs one true-or-false question of the sound quiz: it reads a SoundNumberFreaking from the
 * "data" argument, shows its answer text, plays its female-voice sound and waits for a tap on the
 * true or false button. A tap stops the parent fragment's countdown, locks both buttons and
 * compares the tap with the stored correct position. It then records the result on the model,
 * signals a right or wrong sound and plays a zoom animation. When the animation ends, or after an
 * extra delay for a wrong answer, it fires the shared view model's next-question event. Listener
 * and animation cleanup runs on destroy and whenever that view model asks for it.
 */
package tfe.mobilesoft.number.russian.ui.freaking_game_one_sound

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
import tfe.mobilesoft.number.russian.databinding.FragmentFreakingGameOneSoundChildBinding
import tfe.mobilesoft.number.russian.interfaces.DelayCallback
import tfe.mobilesoft.number.russian.models.SoundNumberFreaking
import tfe.mobilesoft.number.russian.ui.BaseFragment
import tfe.mobilesoft.number.russian.utils.DELAY_CLICK_QUIZ
import tfe.mobilesoft.number.russian.utils.DELAY_WHEN_WRONG_ANSWER
import tfe.mobilesoft.number.russian.utils.FreakingType
import tfe.mobilesoft.number.russian.utils.Logger
import tfe.mobilesoft.number.russian.utils.Utils
import tfe.mobilesoft.number.russian.utils.getFontTypeInFontFolder
import tfe.mobilesoft.number.russian.utils.setFontForTextView
import tfe.mobilesoft.number.russian.viewmodels.FreakingGameViewModel
import tfe.mobilesoft.number.russian.viewmodels.MainViewModel

private const val TAG = "FreakingGameChildFrag"

class FreakingGameOneSoundChildFragment : BaseFragment(), View.OnClickListener, DelayCallback {
    private var _binding: FragmentFreakingGameOneSoundChildBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private val mMainViewModel: MainViewModel by activityViewModels()
    private val mFreakingGameViewModel: FreakingGameViewModel by activityViewModels()
    private var mSoundNumberFreaking: SoundNumberFreaking? = null

    // 1 when the "true" button is the correct answer, 0 when the "false" button is
    private var mButtonIsCorrectAnswer = 0

    /**
     * One Animation instance is shared by both the right and the wrong indicator. It is loaded on
     * first use, which needs an attached context.
     */
    private val mAnimationZoomInRightWrong: Animation by lazy {
        AnimationUtils.loadAnimation(
            requireContext(), R.anim.zoom_in_right_wrong
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 and later use the typed getParcelable overload. If "data" is missing the value
        // stays null, so every later mSoundNumberFreaking?. step is skipped and the correct
        // position falls back to 0.
        mSoundNumberFreaking = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(
                "data", SoundNumberFreaking::class.java
            )
        } else {
            arguments?.getParcelable("data")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFreakingGameOneSoundChildBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Example: freakingIsTrueOrFalse == true gives 1, so only the true button, which passes
        // position 1 in onClick, counts as correct.
        mButtonIsCorrectAnswer = if (mSoundNumberFreaking?.freakingIsTrueOrFalse == true) 1 else 0
        val fontNotoSans = requireContext().getFontTypeInFontFolder(
            mMainViewModel.mSessionManager.isFontType
        )
        mSoundNumberFreaking?.let {
            binding.tvAnswer.text = getString(it.answer)
        }
        // Level 1 always uses the medium Noto Sans font, level 2 uses the font chosen in the
        // session settings, and any other type keeps the layout's font.
        when (mSoundNumberFreaking?.freakingType) {
            FreakingType.FREAKING_TYPE_LEVEL_1.value -> {
                requireContext().setFontForTextView(R.font.notosans_medium, binding.tvAnswer)
            }

            FreakingType.FREAKING_TYPE_LEVEL_2.value -> {
                requireContext().setFontForTextView(fontNotoSans, binding.tvAnswer)
            }

            else -> {}
        }
        // Sets the female-voice sound on the activity-scoped play-sound LiveData, so the question
        // is voiced as soon as the view exists.
        mSoundNumberFreaking?.let {
            mMainViewModel.mPlaySoundLiveData.value = it.soundFemale
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bound to viewLifecycleOwner, so this cleanup request is delivered only while the view
        // exists.
        mFreakingGameViewModel.mRemoveListenerViewChildLiveData.observe(viewLifecycleOwner) {
            removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
        }
        this.listenToViews(
            binding.frameLayoutBtnFalse, binding.frameLayoutBtnTrue, binding.soundQuestion
        )
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Nulls the binding after the super call so the destroyed view hierarchy is not held.
     */
    override fun onDestroyView() {
        Logger.d(
            "TAG:FreakingGameChildFrag", "onDestroyView ${mFreakingGameViewModel.mCount}"
        )
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after onDestroyView has already cleared _binding; the catch in that method absorbs
        // the resulting exception.
        removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
    }

    /**
     * Called through Utils.delay once the wrong-answer pause of DELAY_WHEN_WRONG_ANSWER has
     * passed.
     */
    override fun afterDelay() {
        mFreakingGameViewModel.mGotoNextFreakingLiveData.call()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.frameLayoutBtnFalse -> {
                blockMultipleClick()
                clickableButton()
                // Assumes this fragment is hosted by a NavHostFragment whose parent is
                // FreakingGameOneSoundFragment; any other host makes these casts throw
                // ClassCastException. The countdown is cancelled so it cannot fire after the
                // question is answered.
                val fragment = requireParentFragment() as NavHostFragment
                val fragmentParent = fragment.parentFragment as FreakingGameOneSoundFragment
                fragmentParent.mCountDownTimer?.cancel()
                checkButtonClickedIsCorrectAnswer(positionWasClicked = 0)
            }

            R.id.frameLayoutBtnTrue -> {
                blockMultipleClick()
                clickableButton()
                val fragment = requireParentFragment() as NavHostFragment
                val fragmentParent = fragment.parentFragment as FreakingGameOneSoundFragment
                fragmentParent.mCountDownTimer?.cancel()
                checkButtonClickedIsCorrectAnswer(positionWasClicked = 1)
            }

            // Replays the question sound without locking the buttons, so it can be tapped any
            // number of times.
            R.id.soundQuestion -> {
                mSoundNumberFreaking?.let {
                    mMainViewModel.mPlaySoundLiveData.value = it.soundFemale
                }
            }
        }
    }

    private fun runAnimationForAnswerIsWrong() {
        binding.tvWrong.startAnimation(mAnimationZoomInRightWrong)
        // Because the animation object is shared, each call replaces the listener set by the
        // previous one.
        mAnimationZoomInRightWrong.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                activity?.runOnUiThread {
                    binding.tvWrong.visibility = View.VISIBLE
                }
            }

            override fun onAnimationEnd(animation: Animation) {
                // A wrong answer waits an extra DELAY_WHEN_WRONG_ANSWER after the animation before
                // moving on; a right answer moves on as soon as its animation ends.
                Utils.delay(DELAY_WHEN_WRONG_ANSWER, this@FreakingGameOneSoundChildFragment)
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
                mFreakingGameViewModel.mGotoNextFreakingLiveData.call()
            }

            override fun onAnimationRepeat(animation: Animation) {}

        })
    }

    /**
     * Disabling both buttons after the first tap means only one answer per question reaches
     * checkButtonClickedIsCorrectAnswer.
     */
    private fun clickableButton() {
        binding.frameLayoutBtnFalse.isClickable = false
        binding.frameLayoutBtnTrue.isClickable = false
    }

    private fun blockMultipleClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < DELAY_CLICK_QUIZ) {
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()
    }

    /**
     * Example: mButtonIsCorrectAnswer is 0 and the user taps true (1); 0 != 1, so the answer is
     * stored as false, the wrong sound is signalled and the wrong animation runs.
     */
    private fun checkButtonClickedIsCorrectAnswer(
        correctAnswerPosition: Int = mButtonIsCorrectAnswer,
        positionWasClicked: Int
    ) {
        if (correctAnswerPosition == positionWasClicked) {
            mSoundNumberFreaking?.isAnswerIsTrueOrFalse = true
            mMainViewModel.mPlaySoundTrueOrFalseLiveData.value = true
            runAnimationForAnswerIsRight()
        } else {
            mSoundNumberFreaking?.isAnswerIsTrueOrFalse = false
            mMainViewModel.mPlaySoundTrueOrFalseLiveData.value = false
            runAnimationForAnswerIsWrong()
        }
    }

    /**
     * Called both from onDestroy and when the view model requests it. The empty catch swallows any
     * exception, including one from reading binding after the view is gone, so the cleanup here is
     * best-effort.
     */
    private fun removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow() {
        try {
            removeListenToViews(binding.frameLayoutBtnFalse, binding.frameLayoutBtnTrue)
            mAnimationZoomInRightWrong.cancel()
        } catch (e: Exception) {
        }
    }
}

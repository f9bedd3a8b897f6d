/*
 * Shows one flashcard page for a number. onCreate reads a NumberChart from the fragment arguments,
 * and onViewCreated fills four text views with string resources from it and applies the font
 * chosen in the session manager to the written text. Taps on either card face run a shared pair of
 * animator sets that flip front and back, and mIsBackVisible tracks which face is showing. Taps on
 * the sound frame post a male or female sound to the shared MainViewModel. Listeners and
 * animations are torn down when FlashcardViewModel's live data fires or in onDestroy.
 */
package tfe.mobilesoft.number.russian.ui.flashcard

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Context
import androidx.fragment.app.activityViewModels
import tfe.mobilesoft.number.russian.R
import tfe.mobilesoft.number.russian.activities.MainActivity
import tfe.mobilesoft.number.russian.databinding.FragmentScreenSlidePageBinding
import tfe.mobilesoft.number.russian.models.NumberChart
import tfe.mobilesoft.number.russian.ui.BaseFragment
import tfe.mobilesoft.number.russian.utils.getFontTypeInFontFolder
import tfe.mobilesoft.number.russian.utils.setFontForTextView
import tfe.mobilesoft.number.russian.viewmodels.FlashcardViewModel
import tfe.mobilesoft.number.russian.viewmodels.MainViewModel

class ScreenSlidePageFragment : BaseFragment(), View.OnClickListener {
    private var _binding: FragmentScreenSlidePageBinding? = null
    /**
     * Reading binding throws if it happens before onCreateView runs or after onDestroyView sets
     * _binding to null.
     */
    private val binding get() = _binding!!

    /**
     * The two sets are loaded once from out_animation and in_animation, and flipCard retargets
     * this same pair on every tap.
     */
    private var mSetRightOut: AnimatorSet? = null
    private var mSetLeftIn: AnimatorSet? = null

    /**
     * False means the front face is showing; flipCard toggles it after starting both animations.
     */
    private var mIsBackVisible = false
    private var mNumberFlashcard: NumberChart? = null

    private val mMainViewModel: MainViewModel by activityViewModels()
    private val mFlashcardViewModel: FlashcardViewModel by activityViewModels()

    companion object {
        private const val ARG_PARAM1 = "param1"

        // The chart goes into the arguments bundle, which survives fragment re-creation, so
        // onCreate reads it back from there.
        fun newInstance(numberFlashcard: NumberChart): ScreenSlidePageFragment {
            return ScreenSlidePageFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PARAM1, numberFlashcard)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 added the type-safe getParcelable overload, and older versions use the deprecated
        // one. If the key is missing, mNumberFlashcard stays null and the page keeps its layout
        // defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(ARG_PARAM1, NumberChart::class.java)?.let {
                mNumberFlashcard = it
            }
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<NumberChart>(ARG_PARAM1)?.let {
                mNumberFlashcard = it
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentScreenSlidePageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The chart fields hold string resource ids, resolved with getString. A null field leaves
        // its text view as inflated.
        mNumberFlashcard?.numeralEn?.let { binding.tvNumeral.text = getString(it) }
        mNumberFlashcard?.writtenEn?.let { binding.tvNumberWrittenEn.text = getString(it) }
        mNumberFlashcard?.numberJpIPA?.let { binding.tvNumberIPA.text = getString(it) }
        mNumberFlashcard?.writtenJp?.let { binding.tvNumberWrittenJp.text = getString(it) }

        val fontName = requireContext().getFontTypeInFontFolder(
            mMainViewModel.mSessionManager.isFontType
        )
        // The !! throws if no font name is returned for the stored setting. Only the written-Jp
        // view gets this font.
        requireContext().setFontForTextView(fontName!!, *arrayOf(
            binding.tvNumberWrittenJp
        ))
        // Both steps run before any click can reach flipCard, which needs the loaded sets and the
        // camera distance.
        loadAnimations()
        changeCameraDistance()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Because the observer is tied to viewLifecycleOwner, it stops receiving once the view is
        // destroyed.
        mFlashcardViewModel.mRemoveListenerViewChildLiveData.observe(viewLifecycleOwner) {
            removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
        }

        // Registers this fragment for clicks, so onClick handles all three views.
        this.listenToViews(
            views = arrayOf(
                binding.cardBack,
                binding.cardFront,
                binding.frameLayoutSound
            )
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
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.cardFront, R.id.cardBack -> {
                flipCard()
            }

            R.id.frameLayoutSound -> {
                // Sound taps within 700 ms of the last accepted tap are ignored. For example, taps
                // at 1000, 1500 and 1800 ms: the 1500 tap is dropped, and the 1800 tap passes
                // because it is 800 ms after 1000.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 700L)
                    return
                mLastClickTime = SystemClock.elapsedRealtime()
                // When isSoundGender is true the male clip is chosen, otherwise the female one.
                // The clip value goes to observers of mPlaySoundLiveData.
                if ((activity as MainActivity).mMainViewModel.mSessionManager.isSoundGender) {
                    mNumberFlashcard?.soundMale?.let {
                        mMainViewModel.mPlaySoundLiveData.value = it
                    }
                } else {
                    mNumberFlashcard?.soundFemale?.let {
                        mMainViewModel.mPlaySoundLiveData.value = it
                    }
                }
            }
        }
    }

    private fun changeCameraDistance() {
        // Scaling by density keeps the rotation's perspective in proportion to the screen; at
        // density 2.0 the distance is 24000.
        val distance = 12000 * resources.displayMetrics.density
        binding.cardFront.cameraDistance = distance
        binding.cardBack.cameraDistance = distance
    }

    private fun loadAnimations() {
        mSetRightOut = AnimatorInflater.loadAnimator(context,
            R.animator.out_animation
        ) as AnimatorSet
        mSetLeftIn = AnimatorInflater.loadAnimator(context,
            R.animator.in_animation
        ) as AnimatorSet
    }

    /**
     * The out set always targets the face now showing and the in set the hidden face. Starting
     * both together rotates the two faces at once.
     */
    private fun flipCard() {
        if (mIsBackVisible) {
            mSetRightOut?.setTarget(binding.cardBack)
            mSetLeftIn?.setTarget(binding.cardFront)
            mSetRightOut?.start()
            mSetLeftIn?.start()
            mIsBackVisible = false
        } else if (!mIsBackVisible) {
            mSetRightOut?.setTarget(binding.cardFront)
            mSetLeftIn?.setTarget(binding.cardBack)
            mSetRightOut?.start()
            mSetLeftIn?.start()
            mIsBackVisible = true
        }
    }

    /**
     * Clears view animations and cancels both sets so a half-finished flip stops, and removes this
     * fragment as listener from the same three views registered earlier.
     */
    private fun removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow() {
        try {
            binding.cardBack.clearAnimation()
            binding.cardFront.clearAnimation()

            removeListenToViews(
                views = arrayOf(
                    binding.cardBack,
                    binding.cardFront,
                    binding.frameLayoutSound
                )
            )

            mSetRightOut?.cancel()
            mSetLeftIn?.cancel()
        } catch (e: Exception) {
            // The binding may already be cleared when this runs after onDestroyView
        }
    }
}

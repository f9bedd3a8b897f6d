/*
 * Shows a quiz result in a dialog that cannot be cancelled: the number of correct answers over the
 * list size, a rating bar derived from those two counts, and animated exit and retake buttons. The
 * two counts travel through the arguments bundle set by newInstance and are read back in onCreate,
 * so they survive recreation. The view binding is usable from onCreateView until onDestroyView,
 * and click listeners are attached in onActivityCreated, once the views exist. Each button runs
 * its host-supplied callback and then dismisses the dialog.
 */
package tfe.mobilesoft.number.russian.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import tfe.mobilesoft.number.russian.R
import tfe.mobilesoft.number.russian.databinding.FragmentDialogResultBinding
import tfe.mobilesoft.number.russian.utils.Logger
import tfe.mobilesoft.number.russian.utils.Utils

class ResultDialogFragment : AppCompatDialogFragment(),
    View.OnClickListener {

    /**
     * Correct-answer count and total question count, filled from the arguments in onCreate; both
     * stay 0 if the arguments or keys are absent.
     */
    private var mTrueAnswer = 0
    private var mListSize = 0

    private var mAnimBtnGo: Animation? = null

    private var _binding: FragmentDialogResultBinding? = null
    /**
     * Non-null view of _binding; throws if read before onCreateView or after onDestroyView sets it
     * back to null.
     */
    private val binding get() = _binding!!

    /**
     * The host sets these before showing the dialog, and the empty defaults mean a button only
     * closes it. They are not saved in the arguments, so after recreation they revert to the
     * defaults until set again.
     */
    var onClickRetake: (Unit) -> Unit = {}
    var onClickExit: (Unit) -> Unit = {}

    companion object {
        private const val TAG = "ResultDialogFrag"

        private const val sINTENT_TOTAL_SCORE = "totalScore"
        private const val sINTENT_TOTAL_ALPHABET = "totalAlphabet"

        /**
         * Packs both counts into the arguments bundle, e.g. newInstance(7, 10) stores 7 under
         * totalScore and 10 under totalAlphabet.
         */
        fun newInstance(trueAnswer: Int, listSize: Int): ResultDialogFragment {
            return ResultDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(sINTENT_TOTAL_SCORE, trueAnswer)
                    putInt(sINTENT_TOTAL_ALPHABET, listSize)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mTrueAnswer = arguments?.getInt(sINTENT_TOTAL_SCORE) ?: 0
        mListSize = arguments?.getInt(sINTENT_TOTAL_ALPHABET) ?: 0

        setStyle(STYLE_NO_TITLE, R.style.ResultDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AppCompatDialog(context, R.style.ResultDialog)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentDialogResultBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses and outside taps no longer dismiss the dialog, so the two buttons are the
        // only way out.
        isCancelable = false

        Logger.d("TAG:$TAG", "onViewCreated")

        //Now set animation styles to the dialog
        val window = dialog?.window
        val wlp = window?.attributes
        wlp?.windowAnimations = R.style.ResultDialog

        // For 7 correct out of 10, this shows 7, then the separator string, then 10.
        binding.tvScoreValue.text = StringBuilder().append(mTrueAnswer).append(getString(R.string.separator)).append(mListSize)

        // The rating comes from Utils.countRating, fed the same two counts as the score text.
        binding.ratingBar.rating = Utils.countRating(mTrueAnswer, mListSize)

        mAnimBtnGo = AnimationUtils.loadAnimation(context, R.anim.result_btn_go_alpha)

        binding.btnExit.startAnimation(mAnimBtnGo)
        binding.btnRetake.startAnimation(mAnimBtnGo)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The listeners are attached here, after onViewCreated, so the binding already holds both
        // buttons; onClick tells them apart by view id.
        binding.btnExit.setOnClickListener(this)
        binding.btnRetake.setOnClickListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        try {
            binding.btnExit.clearAnimation()
            binding.btnRetake.clearAnimation()
            mAnimBtnGo = null

            binding.btnExit.setOnClickListener(null)
            binding.btnRetake.setOnClickListener(null)
        } catch (e: Exception) {
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnExit -> {
                // The callback runs before dismiss, so the host reacts while the dialog is still
                // attached.
                onClickExit.invoke(Unit)
                dismiss()
            }
            R.id.btnRetake -> {
                onClickRetake.invoke(Unit)
                dismiss()
            }
        }
    }
}

/*
 * Lists the NumberChart items given to newInstance and passes each item's gestures to the view
 * model shared with the activity. The list goes into the fragment arguments as parcelables.
 * onCreateView reads it back and builds a RecyclerView in code, with this fragment as the
 * adapter's listener. A tap posts the item's sound resource id. A long press resolves the string
 * resource, puts it on the clipboard and posts it as toast text.
 */
package tfe.mobilesoft.number.russian.ui.reference_chart

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tfe.mobilesoft.number.russian.adapters.NumberChartAdapter
import tfe.mobilesoft.number.russian.interfaces.IAdapterListener
import tfe.mobilesoft.number.russian.models.NumberChart
import tfe.mobilesoft.number.russian.ui.BaseFragment
import tfe.mobilesoft.number.russian.utils.getClipboardManager
import tfe.mobilesoft.number.russian.viewmodels.MainViewModel

/**
 * The reference chart's page: every number in a list. A tap plays the number, a long press copies
 * its Russian word.
 */
class NumbersFragment : BaseFragment(), IAdapterListener {
    /**
     * Scoped to the activity through activityViewModels, so values posted here reach the same
     * MainViewModel instance that the activity observes.
     */
    private val mMainViewModel: MainViewModel by activityViewModels()

    companion object {
        private const val ARG_NUMBERS = "numbers"

        fun newInstance(listNumber: ArrayList<NumberChart>): NumbersFragment {
            return NumbersFragment().apply {
                arguments = Bundle().apply {
                    // Kept in arguments because the FragmentManager restores arguments when it
                    // recreates the fragment with the no-argument constructor.
                    putParcelableArrayList(ARG_NUMBERS, listNumber)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // From API 33 the typed overload is used, and older versions need the deprecated one.
        // Missing arguments or a missing key give an empty list, so the chart shows no rows
        // instead of failing.
        val listNumber = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList(ARG_NUMBERS, NumberChart::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelableArrayList(ARG_NUMBERS)
        } ?: ArrayList()
        // There is no layout file: the RecyclerView itself is the fragment's root view.
        return RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = NumberChartAdapter(listNumber, this@NumbersFragment)
        }
    }

    override fun onClickItemListener(resIdSound: Int) {
        // setValue must run on the main thread, which is where item click callbacks arrive.
        mMainViewModel.mPlaySoundAndDisplayInterstitialLiveData.value = resIdSound
    }

    override fun onLongClickItemListener(idStringRes: Int) {
        val word = getString(idStringRes)
        // The word serves as both the clip's label and its text.
        requireContext().getClipboardManager().setPrimaryClip(ClipData.newPlainText(word, word))
        mMainViewModel.mToastShortLiveData.value = word
    }
}

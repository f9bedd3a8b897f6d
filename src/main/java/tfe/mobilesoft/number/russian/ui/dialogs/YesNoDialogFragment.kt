/*
 * Asks a confirm-or-cancel question in an AlertDialog whose message is a string resource id passed
 * through newInstance. The id rides in the arguments bundle and is read in onCreateDialog, so it
 * survives recreation, but the confirm callback does not and reverts to its empty default. Only
 * the positive button invokes the callback before dismissing; the negative button just closes the
 * dialog.
 */
package tfe.mobilesoft.number.russian.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import tfe.mobilesoft.number.russian.R

class YesNoDialogFragment : AppCompatDialogFragment() {

    companion object {
        fun newInstance(title: Int): YesNoDialogFragment {
            return YesNoDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt("title", title)
                }
            }
        }
    }

    /**
     * Called with Unit when OK is pressed; the default does nothing.
     */
    var onYesNoDialogFragmentInteraction: (Unit) -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.alert_dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws if the fragment was built without any arguments; a missing key
        // yields 0.
        val title = requireArguments().getInt("title")

        return AlertDialog.Builder(requireContext(), R.style.alert_dialog)
            .setMessage(title)
            .setPositiveButton(R.string.ok) { dialog: DialogInterface, which: Int ->
                onYesNoDialogFragmentInteraction.invoke(Unit)
                dismiss()
            }
            .setNegativeButton(R.string.cancel) { dialog: DialogInterface, which: Int ->
                dismiss()
            }
            .create()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //Now set animation styles to the dialog
        val window = dialog?.window
        val wlp = window?.attributes
        wlp?.windowAnimations = R.style.alert_dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
    }
}

/*
 * Shows a dialog without a title bar, styled by R.style.alert_dialog, and fills its app name and
 * version texts once the view exists. The binding lives only between onCreateView and
 * onDestroyView.
 */
package tfe.mobilesoft.number.russian.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import tfe.mobilesoft.number.russian.BuildConfig
import tfe.mobilesoft.number.russian.R
import tfe.mobilesoft.number.russian.databinding.FragmentDialogAboutBinding

/**
 * The main menu's about-us dialog: app name, version and licence.
 */
class AboutUsDialogFragment : AppCompatDialogFragment() {
    private var _binding: FragmentDialogAboutBinding? = null
    /**
     * The !! operator throws if binding is read before onCreateView or after onDestroyView, when
     * _binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate because the style must be set before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.alert_dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDialogAboutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvAppName.text = getString(R.string.app_name)
        // The build's version name is passed as the format argument of the version string.
        binding.tvVersion.text = getString(R.string.version, BuildConfig.VERSION_NAME)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

/*
 * Base for the app's activities, giving each a shared MainViewModel, a parent navigation
 * controller for subclasses to assign, a helper that attaches one click listener to many views,
 * and intents that open the app's store listing or an email draft. The view model is built lazily
 * from the application's repository. The navigation controller must be set before any subclass
 * code reads it.
 */
package tfe.mobilesoft.number.russian.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import tfe.mobilesoft.number.russian.MyApp
import tfe.mobilesoft.number.russian.R
import tfe.mobilesoft.number.russian.viewmodels.MainViewModel

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Created lazily on first access and scoped to this activity; the factory runs only when no
     * instance exists yet, and the cast requires the application class to be MyApp.
     */
    val mMainViewModel: MainViewModel by viewModels {
        (application as MyApp).run {
            MainViewModel.MainViewModelFactory(
                application, this.appContainer.trivialDriveRepository
            )
        }
    }

    /**
     * Must be assigned before first use, for example before an ad callback in BaseAdsActivity
     * calls navigateUp, or an UninitializedPropertyAccessException is thrown.
     */
    protected lateinit var mNavControllerParent: NavController

    /**
     * Inside this extension, this is the listener, so listener.listenToViews(a, b) gives both
     * views the same listener; passing no views does nothing.
     */
    protected fun View.OnClickListener.listenToViews(vararg views: View) {
        for (view in views) {
            view.setOnClickListener(this)
        }
    }

    fun rateApp(packageName: String) {

        val uri = Uri.parse("market://details?id=$packageName")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // These flags open the store as its own document and task and keep it out of this app's
        // back stack once left.
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )
        // If no app handles the market scheme, startActivity throws, and the same listing is
        // opened as a web page instead.
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    fun sendMail() {
        val emailIntent = Intent(Intent.ACTION_SEND)
        // The rfc822 type limits the chooser to apps that handle email; EXTRA_EMAIL takes an array
        // of recipients, here one.
        emailIntent.type = "message/rfc822"
        emailIntent.putExtra(
            Intent.EXTRA_EMAIL,
            arrayOf(getString(R.string.mail))
        )
        emailIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            getString(R.string.send_mail_subject)
        )
        try {
            startActivity(Intent.createChooser(emailIntent, "Send Email using:"))
        } catch (e: ClassNotFoundException) {
        }
    }
}

/*
 * Provides typed getters for system services, a connectivity check, and two guards around
 * Navigation component calls. safeNavigateFromNavController navigates only while the calling
 * fragment is the current destination. navigateSafe skips an action whose target is already
 * current and swallows any exception thrown during the lookup or the navigation.
 */
package tfe.mobilesoft.number.russian.utils

import android.content.ClipboardManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController

fun Context.getClipboardManager(): ClipboardManager {
    return this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
}

fun Context.getConnectivityManager(): ConnectivityManager {
    return this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
}

/**
 * True while the active network is connected.
 */
@Suppress("DEPRECATION")
fun Context.isNetworkAvailable(): Boolean {
    return getConnectivityManager().activeNetworkInfo?.isConnected == true
}

fun Fragment.safeNavigateFromNavController(
    directions: NavDirections,
) {
    findNavController().run {
        currentDestination?.let { currentDestinationNav ->
            if (currentDestinationNav is FragmentNavigator.Destination) {
                // Class names are compared, so a fragment that is not the current destination, or
                // a destination of another navigator type, leads to no navigation.
                if (this@safeNavigateFromNavController.javaClass.name == currentDestinationNav.className) {
                    navigate(directions)
                }
            } else if (currentDestinationNav is DialogFragmentNavigator.Destination) {
                if (this@safeNavigateFromNavController.javaClass.name == currentDestinationNav.className) {
                    navigate(directions)
                }
            }
        }
    }
}

fun NavController.navigateSafe(
    @IdRes resId: Int, args: Bundle? = null,
    navOptions: NavOptions? = null, navExtras: Navigator.Extras? = null
) {
    try {
        // The action is looked up on the current destination first, then on the graph. If neither
        // has it, or it targets the current destination's id, navigate is not called.
        val action = currentDestination?.getAction(resId) ?: graph.getAction(resId)
        if (action != null && currentDestination?.id != action.destinationId) {
            navigate(resId, args, navOptions, navExtras)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

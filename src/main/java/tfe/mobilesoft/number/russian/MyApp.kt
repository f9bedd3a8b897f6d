package tfe.mobilesoft.number.russian

import android.app.Application
import tfe.mobilesoft.number.russian.billingrepo.TrivialDriveRepository

/**
 * Builds the objects that live as long as the process; the activities reach them through
 * appContainer.
 */
class MyApp : Application() {
    lateinit var appContainer: AppContainer

    override fun onCreate() {
        super.onCreate()
        appContainer = AppContainer(this)
    }
}

class AppContainer(application: Application) {
    val trivialDriveRepository = TrivialDriveRepository(application)
}

/*
 * Hosts the app's navigation graph and turns view-model events into sounds, snackbars, toasts,
 * navigation and interstitial ads. onCreate wires everything once, in this order: it binds the
 * layout, resolves the nav controller, builds the sound pool, then registers observers on the
 * billing and main view models. From then on, other screens only post LiveData values and this
 * activity reacts to them. Purchase flags decide whether an interstitial is kept loaded, and the
 * ad observer shows one only when the conditions for the event type hold. Sounds are loaded into
 * mSoundPoolMap on first request, played from onLoadComplete that first time, and played straight
 * from the cached sample id afterwards.
 */
package tfe.mobilesoft.number.russian.activities

import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.os.SystemClock
import android.widget.Toast
import androidx.navigation.findNavController
import com.google.android.material.snackbar.Snackbar
import tfe.mobilesoft.number.russian.R
import tfe.mobilesoft.number.russian.databinding.ActivityMainBinding
import tfe.mobilesoft.number.russian.utils.DELAY_CLICK_CHART
import tfe.mobilesoft.number.russian.utils.INTERSTITIAL_INTERVAL
import tfe.mobilesoft.number.russian.utils.InterstitialAds
import tfe.mobilesoft.number.russian.utils.LIMIT_CLICK_SHOW_INTERSTITIAL
import tfe.mobilesoft.number.russian.utils.Logger
import tfe.mobilesoft.number.russian.utils.countClickToShowInterstitialAds
import tfe.mobilesoft.number.russian.utils.lastTimeShowInterstitial

/**
 * Log tag for this file, written as "TAG:MainActivity" in log calls. It is private, like the tag
 * of BaseAdsActivity in this package, so the two do not clash.
 */
private const val TAG = "MainActivity"

/**
 * Implements OnLoadCompleteListener so that the first request for a sound, which only starts
 * loading it, still ends in playback once SoundPool finishes loading.
 */
class MainActivity : BaseHasSoundActivity(), SoundPool.OnLoadCompleteListener {

    /**
     * Assigned at the start of onCreate; the snackbar observers use its activityMain view, so
     * nothing may touch it before inflation.
     */
    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must follow setContentView, because the nav host is looked up by view id in the layout
        // just set. The destination listener and the ad and upgrade observers all use this
        // controller.
        mNavControllerParent = findNavController(R.id.nav_host_fragment)
        // Runs before any observer is registered, so the pool and its load listener already exist
        // when the first sound event arrives.
        initSoundPool()

        //billing
        lifecycle.addObserver(mMainViewModel.getBillingLifecycleObserver())
        // A true value drops the held interstitial, so both ad branches below see null. Chart
        // clicks then show no ad, and leaving a quiz or flashcard navigates straight up. False or
        // null, with null treated as false, loads an ad, and the resolved flag is written back
        // through setPurchasedPremium.
        mMakePurchaseViewModel.isPremiumLiveData.observe(this) {
            Logger.d("TAG:$TAG", " mMakePurchaseViewModel.isPremiumLiveData.observe")
            it?.let { isPurchasedPremium ->
                if (isPurchasedPremium) {
                    Logger.d("TAG:$TAG", " mMakePurchaseViewModel.isPremiumLiveData.observe = true")
                    mInterstitialAd = null
                } else {
                    Logger.d("TAG:$TAG", " mMakePurchaseViewModel.isPremiumLiveData.observe = false")
                    loadInterstitialAds()
                }

                mMakePurchaseViewModel.setPurchasedPremium(isPurchasedPremium)
            } ?: apply {
                Logger.d("TAG:$TAG", " mMakePurchaseViewModel.isPremiumLiveData.observe run?: else")
                loadInterstitialAds()
                mMakePurchaseViewModel.setPurchasedPremium(false)
            }
        }

        //billing
        mMakePurchaseViewModel.isProLiveData.observe(this) {
            // Same handling as the premium observer, applied to the pro flag through
            // setPurchasedPro. Each of the two observers acts only on its own flag and does not
            // check the other.
            Logger.d("TAG:$TAG", " mMakePurchaseViewModel.isProLiveData.observe")
            it?.let { isPurchasedPremium ->
                if (isPurchasedPremium) {
                    Logger.d("TAG:$TAG", " mMakePurchaseViewModel.isProLiveData.observe = true")
                    mInterstitialAd = null
                } else {
                    Logger.d("TAG:$TAG", " mMakePurchaseViewModel.isProLiveData.observe = false")
                    loadInterstitialAds()
                }


                mMakePurchaseViewModel.setPurchasedPro(isPurchasedPremium)
            } ?: apply {
                Logger.d("TAG:$TAG", " mMakePurchaseViewModel.isProLiveData.observe run?: else")
                loadInterstitialAds()
                mMakePurchaseViewModel.setPurchasedPro(false)
            }
        }

        mMainViewModel.mPlaySoundLiveData.observe(this) { resIdSound ->
            Logger.d("TAG:$TAG", "mMainViewModel.mPlaySoundLiveData.observe")
            onPlaySound(resIdSound)
        }

        mMainViewModel.mPlaySoundAndDisplayInterstitialLiveData.observe(this) { resIdSound ->
            onPlaySoundAndDisplayInterstitial(resIdSound)
        }

        mMainViewModel.mPlaySoundTrueOrFalseLiveData.observe(this) { isAnswerTrueOrFalse ->
            Logger.d("TAG:$TAG", "mMainViewModel.mPlaySoundTrueOrFalseLiveData.observe")
            playSound(isAnswerTrueOrFalse)
        }

        mMainViewModel.mSnackBarLongLiveData.observe(this) {
            Logger.d("TAG:$TAG", "mMainViewModel.mSnackBarLongLiveData.observe")
            Snackbar.make(binding.activityMain, it, Snackbar.LENGTH_LONG).show()
        }

        mMainViewModel.mSnackBarShortLiveData.observe(this) {
            Logger.d("TAG:$TAG", "mMainViewModel.mSnackBarShortLiveData.observe")
            Snackbar.make(binding.activityMain, it, Snackbar.LENGTH_SHORT).show()
        }

        // The payload may be literal text or a string resource id; a value of any other type is
        // ignored without a toast.
        mMainViewModel.mToastShortLiveData.observe(this) {
            Logger.d("TAG:$TAG", "mMainViewModel.mToastShortLiveData.observe")
            when (it) {
                is String -> Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                is Int -> Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        }

        // The time is read once per event and compared with lastTimeShowInterstitial. The branch
        // chosen depends on mTypeInterstitialAd, and other types do nothing.
        mMainViewModel.mShowInterstitialAd.observe(this) {
            val currentTime = SystemClock.elapsedRealtime()
            when (mMainViewModel.mTypeInterstitialAd) {
                InterstitialAds.CLICK_REFERENCE_CHART -> {
                    // All three conditions must hold for a chart click to show an ad. For example,
                    // with a limit of 3, the third counted click is the first that can show one,
                    // and only if INTERSTITIAL_INTERVAL ms have passed since
                    // lastTimeShowInterstitial and an ad is loaded.
                    countClickToShowInterstitialAds++
                    if (countClickToShowInterstitialAds >= LIMIT_CLICK_SHOW_INTERSTITIAL && currentTime - lastTimeShowInterstitial >= INTERSTITIAL_INTERVAL && mInterstitialAd != null) {
                        showInterstitialAndAdsListener()
                    }
                }
                InterstitialAds.AFTER_EXIT_QUIZ, InterstitialAds.AFTER_EXIT_FLASHCARD -> {
                    // If the last ad was too recent or no ad is loaded, the screen is left at
                    // once. Otherwise the ad is shown, and this branch does not call navigateUp
                    // itself.
                    if (currentTime - lastTimeShowInterstitial < INTERSTITIAL_INTERVAL || mInterstitialAd == null) {
                        mNavControllerParent.navigateUp()
                    } else {
                        showInterstitialAndAdsListener()
                    }
                }
                else -> {}
            }
        }

        mMainViewModel.mShowUpgradeAppBottomSheetFragment.observe(this) {
            Logger.d("TAG:$TAG", "mShowUpgradeAppBottomSheetFragment.observe")
            mNavControllerParent.navigate(R.id.nav_upgrade_app)
        }

        // Every branch only logs the destination together with the nav host's child back-stack
        // count and fragment count. Navigation is not changed here, and destinations not listed
        // are ignored.
        mNavControllerParent.addOnDestinationChangedListener { controller, destination, arguments ->
            when (destination.id) {
                R.id.nav_main -> {
                    Logger.d("TAG:$TAG", "addOnDestinationChangedListener -> nav_main ")
                    supportFragmentManager.findFragmentById(R.id.nav_host_fragment).let {
                        Logger.d("TAG:$TAG", "addOnDestinationChangedListener -> nav_main backStackEntryCount ${it?.childFragmentManager?.backStackEntryCount} fragmentsize = ${it?.childFragmentManager?.fragments?.size}")
                    }
                }
                R.id.nav_introduce -> {
                    Logger.d("TAG:$TAG", "addOnDestinationChangedListener -> nav_introduce ")
                    supportFragmentManager.findFragmentById(R.id.nav_host_fragment).let {
                        Logger.d("TAG:$TAG", "addOnDestinationChangedListener -> nav_introduce backStackEntryCount ${it?.childFragmentManager?.backStackEntryCount} fragmentsize = ${it?.childFragmentManager?.fragments?.size}")
                    }
                }
                R.id.nav_reference_chart -> {
                    Logger.d("TAG:$TAG", "addOnDestinationChangedListener -> nav_reference_chart ")
                    supportFragmentManager.findFragmentById(R.id.nav_host_fragment).let {
                        Logger.d("TAG:$TAG", "addOnDestinationChangedListener -> nav_reference_chart backStackEntryCount ${it?.childFragmentManager?.backStackEntryCount} fragmentsize = ${it?.childFragmentManager?.fragments?.size}")
                    }
                }
                R.id.nav_quiz_type_one -> {
                    Logger.d("TAG:$TAG", "addOnDestinationChangedListener -> nav_quiz_type_one ")
                    supportFragmentManager.findFragmentById(R.id.nav_host_fragment).let {
                        Logger.d("TAG:$TAG", "addOnDestinationChangedListener -> nav_quiz_type_one backStackEntryCount ${it?.childFragmentManager?.backStackEntryCount} fragmentsize = ${it?.childFragmentManager?.fragments?.size}")
                    }
                }
                R.id.nav_quiz_type_two -> {
                    Logger.d("TAG:$TAG", "addOnDestinationChangedListener -> nav_quiz_type_two ")
                    supportFragmentManager.findFragmentById(R.id.nav_host_fragment).let {
                        Logger.d("TAG:$TAG", "addOnDestinationChangedListener -> nav_quiz_type_two backStackEntryCount ${it?.childFragmentManager?.backStackEntryCount} fragmentsize = ${it?.childFragmentManager?.fragments?.size}")
                    }
                }
                R.id.nav_flashcard -> {
                    Logger.d("TAG:$TAG", "addOnDestinationChangedListener -> nav_flashcard ")
                    supportFragmentManager.findFragmentById(R.id.nav_host_fragment).let {
                        Logger.d("TAG:$TAG", "addOnDestinationChangedListener -> nav_flashcard backStackEntryCount ${it?.childFragmentManager?.backStackEntryCount} fragmentsize = ${it?.childFragmentManager?.fragments?.size}")
                    }
                }
                R.id.nav_setting -> {
                    Logger.d("TAG:$TAG", "addOnDestinationChangedListener -> nav_setting ")
                    supportFragmentManager.findFragmentById(R.id.nav_host_fragment).let {
                        Logger.d("TAG:$TAG", "addOnDestinationChangedListener -> nav_setting backStackEntryCount ${it?.childFragmentManager?.backStackEntryCount} fragmentsize = ${it?.childFragmentManager?.fragments?.size}")
                    }
                }
                R.id.nav_about_us -> {
                    Logger.d("TAG:$TAG", "addOnDestinationChangedListener -> nav_about_us ")
                    supportFragmentManager.findFragmentById(R.id.nav_host_fragment).let {
                        Logger.d("TAG:$TAG", "addOnDestinationChangedListener -> nav_about_us backStackEntryCount ${it?.childFragmentManager?.backStackEntryCount} fragmentsize = ${it?.childFragmentManager?.fragments?.size}")
                    }
                }
            }
        }
    }

    override fun onLoadComplete(soundPool: SoundPool, sampleId: Int, status: Int) {
        // Status 0 is SoundPool's success code, and every sample that finishes loading is played,
        // whichever method started the load. On a failed load nothing plays, but the map still
        // holds the id returned by load, so later requests call play with that id.
        if (status == 0) {
            mSoundPool.play(sampleId, volumeSystem, volumeSystem, 1, 0, 1f)
        }
    }

    /**
     * Returns early when fewer than DELAY_CLICK_CHART ms have passed since mLastClickTime. For
     * example, a second tap 100 ms after the first is dropped whenever that delay exceeds 100.
     * mLastClickTime is also used by onPlaySoundAndDisplayInterstitial, so a tap on either path
     * blocks the other.
     */
    private fun onPlaySound(resIdSound: Int) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < DELAY_CLICK_CHART) return
        mLastClickTime = SystemClock.elapsedRealtime()
        // The first request only starts loading and caches the sample id, and the sound is heard
        // from onLoadComplete. Later requests play the cached id directly at the system volume,
        // with no loop and normal rate.
        if (mSoundPoolMap.containsKey(resIdSound)) {
            mSoundPoolMap[resIdSound]?.let {
                mSoundPool.play(it, volumeSystem, volumeSystem, 1, 0, 1f)
            }
        } else {
            mSoundPoolMap[resIdSound] = mSoundPool.load(this, resIdSound, 1)
        }
    }

    /**
     * Same debounce and load-or-play caching as onPlaySound, followed by a request for a
     * reference-chart interstitial.
     */
    private fun onPlaySoundAndDisplayInterstitial(resIdSound: Int) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < DELAY_CLICK_CHART) return
        mLastClickTime = SystemClock.elapsedRealtime()
        if (mSoundPoolMap.containsKey(resIdSound)) {
            mSoundPoolMap[resIdSound]?.let {
                mSoundPool.play(it, volumeSystem, volumeSystem, 1, 0, 1f)
            }
        } else {
            mSoundPoolMap[resIdSound] = mSoundPool.load(this, resIdSound, 1)
        }
        // Reached only after the debounce passes, so rapid repeat taps neither replay the sound
        // nor reach doDisplayInterstitialAds.
        mMainViewModel.doDisplayInterstitialAds(InterstitialAds.CLICK_REFERENCE_CHART)
    }

    /**
     * Chooses R.raw.correct for true and R.raw.wrong for false, with the same load-then-play
     * caching as onPlaySound. It has no debounce and does not touch mLastClickTime, so every
     * answer is voiced.
     */
    private fun playSound(isAnswerTrueOrFalse: Boolean) {
        if (isAnswerTrueOrFalse) {
            if (mSoundPoolMap.containsKey(R.raw.correct)) {
                mSoundPoolMap[R.raw.correct]?.let {
                    mSoundPool.play(it, volumeSystem, volumeSystem, 1, 0, 1f)
                }
            } else {
                mSoundPoolMap[R.raw.correct] = mSoundPool.load(this, R.raw.correct, 1)
            }
        } else if (!isAnswerTrueOrFalse) {
            if (mSoundPoolMap.containsKey(R.raw.wrong)) {
                mSoundPoolMap[R.raw.wrong]?.let {
                    mSoundPool.play(it, volumeSystem, volumeSystem, 1, 0, 1f)
                }
            } else {
                mSoundPoolMap[R.raw.wrong] = mSoundPool.load(this, R.raw.wrong, 1)
            }
        }
    }

    private fun initSoundPool() {
        // Routes the hardware volume keys to the music stream while this activity is in front.
        volumeControlStream = AudioManager.STREAM_MUSIC
        createSoundPoolWithBuilder()
        // Attached after createSoundPoolWithBuilder, which is called just before the listener is
        // set on mSoundPool. Without the listener, sounds requested for the first time would load
        // but never play.
        mSoundPool.setOnLoadCompleteListener(this)
    }
}

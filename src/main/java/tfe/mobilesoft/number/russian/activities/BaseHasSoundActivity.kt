/*
 * Adds a SoundPool for playing short sounds. A subclass creates it through either the legacy
 * constructor or the builder, and must do so before onDestroy, which releases it. mSoundPoolMap is
 * an integer map kept for subclasses, and volumeSystem gives the current music volume as a
 * fraction.
 */
package tfe.mobilesoft.number.russian.activities

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import java.util.HashMap

abstract class BaseHasSoundActivity : BaseAdsActivity() {
    protected lateinit var mSoundPool: SoundPool
    protected var mSoundPoolMap: HashMap<Int, Int> = hashMapOf()

    /**
     * The float division keeps the fraction: a current index of 7 and a maximum of 15 give about
     * 0.47, where integer division would give 0.
     */
    protected val volumeSystem: Float get() {
        val am = getSystemService(AUDIO_SERVICE) as AudioManager
        // Current volume Index of particular stream type.
        val streamVolumeCurrent: Int = am.getStreamVolume(AudioManager.STREAM_MUSIC)
        // Get the maximum volume index for a particular stream type.
        val streamVolumeMax: Int = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // Volume (0 --> 1)
        return (streamVolumeCurrent / streamVolumeMax.toFloat())
    }

    /**
     * Sets the stream limit to 500 and the sample quality to 0, and plays on the music stream.
     */
    protected fun createSoundPoolWithConstructor() {
        mSoundPool = SoundPool(
            500,
            AudioManager.STREAM_MUSIC,
            0
        )
    }

    protected fun createSoundPoolWithBuilder() {
        val attrs = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        // Uses game and sonification attributes with the same 500-stream limit as the constructor
        // version.
        mSoundPool = SoundPool.Builder()
            .setAudioAttributes(attrs)
            .setMaxStreams(500)
            .build()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The load listener is cleared before release so no load callback arrives after the pool
        // is freed.
        mSoundPool.setOnLoadCompleteListener(null)
        mSoundPool.release()
    }
}

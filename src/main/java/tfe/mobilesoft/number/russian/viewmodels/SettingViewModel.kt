/*
 * Loads stored settings from a SessionManager once, at creation, and copies each into its own
 * MutableLiveData so observers get the saved values straight away; nothing here writes changes
 * back.
 */
package tfe.mobilesoft.number.russian.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import tfe.mobilesoft.number.russian.utils.Logger
import tfe.mobilesoft.number.russian.utils.SessionManager

class SettingViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Built from the Application context, which outlives any activity observing this ViewModel.
     */
    val mSessionManager = SessionManager(application)

    val mShuffleFlashcardLiveData = MutableLiveData<Boolean>()
    val mSoundVersionFemaleOrMaleLiveData = MutableLiveData<Boolean>()
    /**
     * The difficulty holders take Long and the type holders Int, to match the SessionManager
     * properties that fill them.
     */
    val mDifficultyQuizLiveData = MutableLiveData<Long>()
    val mDifficultyFreakingLiveData = MutableLiveData<Long>()
    val mQuizTypeLiveData = MutableLiveData<Int>()
    val mFreakingTypeLiveData = MutableLiveData<Int>()
    val mFontTypeLiveData = MutableLiveData<Int>()
    val mLearningTypeLiveData = MutableLiveData<Int>()

    /**
     * Uses the value setter, so it must run on the main thread.
     */
    init {
        Logger.d("TAG:SettingViewModel", "init")
        mShuffleFlashcardLiveData.value = mSessionManager.isShuffleFlashcard
        mSoundVersionFemaleOrMaleLiveData.value = mSessionManager.isSoundGender
        mDifficultyQuizLiveData.value = mSessionManager.isQuizDifficulty
        mDifficultyFreakingLiveData.value = mSessionManager.isFreakingDifficulty
        mQuizTypeLiveData.value = mSessionManager.isQuizType
        mFreakingTypeLiveData.value = mSessionManager.isFreakingType
        mFontTypeLiveData.value = mSessionManager.isFontType
        mLearningTypeLiveData.value = mSessionManager.isLearningType
    }
}

/*
 * Stores user settings in one private SharedPreferences file named by PREF_NAME. A single editor
 * is created in init and reused by every setter. Each setter puts one key and calls commit, which
 * writes to disk on the calling thread. Each getter reads its key from the preferences and returns
 * a fixed default when the key has never been written, so a fresh install sees LEVEL_EASY,
 * QUIZ_TYPE_LEVEL_1, LEARNING_QUIZ and false flags.
 */
package tfe.mobilesoft.number.russian.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * A general class to store and retrieve data in shared preference
 */
class SessionManager(context: Context) {
    // Shared Preferences reference
    private val pref: SharedPreferences
    // Editor reference for Shared preferences
    private val editor: SharedPreferences.Editor
    // Shared pref mode
    private var PRIVATE_MODE = 0

    init {
        pref = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE)
        // The editor lives as long as this object; because it is shared, a commit from any setter
        // also writes whatever other puts are still pending on it.
        editor = pref.edit()
        editor.apply()
    }

    /**
     * Becomes true only through createLoginSession; no method here sets it back to false.
     */
    val isLoggedIn: Boolean
        get() = pref.getBoolean(IS_LOGIN, false)

    fun createLoginSession() {
        editor.putBoolean(IS_LOGIN, true)

        // commit changes
        editor.commit()
    }

    fun setClickRateApp(status: Boolean) {
        editor.putBoolean(IS_CLICK_RATE_APP, status)

        // commit changes
        editor.commit()
    }

    val isClickRateApp: Boolean
        get() = pref.getBoolean(IS_CLICK_RATE_APP, false)

    fun setShuffleFlashcard(status: Boolean) {
        editor.putBoolean(SHUFFLE_FLASHCARD, status)

        // commit changes
        editor.commit()
    }

    val isShuffleFlashcard: Boolean
        get() = pref.getBoolean(SHUFFLE_FLASHCARD, false)

    fun setDifficultyQuiz(status: Long) {
        editor.putLong(DIFFICULTY_QUIZ, status)

        // commit changes
        editor.commit()
    }

    /**
     * Returns 12000, the LEVEL_EASY value, when never set; any Long written with setDifficultyQuiz
     * comes back unchanged, even one matching no QuizDifficultyLevel.
     */
    val isQuizDifficulty: Long
        get() = pref.getLong(DIFFICULTY_QUIZ, QuizDifficultyLevel.LEVEL_EASY.value)

    fun setQuizType(status: Int) {
        editor.putInt(QUIZ_TYPE, status)

        // commit changes
        editor.commit()
    }

    /**
     * Defaults to 0, the value of QUIZ_TYPE_LEVEL_1.
     */
    val isQuizType: Int
        get() = pref.getInt(QUIZ_TYPE, QuizType.QUIZ_TYPE_LEVEL_1.value)

    fun setFreakingType(status: Int) {
        editor.putInt(FREAKING_TYPE, status)

        // commit changes
        editor.commit()
    }

    val isFreakingType: Int
        get() = pref.getInt(FREAKING_TYPE, FreakingType.FREAKING_TYPE_LEVEL_1.value)

    fun setDifficultyFreaking(status: Long) {
        editor.putLong(DIFFICULTY_FREAKING, status)

        // commit changes
        editor.commit()
    }

    val isFreakingDifficulty: Long
        get() = pref.getLong(DIFFICULTY_FREAKING, FreakingDifficultyLevel.LEVEL_EASY.value)

    fun setFontType(status: Int) {
        editor.putInt(FONT_TYPE, status)

        // commit changes
        editor.commit()
    }

    val isFontType: Int
        get() = pref.getInt(FONT_TYPE, JapaneseFontType.JAPANESE_FONT_TYPE_1.value)

    fun setSoundGender(status: Boolean) {
        editor.putBoolean(SOUND_GENDER, status)

        // commit changes
        editor.commit()
    }

    val isSoundGender: Boolean
        get() = pref.getBoolean(SOUND_GENDER, false)

    /**
     * Called with no argument, it stores LearningType.LEARNING_QUIZ.value, the same value the
     * getter returns when the key is unset.
     */
    fun setLearningType(learningType: Int = LearningType.LEARNING_QUIZ.value) {
        editor.putInt(LEARNING_TYPE, learningType)
        editor.commit()
    }

    val isLearningType: Int
        get() = pref.getInt(LEARNING_TYPE, LearningType.LEARNING_QUIZ.value)

    /**
     * These strings are the stored keys; renaming one leaves data under the old key unread, and
     * its getter falls back to its default.
     */
    companion object {
        // Sharedpref file name
        private const val PREF_NAME = "sessionManager"
        private const val IS_LOGIN = "IsLoggedIn"
        private const val IS_CLICK_RATE_APP = "IsClickRateApp"
        private const val SHUFFLE_FLASHCARD = "ShuffleFlashcard"
        private const val DIFFICULTY_QUIZ = "DifficultyQuiz"
        private const val QUIZ_TYPE = "QuizType"
        private const val FREAKING_TYPE = "FreakingType"
        private const val DIFFICULTY_FREAKING = "DifficultyFreaking"
        private const val FONT_TYPE = "FontType"
        private const val SOUND_GENDER = "SoundGender"
        private const val LEARNING_TYPE = "LearningType"
    }
}

/*
 * Holds the state that the intro, main and game screens share: one list per game mode, plus
 * LiveData and SingleLiveEvent channels that the UI observes. Each doHandleAdd* method runs a
 * filling helper on Dispatchers.IO. It then checks the matching list back on the main dispatcher,
 * and either posts a snackbar string id when the list is empty or signals navigation. The
 * interstitial request stores its type before signalling, so the observer can read it. The nested
 * factory builds the ViewModel with its billing repository.
 */
package tfe.mobilesoft.number.russian.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tfe.mobilesoft.number.russian.R
import tfe.mobilesoft.number.russian.billingrepo.TrivialDriveRepository
import tfe.mobilesoft.number.russian.models.LetterNumberFreaking
import tfe.mobilesoft.number.russian.models.LetterNumberQuiz
import tfe.mobilesoft.number.russian.models.NumberChart
import tfe.mobilesoft.number.russian.models.SoundNumberFreaking
import tfe.mobilesoft.number.russian.models.SoundNumberQuiz
import tfe.mobilesoft.number.russian.ui.SingleLiveEvent
import tfe.mobilesoft.number.russian.utils.InterstitialAds
import tfe.mobilesoft.number.russian.utils.SessionManager

private const val TAG = "MainViewModel"

/**
 * The repository is kept only to hand its billing lifecycle observer to the UI through
 * getBillingLifecycleObserver.
 */
class MainViewModel(application: Application, private val tdr: TrivialDriveRepository): AndroidViewModel(application) {
    /**
     * Built from the application context, so it lives as long as this ViewModel; isLogin reads its
     * isLoggedIn flag.
     */
    val mSessionManager: SessionManager =SessionManager(application)
    var mPlaySoundLiveData: MutableLiveData<Int> =MutableLiveData()
    var mPlaySoundAndDisplayInterstitialLiveData: MutableLiveData<Int> =MutableLiveData()
    var mPlaySoundTrueOrFalseLiveData: MutableLiveData<Boolean> =MutableLiveData()
    var mShowUpgradeAppBottomSheetFragment: SingleLiveEvent<Unit> =SingleLiveEvent()
    var mSnackBarShortLiveData: SingleLiveEvent<Int> =SingleLiveEvent()
    var mSnackBarLongLiveData: SingleLiveEvent<Int> =SingleLiveEvent()
    var mToastShortLiveData: SingleLiveEvent<Any> =SingleLiveEvent()
    var mShowInterstitialAd: SingleLiveEvent<Unit> =SingleLiveEvent()
    /**
     * Stays AFTER_EXIT_QUIZ until doDisplayInterstitialAds overwrites it; observers of
     * mShowInterstitialAd read this field to know which ad case fired.
     */
    var mTypeInterstitialAd: InterstitialAds = InterstitialAds.AFTER_EXIT_QUIZ
    /**
     * These lists are declared val and assigned once in init, so screens that hold them see
     * in-place changes; the fill helpers and the shuffle write into these same instances.
     */
    val mListFlashCard: ArrayList<NumberChart>
    val mListQuizOneSound: ArrayList<SoundNumberQuiz>
    val mListQuizTwoLetter: ArrayList<LetterNumberQuiz>
    val mListFreakingGameSound: ArrayList<SoundNumberFreaking>
    val mListFreakingGameLetter: ArrayList<LetterNumberFreaking>
    var mDirectMainScreenToFlashcardScreen: SingleLiveEvent<Unit>
    var mDirectMainScreenToQuizOneSoundScreen: SingleLiveEvent<Unit>
    var mDirectMainScreenToQuizTwoLetterScreen: SingleLiveEvent<Unit>
    var mDirectMainScreenToFreakingGameSoundScreen: SingleLiveEvent<Unit>
    var mDirectMainScreenToFreakingGameLetterScreen: SingleLiveEvent<Unit>
    var mDirectIntroduceScreenToMainScreen: SingleLiveEvent<Unit>
    init
    {
        mListFlashCard=ArrayList()
        mListQuizOneSound= ArrayList()
        mListQuizTwoLetter= ArrayList()
        mListFreakingGameSound= ArrayList()
        mListFreakingGameLetter= ArrayList()
        mDirectMainScreenToFlashcardScreen=SingleLiveEvent()
        mDirectMainScreenToQuizOneSoundScreen=SingleLiveEvent()
        mDirectMainScreenToQuizTwoLetterScreen=SingleLiveEvent()
        mDirectMainScreenToFreakingGameSoundScreen=SingleLiveEvent()
        mDirectMainScreenToFreakingGameLetterScreen=SingleLiveEvent()
        mDirectIntroduceScreenToMainScreen=SingleLiveEvent()
        // Runs asynchronously in viewModelScope, so the constructor returns before
        // initMainViewModel finishes, and the work is cancelled if the ViewModel is cleared.
        viewModelScope.launch {
            initMainViewModel()
        }
    }
    fun getBillingLifecycleObserver():LifecycleObserver{
       return  tdr.billingLifecycleObserver
    }
    fun doHandleAddListFlashcard(checkBoxLevel_1:Boolean, checkBoxLevel_2:Boolean, checkBoxLevel_3:Boolean, checkBoxLevel_4:Boolean, checkBoxShuffle:Boolean){
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                // The filler object is invoked with the CoroutineScope of withContext, so it runs
                // on an IO thread while the caller suspends.
                FlashcardListFiller(this@MainViewModel, checkBoxLevel_1,checkBoxLevel_2, checkBoxLevel_3, checkBoxLevel_4)(this)
            }
            // This runs only after withContext returns, back on viewModelScope's main dispatcher,
            // where assigning LiveData.value is allowed. For example, if no level box is checked,
            // the list is expected to stay empty, and the user gets the select-at-least-one
            // message instead of navigating.
            if(mListFlashCard.isEmpty()){
                mSnackBarShortLiveData.value= R.string.message_select_at_least_one_item
            }else{
                if(checkBoxShuffle){
                    // The shuffle happens before navigation, so the flashcard screen sees the
                    // shuffled order; it is skipped when the box is unchecked.
                    Collections.shuffle(mListFlashCard)
                }
                mDirectMainScreenToFlashcardScreen.call()
            }
        }
    }
    fun doHandleAddQuizOne(checkBoxLevel_1:Boolean, checkBoxLevel_2:Boolean, checkBoxLevel_3:Boolean, checkBoxLevel_4:Boolean, typeQuiz:Int){
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                // The helper takes the quiz type second, between level 1 and level 2, unlike this
                // method's own parameter order.
                fillQuizOneList(this@MainViewModel, checkBoxLevel_1,typeQuiz, checkBoxLevel_2, checkBoxLevel_3, checkBoxLevel_4)
            }
            if(mListQuizOneSound.isEmpty()){
                mSnackBarShortLiveData.value= R.string.message_select_at_least_one_item
            }else{
                mDirectMainScreenToQuizOneSoundScreen.call()
            }
        }
    }
    fun doHandleAddQuizTwo(checkBoxLevel_1:Boolean, checkBoxLevel_2:Boolean, checkBoxLevel_3:Boolean, checkBoxLevel_4:Boolean, quizType:Int){
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                // As with quiz one, the type argument comes right after level 1.
                addQuizTwoLevels(checkBoxLevel_1,quizType, checkBoxLevel_2, checkBoxLevel_3, checkBoxLevel_4)
            }
            if(mListQuizTwoLetter.isEmpty()){
                mSnackBarShortLiveData.value= R.string.message_select_at_least_one_item
            }else{
                mDirectMainScreenToQuizTwoLetterScreen.call()
            }
        }
    }
    fun doHandleAddFreakingGameSound(checkBoxLevel_1:Boolean, checkBoxLevel_2:Boolean, checkBoxLevel_3:Boolean, checkBoxLevel_4:Boolean, freakingType:Int){
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                // The freaking type is passed second here as well.
                fillFreakingGameSound(checkBoxLevel_1,freakingType, checkBoxLevel_2, checkBoxLevel_3, checkBoxLevel_4)
            }
            if(mListFreakingGameSound.isEmpty()){
                mSnackBarShortLiveData.value= R.string.message_select_at_least_one_item
            }else{
                mDirectMainScreenToFreakingGameSoundScreen.call()
            }
        }
    }
    fun doHandleAddFreakingGameLetter(checkBoxLevel_1:Boolean, checkBoxLevel_2:Boolean, checkBoxLevel_3:Boolean, checkBoxLevel_4:Boolean, freakingType:Int){
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                // The argument order matches the sound variant: level 1, type, then levels 2 to 4.
                addFreakingGameLetters(checkBoxLevel_1,freakingType, checkBoxLevel_2, checkBoxLevel_3, checkBoxLevel_4)
            }
            if(mListFreakingGameLetter.isEmpty()){
                mSnackBarShortLiveData.value= R.string.message_select_at_least_one_item
            }else{
                mDirectMainScreenToFreakingGameLetterScreen.call()
            }
        }
    }
    /**
     * The parameter shadows the field, so `this.` is needed on the assignment.
     */
    fun doDisplayInterstitialAds(mTypeInterstitialAd: InterstitialAds){
          // The type is assigned before call(), so an observer triggered by the event already
          // reads the new value.
          this.mTypeInterstitialAd=mTypeInterstitialAd
          mShowInterstitialAd.call()
    }
    fun doClickGOButtonIntroduceScreen(){
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                createLoginSessionFromIntroduce()
            }
            // Navigation waits until the session work on IO has finished, so the main screen opens
            // after the login session is written.
            mDirectIntroduceScreenToMainScreen.call()
        }
    }
    fun isLogin():Boolean{
        return mSessionManager.isLoggedIn
    }
    class MainViewModelFactory(private val application: Application, private val trivialDriveRepository: TrivialDriveRepository) : ViewModelProvider.Factory {

        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
           // Any requested class that MainViewModel can be assigned to gets a new instance built
           // from the stored application and repository.
           if (modelClass.isAssignableFrom(MainViewModel::class.java)) {
                // The unchecked cast is reached only after the isAssignableFrom check above.
                return MainViewModel(application, trivialDriveRepository) as T
            }
            // Any other ViewModel class requested through this factory fails here instead of
            // returning null.
            throw IllegalArgumentException("Unknown ViewModel class")
        }


    }
}

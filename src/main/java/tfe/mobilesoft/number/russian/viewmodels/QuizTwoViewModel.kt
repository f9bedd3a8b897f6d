package tfe.mobilesoft.number.russian.viewmodels

import tfe.mobilesoft.number.russian.ui.SingleLiveEvent

/**
 * Adds the next-question event of the letter quiz; the counter and dialog events are inherited.
 */
class QuizTwoViewModel : BaseQuizViewModel() {
    var mGotoNextQuizTypeTwoLiveData: SingleLiveEvent<Unit> = SingleLiveEvent()
}

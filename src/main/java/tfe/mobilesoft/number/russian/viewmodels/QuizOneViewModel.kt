package tfe.mobilesoft.number.russian.viewmodels

import tfe.mobilesoft.number.russian.ui.SingleLiveEvent

/**
 * Adds the next-question event of the sound quiz; the counter and dialog events are inherited.
 */
class QuizOneViewModel : BaseQuizViewModel() {
    var mGotoNextQuizTypeOneLiveData: SingleLiveEvent<Unit> = SingleLiveEvent()
}

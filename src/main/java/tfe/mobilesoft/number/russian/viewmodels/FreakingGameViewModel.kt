/*
 * Extends the shared quiz state with one more Unit event, mGotoNextFreakingLiveData.
 */
package tfe.mobilesoft.number.russian.viewmodels

import tfe.mobilesoft.number.russian.ui.SingleLiveEvent

class FreakingGameViewModel : BaseQuizViewModel() {
    var mGotoNextFreakingLiveData: SingleLiveEvent<Unit> = SingleLiveEvent()
}

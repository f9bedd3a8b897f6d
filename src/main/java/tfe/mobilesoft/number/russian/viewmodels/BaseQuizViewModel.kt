/*
 * Holds state shared by quiz view models, a mutable counter and four event objects, which
 * subclasses such as FreakingGameViewModel inherit unchanged.
 */
package tfe.mobilesoft.number.russian.viewmodels

import androidx.lifecycle.ViewModel
import tfe.mobilesoft.number.russian.ui.SingleLiveEvent

abstract class BaseQuizViewModel : ViewModel() {
    var mCount = 0

    /**
     * Only this event carries a payload, an Int; the other three carry Unit.
     */
    var mShowResultDialogFragment: SingleLiveEvent<Int> = SingleLiveEvent()
    var mShowConfirmReviewDialogFragment: SingleLiveEvent<Unit> = SingleLiveEvent()
    var mShowConfirmExitQuizDialogFragment: SingleLiveEvent<Unit> = SingleLiveEvent()
    var mRemoveListenerViewChildLiveData: SingleLiveEvent<Unit> = SingleLiveEvent()
}

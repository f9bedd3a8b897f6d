/*
 * View model for the flashcard screen, holding two Unit event objects tied to the application
 * context.
 */
package tfe.mobilesoft.number.russian.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tfe.mobilesoft.number.russian.ui.SingleLiveEvent

private const val TAG = "FlashcardVM"
/**
 * Extends AndroidViewModel rather than BaseQuizViewModel, so it has no mCount and declares its own
 * remove-listener event.
 */
class FlashcardViewModel(application: Application) :  AndroidViewModel(application) {

    init {
        viewModelScope.launch{

        }

    }

    var mDisplayConfirmExitFlashcardDialogFragment: SingleLiveEvent<Unit> = SingleLiveEvent()

    var mRemoveListenerViewChildLiveData: SingleLiveEvent<Unit> = SingleLiveEvent()

}

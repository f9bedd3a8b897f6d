/*
 * Gives MainViewModel a suspending init hook whose only step is one Logger.d call.
 */
package tfe.mobilesoft.number.russian.viewmodels

import tfe.mobilesoft.number.russian.utils.Logger

//
// Init
//

suspend fun MainViewModel.initMainViewModel() {
    Logger.d("TAG:MainViewModel", "init")
}

/*
 * Extends MainViewModel with a suspending call that hands login-session creation to
 * mSessionManager.
 */
package tfe.mobilesoft.number.russian.viewmodels

suspend fun MainViewModel.createLoginSessionFromIntroduce() {

    mSessionManager.createLoginSession()
}

@file:JvmName("MainViewModelKt")

package tfe.mobilesoft.number.russian.viewmodels

private const val TAG = "MainViewModel"

@file:JvmName("ReferenceViewModelKt")

package tfe.mobilesoft.number.russian.viewmodels

/**
 * Top-level and private, so only declarations in this file can use it.
 */
private val TAG = "ReferenceVM"

@file:JvmName("FreakingGameOneSoundFragmentKt")

package tfe.mobilesoft.number.russian.ui.freaking_game_one_sound

/**
 * Private to this file, so it doesn't clash with the child fragment's TAG.
 */
private const val TAG = "FreakingGameFrag"

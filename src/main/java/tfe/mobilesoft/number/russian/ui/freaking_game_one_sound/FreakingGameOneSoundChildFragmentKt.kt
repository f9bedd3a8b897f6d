@file:JvmName("FreakingGameOneSoundChildFragmentKt")

package tfe.mobilesoft.number.russian.ui.freaking_game_one_sound

/**
 * Private to this file, so it doesn't clash with the same name in the parent fragment's file.
 */
private const val TAG = "FreakingGameChildFrag"

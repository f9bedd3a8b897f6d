@file:JvmName("SettingFragmentKt")

package tfe.mobilesoft.number.russian.ui.setting

/**
 * Private to this file, so it does not clash with TAG constants in other files.
 */
private const val TAG = "SettingFrag"

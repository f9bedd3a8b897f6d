package tfe.mobilesoft.number.russian.activities

/**
 * Shared log tag for this package, written as "TAG:MainActivity" in log calls.
 */
internal const val TAG = "MainActivity"

/*
 * Checks what the settings screen lets a free user change and what a premium purchase unlocks,
 * driving the real screens through the helpers of AppTest. A free user may pick the level 3 quiz,
 * but level 2 and the second font are refused with snackbars and the selection does not move. A
 * premium purchase is fed straight into the app's billing repository, after which level 6 and the
 * last font are accepted and the go-premium button hides. On the upgrade sheet, the buy button
 * shows an error snackbar and leaves the app unpaid.
 */
package tfe.mobilesoft.number.russian

import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.Toolbar
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.core.content.res.ResourcesCompat
import org.junit.Assert.assertNotNull
import tfe.mobilesoft.number.russian.utils.JapaneseFontType
import tfe.mobilesoft.number.russian.utils.QuizType
import tfe.mobilesoft.number.russian.utils.getFontTypeInFontFolder

@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTest() {
    /**
     * The llType row on the main screen opens settings, and the idle lets that screen settle
     * before its radio buttons are tapped.
     */
    private fun openSettings() {
        tap(R.id.llType)
        waitUntil("settings") { destination() == R.id.nav_setting }
        idle(500)
    }

    private fun back() {
        // The toolbar's first ImageButton is its navigation button, which leads back to the main
        // screen.
        tap(find(view<Toolbar>(R.id.includeLayoutToolBar)) { it is android.widget.ImageButton }!!)
        waitUntil("main screen") { destination() == R.id.nav_main }
    }

    /**
     * Returns the checked radio button id, so a refused choice can be shown not to have moved.
     */
    private fun checked(groupId: Int) = view<RadioGroup>(groupId).checkedRadioButtonId

    /** Test code alone makes the store report a premium purchase. */
    private fun buyPremiumInTest() {
        // Calls the repository's purchases listener directly with an OK result, so no billing
        // connection is needed.
        val repository = (activity.application as MyApp).appContainer.trivialDriveRepository
        val purchase = Purchase("""{"productId":"premium","purchaseState":1,"acknowledged":true,"purchaseToken":"t"}""", "")
        repository.onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
            mutableListOf(purchase)
        )
        // The idle lets observers of the purchase state update the screen before the assertions
        // run.
        idle(500)
    }

    @Test
    fun freeChoiceIsStoredLockedOneRefused() {
        openSettings()
        tap(R.id.radioButtonQuizType3)
        assertEquals(QuizType.QUIZ_TYPE_LEVEL_3.value, activity.mMainViewModel.mSessionManager.isQuizType)

        tap(R.id.radioButtonQuizType2)
        assertEquals(activity.getString(R.string.you_are_not_premium_or_pro), snackbar())
        // A refused level leaves level 3, the last accepted choice, checked.
        assertEquals(R.id.radioButtonQuizType3, checked(R.id.radioGroupQuizType))
        tap(R.id.radioButtonFontType2)
        assertEquals(activity.getString(R.string.you_are_not_premium), snackbar())
        assertEquals(R.id.radioButtonFontType1, checked(R.id.radioGroupFontType))
        tap(R.id.switchFlashcard)
        // The flashcard switch stays off, and the stored quiz type is unchanged by the tap.
        assertFalse(view<android.widget.Switch>(R.id.switchFlashcard).isChecked)
        assertEquals(QuizType.QUIZ_TYPE_LEVEL_3.value, activity.mMainViewModel.mSessionManager.isQuizType)

        back()
        // Level 3 appears on the main screen by its label, and once a number range is ticked it
        // plays in the nav_quiz_type_two destination.
        assertEquals(activity.getString(R.string.quiz_type3), text(R.id.quizTypeValue))
        tap(R.id.cbNumberLevel1)
        tap(R.id.btnPlay)
        waitUntil("letter quiz") { destination() == R.id.nav_quiz_type_two }
    }

    @Test
    fun allFourteenFontsLoad() {
        // Each font type value is mapped to a resource in the font folder, and a null from getFont
        // for any of them fails the test.
        JapaneseFontType.values().forEach {
            assertNotNull(ResourcesCompat.getFont(activity, activity.getFontTypeInFontFolder(it.value)))
        }
    }

    @Test
    fun paidUnlocksChoicesAndHidesAds() {
        buyPremiumInTest()
        assertEquals(View.GONE, view<View>(R.id.btnGoPremiumVersion).visibility)
        openSettings()
        tap(R.id.radioButtonQuizType6)
        assertEquals(R.id.radioButtonQuizType6, checked(R.id.radioGroupQuizType))
        assertEquals(QuizType.QUIZ_TYPE_LEVEL_6.value, activity.mMainViewModel.mSessionManager.isQuizType)
        tap(R.id.radioButtonFontType14)
        // The fourteenth font button is stored as 13 because font types are saved counting from
        // zero.
        assertEquals(13, activity.mMainViewModel.mSessionManager.isFontType)
        assertEquals(activity.getString(R.string.purchased), view<Button>(R.id.btnPurchasePremium).text.toString())
    }

    @Test
    fun upgradeSheetTriesThePurchaseAndStaysUnpaid() {
        tap(R.id.btnGoPremiumVersion)
        waitUntil("upgrade sheet") { destination() == R.id.nav_upgrade_app }
        idle(500)
        // The upgrade destination is a dialog held by the nav host fragment's child manager, so it
        // is the last fragment there.
        val sheet = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!)
            .childFragmentManager.fragments.last() as androidx.fragment.app.DialogFragment
        val root = sheet.requireView()
        val buy = root.findViewById<Button>(R.id.btnPurchasePro)
        assertEquals(activity.getString(R.string.purchase), buy.text.toString())
        tap(buy)
        // Because the attempt fails, the button keeps its purchase label and the go-premium button
        // is still visible after closing.
        assertEquals(activity.getString(R.string.your_in_app_purchase_issue), snackbar())
        assertEquals(activity.getString(R.string.purchase), buy.text.toString())
        tap(find(root.findViewById(R.id.toolbar)) { it is android.widget.ImageButton }!!)
        waitUntil("main screen") { destination() == R.id.nav_main }
        assertTrue(view<View>(R.id.btnGoPremiumVersion).visibility == View.VISIBLE)
    }
}

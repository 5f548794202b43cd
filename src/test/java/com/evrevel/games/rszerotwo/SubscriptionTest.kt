/*
 * Checks the subscription screen that a non-subscriber reaches after loading, and how the billing
 * callbacks decide AhoyApp.subscribed and the offer shown. The screen tests start the app and idle
 * 5 s so that SubscriptionFragment is on screen. The callback tests call PurchaseQueryHandler,
 * PurchaseQueryListener and SkuDetailsListener directly, with BillingResult codes built by
 * result() and purchases built by TestApp.purchase(). Outcomes are read from AhoyApp.subscribed,
 * d.purchases, the purchase objects and the view model's LiveData.
 */
package com.evrevel.games.rszerotwo

import app.billing.PurchaseQueryHandler
import app.billing.PurchaseQueryListener
import app.billing.SkuDetailsListener
import app.billing.SubViewModel
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.evrevel.games.rszerotwo.app.AhoyApp
import com.evrevel.games.rszerotwo.subscription.SubscriptionFragment
import com.evrevel.mods.rszerotwo.R
import i.d.a.a.d
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** Jobs 3 and 4: the subscription screen and the subscription state. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    /**
     * Sets the public field a, which getResponseCode() returns. In these tests 0 means OK and any
     * other code is a failure.
     */
    private fun result(code: Int) = BillingResult().apply { a = code }

    private fun subscriptionScreen(): Pair<MainActivity, SubscriptionFragment> {
        val activity = TestApp.start().get()
        // Five seconds is the loading time, after which a non-subscriber sees the subscription
        // screen. Unlike passLoading(), this does not wait for downloads.
        TestApp.idle(5_000)
        // The cast throws if another screen is shown, so this helper also checks the navigation.
        return activity to TestApp.screen(activity) as SubscriptionFragment
    }

    @Test
    fun offerShowsTheStoreDetailsAndBuyIsRefused() {
        val (activity, fragment) = subscriptionScreen()
        // The offer must match sub_info formatted with these two arguments. A change to the string
        // or to how the screen fills it breaks this check.
        assertEquals(activity.getString(R.string.sub_info, '1', "$2.99"), fragment.binding.subInfoText.text.toString())
        fragment.binding.buyButton.performClick()
        TestApp.idle()
        // The refused buy shows up as response code 3 in the log. After it, the app must neither
        // subscribe nor keep a purchase.
        assertTrue(ShadowLog.getLogsForTag("BillingClient").any { it.msg == "Unable to buy item, Error response code: 3" })
        assertFalse(AhoyApp.subscribed)
        assertTrue(d.purchases.isEmpty())
    }

    @Test
    fun continueShowsAnInterstitialAndOpensTheLibrary() {
        val (activity, fragment) = subscriptionScreen()
        ShadowLog.clear()
        fragment.binding.continueButton.performClick()
        TestApp.idle()
        assertTrue(ShadowLog.getLogsForTag("AdsStandIn").any { it.msg.startsWith("InterstitialAd shown") })
        assertEquals(R.id.libraryFragment, activity.navController.currentDestination!!.id)
        // Back from the library finishes the activity, so the loading and subscription screens
        // must not remain under it.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun purchaseQueryMakesOnlyAPurchasedAcknowledgedSubscriptionCount() {
        // Each query is judged on its own list. For example, the failed, empty query with code 6
        // below unsubscribes the user that the previous call subscribed.
        TestApp.start()
        // An unacknowledged purchase does not count, and neither does one in state 2, which is
        // PENDING in Purchase.PurchaseState.
        PurchaseQueryHandler.INSTANCE.onQueryPurchasesResponse(result(0), listOf(TestApp.purchase(acknowledged = false)))
        assertFalse(AhoyApp.subscribed)
        PurchaseQueryHandler.INSTANCE.onQueryPurchasesResponse(result(0), listOf(TestApp.purchase(state = 2)))
        assertFalse(AhoyApp.subscribed)
        PurchaseQueryHandler.INSTANCE.onQueryPurchasesResponse(result(0), listOf(TestApp.purchase()))
        assertTrue(AhoyApp.subscribed)
        PurchaseQueryHandler.INSTANCE.onQueryPurchasesResponse(result(6), emptyList())
        assertFalse(AhoyApp.subscribed)
    }

    @Test
    fun updatedPurchaseOfRobosubIsAcknowledgedAndSubscribes() {
        TestApp.start()
        // The listener is built by hand around a new SubViewModel, so updates reach it without a
        // billing connection.
        val listener = PurchaseQueryListener(SubViewModel())
        // None of these three updates may subscribe: another sku, a pending robosub purchase, and
        // a failed result with code 1 and a null list, which must not throw.
        listener.onPurchasesUpdated(result(0), listOf(TestApp.purchase(sku = "other", acknowledged = false)))
        listener.onPurchasesUpdated(result(0), listOf(TestApp.purchase(state = 2, acknowledged = false)))
        listener.onPurchasesUpdated(result(1), null)
        assertFalse(AhoyApp.subscribed)
        val purchase = TestApp.purchase(acknowledged = false)
        // The purchase is added to d.purchases before the update. Afterwards this same object must
        // report isAcknowledged, so the acknowledgement has to reach this instance.
        d.purchases.add(purchase)
        listener.onPurchasesUpdated(result(0), listOf(purchase))
        // The asserts follow an idle, so any work the update posted to the main looper has already
        // run.
        TestApp.idle()
        assertTrue(AhoyApp.subscribed)
        assertTrue(purchase.isAcknowledged)
    }

    @Test
    fun skuDetailsWithoutRobosubLeaveTheOfferEmpty() {
        TestApp.start()
        val viewModel = SubViewModel()
        // A valid subs product whose productId is other, so it is not the robosub offer.
        val other = SkuDetails("""{"productId":"other","type":"subs","subscriptionPeriod":"P1W","price":"$1"}""")
        SkuDetailsListener(LinkedHashMap<String, SkuDetails>(), viewModel).onSkuDetailsResponse(result(0), listOf(other))
        // Neither a list without robosub nor a failed answer with a null list may give the offer a
        // value.
        SkuDetailsListener(LinkedHashMap<String, SkuDetails>(), viewModel).onSkuDetailsResponse(result(6), null)
        assertNull(viewModel.skuDetailsLive.value)
    }
}

/*
 * Drives a paywall screen: it fetches billing offers for a list of SKUs, publishes them as UI
 * state, runs purchases and decides where the screen goes when it ends. loadOffers fills the
 * shared offers list on the IO dispatcher and moves uiState from Loading to Success or Failed.
 * purchase runs one billing flow at a time and, on success, reports revenue and calls
 * finishScreen. finishScreen reads offers for analytics and queues navigation events that the
 * screen collects through eventFlow; the screen type chooses the onboarding or relaunch branch in
 * init, loadOffers and finishScreen.
 */
package com.telriro.premium.delegate

import android.app.Activity
import androidx.core.os.bundleOf
import com.android.billingclient.api.BillingClient
import com.singular.sdk.Singular
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.billing.Offer
import com.telriro.premiumhelper.util.PaywallType
import com.telriro.premiumhelper.util.getOrNull
import com.telriro.premiumhelper.util.theme.UiMode
import config.PremiumConfigKeys
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.AppLogger
import premium.ui.UiEvent
import premium.ui.UiState
import relaunch.RelaunchLifecycleCallbacks
import result.ScreenResult
import screen.ScreenArgs
import screen.ScreenDelegate
import tracing.Tracer
import util.isSuccessful

/**
 * SS is the screen-specific state that toState builds from the offers; the delegate never inspects
 * it.
 */
internal class PremiumVMDelegate<SS>(
    private val scope: CoroutineScope,
    private val screenArgs: ScreenArgs,
    private val premiumHelper: PremiumHelper = PremiumHelper.getInstance(),
    private val paywallType: PaywallType,
    private val layoutId: String?,
    private val screenMode: UiMode
) : ScreenDelegate<SS> {

    private val tracer = Tracer.get()
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Holds the running purchase flow so a new purchase call can cancel the previous collector
     * before starting another.
     */
    private var purchaseJob: Job? = null
    /**
     * Starts in Loading; only loadOffers moves it to Success or Failed.
     */
    private val mutableUiState = MutableStateFlow<UiState<SS>>(UiState.Loading)
    override val uiState: StateFlow<UiState<SS>> = mutableUiState.asStateFlow()
    /**
     * A buffered channel lets finishScreen queue events with trySend without suspending, even
     * before the screen starts collecting.
     */
    private val eventChannel = Channel<UiEvent>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to a single collector, so events are consumed once rather
     * than replayed.
     */
    override val eventFlow: Flow<UiEvent> = eventChannel.receiveAsFlow()

    /**
     * The onboarding screen always reports "onboarding"; other screens use the caller's source, or
     * "relaunch" when it is null.
     */
    private val source = if (screenArgs.screenType == PremiumScreenType.START_LIKE_PRO) {
        "onboarding"
    } else {
        screenArgs.source ?: "relaunch"
    }

    val screenType = screenArgs.screenType

    /**
     * Onboarding start is logged once per delegate, at construction.
     */
    init {
        if (screenType == PremiumScreenType.START_LIKE_PRO) {
            premiumHelper.analytics.onboardingStart()
        }
    }

    /**
     * Written by loadOffers on the IO dispatcher and read by finishScreen and loadOffers; the
     * copy-on-write list lets readers iterate without locking.
     */
    private val offers = CopyOnWriteArrayList<Offer>()

    /**
     * Both branches only queue events, so the screen itself performs the navigation or close.
     */
    fun finishScreen(result: ScreenResult?) {
        when (screenArgs.screenType) {
            PremiumScreenType.START_LIKE_PRO -> {
                val editor = premiumHelper.preferences.sharedPreferences.edit()
                editor.putBoolean("is_onboarding_complete", true)
                editor.apply()
                // False when the list is still empty or its first entry is not Offer.Loaded with
                // product details.
                val isOfferLoaded = (offers.firstOrNull() as? Offer.Loaded)?.productDetails != null

                // Track onboarding completion
                premiumHelper.analytics.logEvent(
                    "Onboarding_complete",
                    bundleOf(
                        "sku" to premiumHelper.analytics.configuration.get(PremiumConfigKeys.PH_MAIN_SKU),
                        "offer_loaded" to isOfferLoaded
                    )
                )

                // Premium users go to the main activity, others to the intro activity; a missing
                // class falls back to just closing this screen.
                val targetClass = if (premiumHelper.isUserPremium()) {
                    premiumHelper.configuration.appConfig.mainActivityClass
                } else {
                    premiumHelper.configuration.appConfig.introActivityClass
                }

                if (targetClass != null) {
                    eventChannel.trySend(
                        UiEvent.OpenNewScreen(
                            activityClass = targetClass
                        )
                    )
                } else {
                    eventChannel.trySend(UiEvent.CloseScreen)
                }
            }

            PremiumScreenType.RELAUNCH -> {
                val relaunchCoordinator = premiumHelper.relaunchCoordinator
                // Registered on the application before closing, so the callbacks receive lifecycle
                // events of activities after this screen is gone.
                relaunchCoordinator.application.registerActivityLifecycleCallbacks(
                    RelaunchLifecycleCallbacks(
                        relaunchCoordinator
                    )
                )
                eventChannel.trySend(UiEvent.CloseScreen)
            }
        }
    }

    /**
     * loadSkus runs inside the coroutine and may suspend; toState maps the kept offers to screen
     * state, and onLoaded runs only after a non-empty load.
     */
    fun loadOffers(
        loadSkus: suspend () -> List<String>,
        toState: (List<Offer>) -> SS,
        onLoaded: (suspend () -> Unit)? = null
    ) {
        scope.launch(ioDispatcher) {
            try {
                // Start tracing
                tracer.trace?.let {
                    it.startTime = System.currentTimeMillis()
                    // A lastTime of zero counts as no earlier trace time.
                    it.hasLastTime = it.lastTime != 0L
                }
                val flowType = if (screenArgs.screenType == PremiumScreenType.START_LIKE_PRO)
                    "start_like_pro"
                else "relaunch"
                tracer.trace?.flowType = flowType

                val skus = loadSkus.invoke()

                offers.clear()
                // Each SKU whose lookup gives null or Offer.Failed is logged and dropped, so three
                // SKUs with one failure leave two offers in SKU order.
                offers.addAll(
                    skus.mapNotNull { sku ->
                        premiumHelper
                            .billing
                            .getOffer(sku)
                            .getOrNull()
                            ?.takeUnless { it is Offer.Failed } ?: run {
                            AppLogger.e("[PREMIUM_DELEGATE] failed to load offer for sku: $sku")
                            null
                        }
                    }
                )
                // With no offers, uiState keeps its current value and onLoaded is not called.
                if (offers.isEmpty()) {
                    AppLogger.w("[PREMIUM_DELEGATE] no offers fetched")
                } else {
                    val firstOfferSku = offers.first().sku()
                    if (screenArgs.screenType == PremiumScreenType.RELAUNCH) {
                        premiumHelper.analytics.onRelaunchOfferLoaded(firstOfferSku)
                    }

                    // State is published before analytics and onLoaded, so if one of those throws,
                    // the catch below replaces Success with Failed.
                    mutableUiState.value = UiState.Success(toState(offers))
                    premiumHelper.analytics.onOfferViewed(
                        sku = firstOfferSku,
                        offer = source,
                        paywallType = paywallType,
                        layoutId = layoutId,
                        screenMode = screenMode
                    )

                    onLoaded?.invoke()
                }
            } catch (e: Exception) {
                // Any exception from loadSkus, billing, toState, analytics or onLoaded ends in
                // Failed with its message, which may be null.
                AppLogger.e(e, "[PREMIUM_DELEGATE] exception")
                mutableUiState.value = UiState.Failed(e.message)
            } finally {
                // Runs after success, an empty result and failure alike, closing the trace started
                // above.
                tracer.finish()
            }
        }
    }

    fun purchase(activity: Activity, offer: Offer) {
        val analytics = premiumHelper.analytics
        // Stored on shared analytics so the success and failure events read it back through
        // offerSource.
        analytics.offerSource = source
        // Logged before the debug shortcut, so Purchase_started is sent even when no purchase
        // follows.
        analytics.logEvent(
            "Purchase_started",
            bundleOf(
                "offer" to source,
                "sku" to offer.sku(),
                "paywall_type" to paywallType.value,
                "layout_id" to (layoutId ?: ""),
                "screen_mode" to screenMode.value
            )
        )

        // In debug mode an offer without sku closes the screen without purchasing
        if (premiumHelper.configuration.appConfig.isDebugMode && offer.sku().isEmpty()) {
            finishScreen(null)
            return
        }

        // Cancel existing purchase job
        purchaseJob?.cancel()

        // Every result the billing flow emits is handled separately, each logging its own success
        // or failure event.
        purchaseJob = scope.launch {
            premiumHelper
                .billing
                .purchase(
                    activity,
                    offer
                )
                .collect { result ->
                    if (result.billingResult.isSuccessful()) {
                        // Uses the last purchase record; a missing orderId is sent as an empty
                        // string.
                        val record = result.records?.lastOrNull()
                        val orderId = record?.purchase?.orderId

                        premiumHelper.analytics.logEvent(
                            "Purchase_success",
                            bundleOf(
                                "offer" to premiumHelper.analytics.offerSource,
                                "sku" to offer.sku(),
                                "orderId" to (orderId ?: ""),
                                "paywall_type" to paywallType.value,
                                "layout_id" to (layoutId ?: ""),
                                "screen_mode" to screenMode.value
                            )
                        )

                        // Builds a currency and price pair for revenue: in-app products use the
                        // one-time offer, subscriptions the first pricing phase of the first
                        // offer. Micros divide by a million, so 4990000 becomes 4.99.
                        record
                            ?.productDetails?.let { productDetails ->
                                when (productDetails.productType) {
                                    BillingClient.ProductType.INAPP -> {
                                        with(productDetails.oneTimePurchaseOfferDetails) {
                                            // return@let makes the outer let yield null, which
                                            // skips the second let and Singular.revenue.
                                            this ?: return@let
                                            priceCurrencyCode to (priceAmountMicros / 1_000_000.0)
                                        }
                                    }

                                    else -> {
                                        with(productDetails.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()) {
                                            this ?: return@let
                                            priceCurrencyCode to (priceAmountMicros / 1_000_000.0)
                                        }
                                    }
                                }
                            }?.let { (currencyCode, price) ->
                                Singular.revenue(
                                    currencyCode,
                                    price,
                                    record,
                                    mapOf("premium_helper_version" to "5.2.1")
                                )
                            }

                        // The screen closes only on success; a failed result just logs and leaves
                        // the screen open for another attempt.
                        finishScreen(null)
                    } else {
                        premiumHelper.analytics.logEvent(
                            "Purchase_failed",
                            bundleOf(
                                "offer" to premiumHelper.analytics.offerSource,
                                "sku" to offer.sku(),
                                "error_code" to result.billingResult.responseCode,
                                "error_message" to (result.billingResult.debugMessage ?: ""),
                                "paywall_type" to paywallType.value,
                                "layout_id" to (layoutId ?: ""),
                                "screen_mode" to screenMode.value
                            )
                        )
                    }
                }
        }
    }

}

/*
 * Reads the screen type and source from saved state, builds a PremiumVMDelegate with the layout
 * name and day/night mode, and starts loading offerings at once. Initializers run top to bottom,
 * so delegate exists before isStartLikePro, and stateFlow exists before init hands its callbacks
 * to loadOffers. Offer results land in stateFlow, while UI state and events pass straight through
 * from the delegate.
 */
package com.telriro.premium.base

import android.app.Application
import android.content.res.Configuration
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.telriro.premium.R
import com.telriro.premium.delegate.PremiumScreenType
import com.telriro.premium.delegate.PremiumVMDelegate
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.util.PaywallType
import com.telriro.premiumhelper.util.PriceFormatter
import com.telriro.premiumhelper.util.theme.UiMode
import config.PremiumConfigKeys.PH_ONBOARDING_LAYOUT_VARIANT
import flags.FlagLazyInitializer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import premium.ui.OfferCountdownTimer
import premium.ui.PhPremiumUiSuccess
import premium.ui.PremiumUiMapper
import premium.ui.UiEvent
import premium.ui.UiState
import screen.ScreenArgs
import screen.ScreenStateOwner

abstract class PremiumViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : AndroidViewModel(application), ScreenStateOwner<PhPremiumUiSuccess> {

    /**
     * Mapper built once per view model from the application, a price formatter and the helper's
     * configuration.
     */
    internal val resolver = PremiumUiMapper(
        application,
        priceFormatter = PriceFormatter(application),
        configuration = PremiumHelper.getInstance().configuration
    )

    private val lazyFlag: Lazy<Boolean> = lazy(FlagLazyInitializer(1))

    internal val delegate: PremiumVMDelegate<PhPremiumUiSuccess> = run {
        // A missing screen type falls back to RELAUNCH, and source stays null when absent.
        val screenType = savedStateHandle.get<PremiumScreenType>("premium_screen_type") ?: PremiumScreenType.RELAUNCH
        val source = savedStateHandle.get<String>("source")
        // screenMode is DARK only when the night bits equal UI_MODE_NIGHT_YES; UI_MODE_NIGHT_NO or
        // undefined both give LIGHT.
        PremiumVMDelegate(
            scope = viewModelScope,
            screenArgs = ScreenArgs(screenType = screenType, source = source),
            // isStartLikePro is not assigned yet here, so it still reads false
            layoutId = application.resources.getResourceName(getLayoutRes()),
            paywallType = PaywallType.DEFAULT,
            screenMode = if ((application.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) UiMode.DARK else UiMode.LIGHT
        )
    }

    val isStartLikePro: Boolean = delegate.screenType == PremiumScreenType.START_LIKE_PRO
    /**
     * Null until loadOffers reports back, then OfferLoaded or OfferFailed, each callback replacing
     * the previous value.
     */
    val stateFlow = MutableStateFlow<PremiumState?>(null)
    val state = stateFlow.asStateFlow()

    init {
        // Offerings are fetched from the purchase handler through onFetch, and the outcome is
        // written into stateFlow.
        delegate.loadOffers(
            onReady = { stateFlow.value = PremiumState.OfferLoaded(it) },
            onFail = { stateFlow.value = PremiumState.OfferFailed(it) },
            onFetch = { PremiumHelper.getInstance().getPurchaseHandler().purchaseOfferings }
        )
    }

    override val uiState: StateFlow<UiState<PhPremiumUiSuccess>>
        get() = delegate.uiState

    override val events: Flow<UiEvent>
        get() = delegate.eventFlow

    /**
     * Set from outside; onCleared cancels it when the view model is cleared.
     */
    var timer: OfferCountdownTimer? = null

    override fun onCleared() {
        timer?.cancel()
    }

    /**
     * Start-like-pro screens use a configured layout variant or the built-in layout; other screens
     * get the alternate layout when the flag is set, else the default.
     */
    fun getLayoutRes(): Int {
        return if (isStartLikePro) {
            val configuration = PremiumHelper.getInstance().configuration
            val appConfig = configuration.appConfig
            // No configured variants means the built-in layout is used
            val layout = if (appConfig.startLikeProActivityLayout.isEmpty()) {
                null
            } else {
                // A null variant falls back to premium_start_like_pro_activity_1 on the line
                // below.
                configuration.getLayoutVariant(appConfig.startLikeProActivityLayout, PH_ONBOARDING_LAYOUT_VARIANT)
            }
            layout ?: R.layout.premium_start_like_pro_activity_1

        } else if (isLayoutFlagSet()) {
            PremiumHelper.getInstance().configuration.getAlternateLayoutRes()
        } else {
            PremiumHelper.getInstance().configuration.getDefaultLayoutRes()
        }
    }

    /**
     * The first call runs FlagLazyInitializer, and later calls return the cached value.
     */
    fun isLayoutFlagSet(): Boolean {
        return lazyFlag.value
    }
}

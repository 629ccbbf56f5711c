/*
 * Carries PremiumUiMapper.map's result: offer flags, a CTA string resource id, optional price
 * texts and legal links.
 */
package premium.ui

import androidx.annotation.StringRes

data class PhPremiumUiSuccess(
    val isOneTimeOfferAvailable: Boolean,
    val isStartLikeAPro: Boolean,
    @StringRes val ctaButtonText: Int,
    val priceText: String?,
    val oldPriceText: String?,
    val termsUrl: String,
    val privacyUrl: String,
)

/*
 * Turns billing offers plus two flags into the premium screen's display values. map reads the
 * first offer for the CTA text and main price, and the second offer only for the old price. It
 * derives trial length and billing period from substrings of the sku. One-time-offer mode means
 * isOneTimeOfferAvailable is true and isStartLikeAPro is false, and it switches every branch of
 * map and getUIConfigStringList.
 */
package premium.ui

import android.app.Application
import com.telriro.premiumhelper.billing.Offer
import com.telriro.premiumhelper.configuration.Configuration
import com.telriro.premiumhelper.util.PriceFormatter
import com.telriro.premiumhelper.util.SubscriptionUtils.FreeTrialPeriod
import com.telriro.premiumhelper.util.SubscriptionUtils.SubscriptionPeriod
import config.PHConfiguration
import logging.Logger
import java.text.MessageFormat

internal class PremiumUiMapper(
    private val application: Application,
    private val priceFormatter: PriceFormatter,
    private val configuration: Configuration
) {

    fun map(
        offers: List<Offer>,
        isOneTimeOfferAvailable: Boolean,
        isStartLikeAPro: Boolean
    ): PhPremiumUiSuccess {
        // An empty offer list throws here, so callers must pass at least one offer; only this
        // first offer decides the CTA text and main price.
        val mainOffer = offers.firstOrNull()
            ?: throw RuntimeException("Main Offer details not found")

        // ctaButtonText returns proper text based on the offer's trial period
        val ctaButtonText = when {
            // One-time-offer mode takes precedence over any trial, so a trial sku still shows the
            // start-now text.
            isOneTimeOfferAvailable && !isStartLikeAPro -> R.string.ph_start_now_button
            mainOffer is Offer.Product || mainOffer is Offer.Fallback -> {
                // Empty appears only to keep the when exhaustive; the guard above lets through
                // only Product and Fallback, and Empty offers reach the final else.
                val trialDuration = when (mainOffer) {
                    is Offer.Fallback -> trialPeriodOf(mainOffer.sku)
                    is Offer.Empty -> FreeTrialPeriod.NONE
                    is Offer.Product -> trialPeriodOf(mainOffer.productDetails.productId)
                }

                // Decides CTA button text baed on Trial Duration
                if (trialDuration != FreeTrialPeriod.NONE) {
                    // A non-blank ph_skubutton_trial resource overrides both the configuration
                    // flag and the trial length.
                    if (application.getString(R.string.ph_skubutton_trial).isNotBlank()) {
                        R.string.ph_skubutton_trial
                    } else {
                        if (!configuration.get(PHConfiguration.PH_SHOW_TRIAL_ON_CTA)) {
                            R.string.ph_continue_button
                        } else {
                            // Example: a sku containing trial_7d, with PH_SHOW_TRIAL_ON_CTA
                            // enabled and a blank ph_skubutton_trial, yields
                            // ph_continue_trial_button_7d.
                            when (trialDuration) {
                                FreeTrialPeriod.NONE -> R.string.ph_continue_no_trial_button
                                FreeTrialPeriod.THREE_DAYS -> R.string.ph_continue_trial_button_3d
                                FreeTrialPeriod.SEVEN_DAYS -> R.string.ph_continue_trial_button_7d
                                FreeTrialPeriod.THIRTY_DAYS -> R.string.ph_continue_trial_button_30d
                            }
                        }
                    }
                } else {
                    R.string.ph_continue_no_trial_button
                }
            }
            else -> R.string.ph_continue_button
        }

        // priceText returns Main offer Price
        val priceText: String? = if (isOneTimeOfferAvailable && !isStartLikeAPro) {
            // One-time mode reads the one-time purchase price; Fallback and Empty offers give
            // null, and so does a Product without one-time details.
            when (mainOffer) {
                is Offer.Product -> mainOffer.productDetails.oneTimePurchaseOfferDetails?.formattedPrice
                is Offer.Empty -> null
                is Offer.Fallback -> null
            }
        } else {
            val format = PriceFormatter.PriceFormat.LONG
            Logger.tag("PremiumHelper")
            Logger.debug("Formatting SKU price for offer: $mainOffer")
            // In subscription mode a Fallback gives null but Empty gives an empty string, and a
            // Product without subscription pricing also gives an empty string.
            when (mainOffer) {
                is Offer.Fallback -> null
                is Offer.Empty -> ""
                is Offer.Product -> {
                    // Price of the last pricing phase of the first subscription offer
                    val price = mainOffer.productDetails.subscriptionOfferDetails
                        ?.getOrNull(0)
                        ?.pricingPhases
                        ?.pricingPhaseList
                        ?.lastOrNull()
                        ?.formattedPrice
                    if (price == null) {
                        ""
                    } else if (format != PriceFormatter.PriceFormat.SHORT) {
                        val period = subscriptionPeriodOf(mainOffer.sku)
                        val trial = trialPeriodOf(mainOffer.sku)
                        val resources = priceFormatter.context.resources
                        val pattern = when (period) {
                            // Each array is indexed by the trial's enum ordinal, so it must hold
                            // one pattern per FreeTrialPeriod constant in declaration order or the
                            // lookup throws.
                            SubscriptionPeriod.WEEKLY -> resources.getStringArray(R.array.sku_weekly_prices)[trial.ordinal]
                            SubscriptionPeriod.MONTHLY -> resources.getStringArray(R.array.sku_monthly_prices)[trial.ordinal]
                            SubscriptionPeriod.YEARLY -> resources.getStringArray(R.array.sku_yearly_prices)[trial.ordinal]
                            SubscriptionPeriod.NONE -> resources.getString(R.string.sku_price_onetime)
                        }
                        // MessageFormat fills {0} with the price, e.g. the pattern {0} per month
                        // with 4.99 gives 4.99 per month; single quotes in a pattern act as
                        // quoting.
                        MessageFormat.format(pattern, price)
                    } else {
                        price
                    }
                }
            }
        }

        // oldPriceText returns the second offer's price as the old price
        val oldPriceText: String? = if (isOneTimeOfferAvailable && !isStartLikeAPro) {
            // The second offer supplies the old price only when it is a Product with one-time
            // details; a missing second offer gives null.
            val oldPriceOffer = offers.getOrNull(1)
            when (oldPriceOffer) {
                is Offer.Product -> oldPriceOffer.productDetails.oneTimePurchaseOfferDetails?.formattedPrice
                else -> null
            }
        } else {
            null
        }
        return PhPremiumUiSuccess(
            isOneTimeOfferAvailable = isOneTimeOfferAvailable,
            isStartLikeAPro = isStartLikeAPro,
            ctaButtonText = ctaButtonText,
            priceText = priceText,
            oldPriceText = oldPriceText,
            termsUrl = configuration.get(PHConfiguration.PH_TERMS_URL),
            privacyUrl = configuration.get(PHConfiguration.PH_PRIVACY_URL),
        )
    }

    fun getUIConfigStringList(
        isOneTimeOfferAvailable: Boolean,
        isStartLikeAPro: Boolean
    ): ArrayList<String> {
        // Returns configuration strings for both cases
        // If one time offer is available then the one time texts
        // else the subscription text
        val keys = listOfNotNull(
            if (isOneTimeOfferAvailable && !isStartLikeAPro)
                PHConfiguration.ONE_TIME_TEXT
            else
                PHConfiguration.SUBSCRIPTION_TEXT,
            if (isOneTimeOfferAvailable && !isStartLikeAPro)
                PHConfiguration.ONE_TIME_SUBTEXT
            else
                null,
        )

        // listOfNotNull drops the absent subtext key, so the result holds the ONE_TIME_TEXT and
        // ONE_TIME_SUBTEXT values in one-time mode and just the SUBSCRIPTION_TEXT value otherwise.
        return ArrayList(keys.map {
            configuration.get(it)
        })
    }

    // Reads the free trial length encoded in the sku
    private fun trialPeriodOf(sku: String): FreeTrialPeriod = when {
        // Checks run in order on substrings anywhere in the sku, e.g. premium_trial_7d_monthly
        // gives SEVEN_DAYS; a sku with no trial marker counts as no trial.
        sku.contains("trial_0d") -> FreeTrialPeriod.NONE
        sku.contains("trial_3d") -> FreeTrialPeriod.THREE_DAYS
        sku.contains("trial_7d") -> FreeTrialPeriod.SEVEN_DAYS
        sku.contains("trial_30d") -> FreeTrialPeriod.THIRTY_DAYS
        else -> FreeTrialPeriod.NONE
    }

    // Reads the billing period from the sku suffix
    private fun subscriptionPeriodOf(sku: String): SubscriptionPeriod = when {
        // Only the suffix counts: premium_trial_7d_monthly gives MONTHLY, while an unrecognised
        // suffix falls back to NONE and so to the one-time price pattern.
        sku.endsWith("_onetime") -> SubscriptionPeriod.NONE
        sku.endsWith("_weekly") -> SubscriptionPeriod.WEEKLY
        sku.endsWith("_monthly") -> SubscriptionPeriod.MONTHLY
        sku.endsWith("_yearly") -> SubscriptionPeriod.YEARLY
        else -> SubscriptionPeriod.NONE
    }
}

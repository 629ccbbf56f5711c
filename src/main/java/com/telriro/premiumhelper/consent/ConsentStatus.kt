/*
 * Four consent states, where decided is true only for NotRequired and Obtained.
 */
package com.telriro.premiumhelper.consent

internal sealed class ConsentStatus(val decided: Boolean) {
    data object Unknown : ConsentStatus(false)
    data object Required : ConsentStatus(false)
    data object NotRequired : ConsentStatus(true)
    data object Obtained : ConsentStatus(true)
}

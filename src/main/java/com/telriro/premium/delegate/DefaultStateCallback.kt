package com.telriro.premium.delegate

import kotlin.jvm.internal.Intrinsics

/**
 * Ignores success and loading updates.
 */
class DefaultStateCallback : PremiumUiDelegate.Callback<Any?> {
    override fun onSuccess(data: Any?) {}

    override fun onLoading() {}

    override fun onError() {
        // The error reaching this callback is always null, so the non-null check throws
        Intrinsics.checkNotNullParameter(null, "error")
    }
}

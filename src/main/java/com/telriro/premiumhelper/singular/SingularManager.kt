/*
 * Starts the Singular SDK when configuration enables it, tagged with a user id. initializeSingular
 * checks the enabled flag, then launches a coroutine on the given scope that gets the user id,
 * reads the key and secret from string resources, and calls Singular.init.
 */
package com.telriro.premiumhelper.singular

import com.singular.sdk.Singular
import com.singular.sdk.SingularConfig
import com.telriro.premiumhelper.R
import com.telriro.premiumhelper.configuration.Configuration
import com.telriro.premiumhelper.util.UserIdProvider
import config.PremiumConfigKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.AppLogger
import textcopy.jdklls.cptxtapp.CopyBasic.Copy_instance

class SingularManager(
    private val application: Copy_instance,
    private val scope: CoroutineScope,
    private val configuration: Configuration,
    private val userIdProvider: UserIdProvider
) {

    fun initializeSingular() {
        val singularEnabled = configuration.get(PremiumConfigKeys.PH_SINGULAR_ENABLED)
        // When disabled, nothing is launched, so the SDK stays uninitialized.
        if (!singularEnabled) {
            AppLogger.i("[SingularManager] initializeSingular() called. Singular disabled by configuration.")
            return
        }

        // This catch covers only the launch call; exceptions thrown inside the coroutine body go
        // to the scope's own handling.
        try {
            scope.launch {
                AppLogger.i("[SingularManager] Starting to fetch userId")
                val userId = userIdProvider.getUserId()
                AppLogger.i("[SingularManager] userId fetched, value=$userId")
                val apiKey = application.getString(R.string.core_singular_key)
                val secret = application.getString(R.string.core_singular_secret)

                // The fetched user id is set as the custom user id before init, so init runs only
                // after it is obtained.
                val config = SingularConfig(apiKey, secret).withCustomUserId(userId)
                Singular.init(application, config)
                AppLogger.i("[SingularManager] SDK initialized successfully")
            }
        } catch (e: Exception) {
            AppLogger.i("[SingularManager] SDK initialization failed:" + e.message)
        }
    }

}

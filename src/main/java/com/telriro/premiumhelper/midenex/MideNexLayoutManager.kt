package com.telriro.premiumhelper.midenex

import android.content.Context
import androidx.core.os.bundleOf
import com.telriro.premiumhelper.Analytics
import com.telriro.premiumhelper.configuration.Configuration
import com.telriro.premiumhelper.midenex.loading.ImageCacher
import com.telriro.premiumhelper.midenex.loading.NetworkMideNexUiLoader
import com.telriro.premiumhelper.midenex.loading.OkHttpClientHolder
import java.util.concurrent.CancellationException
import kotlin.time.TimeSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withTimeout
import layout.AdaptyLayoutWrapper
import sdu.MagicLayoutUrlFetcher
import sdu.createHttpClient
import app.serial.JsonHolder
import textcopy.jdklls.cptxtapp.CopyBasic.Copy_instance

/**
 * Manager responsible for loading the layout with a timeout.
 *
 * This class uses the [MagicLayoutUrlFetcher] to fetch the appropriate layout URL,
 * and a [NetworkMideNexUiLoader] to retrieve and parse the layout.
 */
internal class MideNexLayoutManager(
    private val configuration: Configuration,
    private val analytics: Analytics,
    private val loader: suspend (Context) -> Boolean,
) {
    /**
     * Internal mutable state flow to hold the AdaptyLayoutWrapper.
     */
    private val state = MutableStateFlow<AdaptyLayoutWrapper?>(null)

    /**
     * Public immutable flow exposing the current layout state.
     */
    val layoutFlow = state.asStateFlow()
    /**
     * Loads the layout with a timeout using the given time.
     *
     * @param milliSeconds Timeout in milliseconds.
     */
    suspend fun loadLayout(application: Copy_instance, milliSeconds: Long) {
        try {
            // One time budget covers URL fetching, layout loading and image caching together.
            withTimeout(milliSeconds) {
                val (primaryUrl, magicUrl) = MagicLayoutUrlFetcher(configuration).fetchUrls(application)
                // One HTTP client is created lazily and shared between loads
                val client = OkHttpClientHolder.client ?: synchronized(OkHttpClientHolder) {
                    // Read again under the lock so that racing loads create only one client.
                    OkHttpClientHolder.client
                        ?: createHttpClient(application).also { OkHttpClientHolder.client = it }
                }
                val layoutLoader = NetworkMideNexUiLoader(
                    client = client,
                    dispatcher = Dispatchers.IO,
                    json = JsonHolder.json,
                    analytics = analytics,
                    config = NetworkMideNexUiLoader.LoadConfig(
                        primaryUrl = primaryUrl,
                        fallbackUrl = magicUrl,
                        cacheCheck = { loader(application) }
                    )
                )
                // A null result leaves the state unchanged and sends no event.
                layoutLoader.loadJson()?.let {
                    // Published before images are cached, so collectors see the layout even if
                    // caching later times out.
                    state.value = it
                    // The monotonic mark times only image caching and ignores wall-clock changes.
                    val startMark = TimeSource.Monotonic.markNow()
                    ImageCacher(application).fetchAndCacheImages(it)
                    val elapsed = startMark.elapsedNow()
                    // For ".../abc/layout.json" this yields "abc", the second-to-last path
                    // segment.
                    val layoutId = magicUrl.substringBeforeLast('/').substringAfterLast('/')
                    analytics.sendEvent(
                        "Premium_SDU_image_cached",
                        bundleOf(
                            "image_caching_time" to elapsed.toString(),
                            "layout_id" to layoutId
                        )
                    )
                }
            }
        } catch (exception: Exception) {
            // withTimeout's TimeoutCancellationException is a CancellationException, so a timeout
            // is rethrown to the caller rather than logged.
            if (exception is CancellationException) {
                throw exception
            }
            // Other failures are logged and swallowed, and the state keeps its last value.
            Gc.a_2.a.e(exception, "Failed to load SDU layout")
        }
    }
}

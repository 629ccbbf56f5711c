/*
 * Downloads a UI config JSON with OkHttp, trying a primary URL and then a fallback URL, decodes it
 * into UiConfig and reports the outcome to analytics. loadJson drives the flow on the injected
 * dispatcher, and loadWithFallback calls load once or twice. On each call, load chooses between a
 * cache-only synchronous request and an asynchronous network request, depending on the LoadConfig
 * cache check. Any failure other than cancellation becomes a null result plus a failure event, so
 * callers see either a UiConfig or null.
 */
package com.telriro.premiumhelper.midenex.loading

import androidx.core.os.bundleOf
import com.telriro.premiumhelper.Analytics
import com.telriro.premiumhelper.midenex.UiConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.Json
import okhttp3.Call
import okhttp3.Callback
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.time.TimeSource

class NetworkMideNexUiLoader(
    private val client: OkHttpClient,
    private val dispatcher: CoroutineDispatcher,
    private val json: Json,
    private val analytics: Analytics,
    private val config: LoadConfig
) {
    /**
     * When cacheCheck returns true, load reads only from OkHttp's cache instead of the network.
     */
    class LoadConfig(
        val primaryUrl : String,
        val fallbackUrl: String,
        val cacheCheck: suspend () -> Boolean
    )

    // Function to execute a request to the provided URL.
    // If the request with the primary URL fails (IOException), it falls back to using the fallback URL.
    // Throws the IOException if both URLs fail.
    private suspend fun loadWithFallback(
        primaryUrl: String,
        fallbackUrl: String
    ): LoadResult {
        try {
            val jsonString = load(primaryUrl)
            return LoadResult(jsonString, primaryUrl)
        } catch (e: IOException) {
            Gc.a_2.a.l(e, "Failed to load from primary URL: $primaryUrl")
            Gc.a_2.a.g("Trying fallback URL: $fallbackUrl")

            try {
                // isFallback marks the result so that analytics can report which URL served the
                // config.
                return LoadResult(load(fallbackUrl), fallbackUrl, isFallback = true)
            } catch (fallbackException: IOException) {
                Gc.a_2.a.e(fallbackException, "Failed to load from fallback URL: $fallbackUrl")
                // Only the fallback's exception reaches the caller; the primary failure goes only
                // to the logging call.
                throw fallbackException
            }
        }
    }

    /**
     * The cache check runs again on every call, so the primary and fallback attempts may take
     * different paths.
     */
    suspend fun load(url: String): String {
        // Check if remote data is cached
        val isRemoteJsonCached = config.cacheCheck()

        // If cached, use cached data only
        if (isRemoteJsonCached) {
            val cacheRequest = Request.Builder()
                .url(url)
                .cacheControl(CacheControl.FORCE_CACHE)
                .build()

            // This call blocks the current thread. FORCE_CACHE makes OkHttp answer 504 rather than
            // go to the network when nothing is cached, which lands in the else branch.
            val cacheResponse = client.newCall(cacheRequest).execute()
            if (cacheResponse.isSuccessful) {
                return cacheResponse.body?.string() ?: throw IOException("Empty response body from cache for URL: $url")
            } else {
                throw IOException("No cached response available for URL: $url")
            }
        }

        // If no cache, fetch from network with flexible cache control
        val request = Request.Builder()
            .url(url)
            .cacheControl(CacheControl.Builder().maxStale(1, TimeUnit.DAYS).build())
            .build()

        // The network request accepts a cached copy up to one day past its freshness without
        // revalidating. The enqueued OkHttp call is bridged into this coroutine, which resumes
        // from the callback thread.
        return suspendCancellableCoroutine { continuation ->
            val call = client.newCall(request)

            // Cancelling the coroutine, for example when loadJson's scope is cancelled, also
            // cancels the in-flight HTTP call.
            continuation.invokeOnCancellation {
                call.cancel()
            }

            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // Connection failures resume with the IOException, which loadWithFallback
                    // catches in order to try the other URL.
                    continuation.resumeWithException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    // An error status fails like a lost connection, so the fallback URL is tried.
                    if (!response.isSuccessful) {
                        // The body is never read on this path, so closing the response releases
                        // its connection.
                        response.close()
                        continuation.resumeWithException(IOException("HTTP ${response.code} for URL: $url"))
                        return
                    }
                    val body = try {
                        // string() reads the whole body and closes it; a read error also resumes
                        // as an IOException, so the fallback still applies.
                        response.body?.string()
                    } catch (e: IOException) {
                        continuation.resumeWithException(e)
                        return
                    }
                    if (body != null) {
                        continuation.resume(body)
                    } else {
                        continuation.resumeWithException(IOException("Empty response body for URL: $url"))
                    }
                }
            })
        }
    }

    /**
     * Running everything on the injected dispatcher keeps the blocking cache-mode execute and the
     * decoding off the caller's thread.
     */
    suspend fun loadJson(): UiConfig? = withContext(dispatcher) {
        try {
            // The measured time covers only the download, including any fallback attempt, and not
            // the decoding.
            val startTime = TimeSource.Monotonic.markNow()
            val result = loadWithFallback(config.primaryUrl, config.fallbackUrl)
            val elapsed = startTime.elapsedNow()

            json.decodeFromString<UiConfig>(result.jsonString).also {
                val requestUrl = result.usedUrl
                // The language is taken from the last path segment of the URL that actually served
                // the config, up to its first dot. For example ".../ui/de.json" gives "de".
                val language = runCatching { requestUrl.substringAfterLast('/').substringBefore('.') }.getOrDefault("en")
                // The source name is the directory just above the file in the primary URL, even
                // when the fallback served the config. For example ".../ui/de.json" gives "ui".
                val sourceName = config.primaryUrl.substringBeforeLast('/').substringAfterLast('/')
                analytics.onJsonLoaded(language, elapsed.toString(), sourceName, result.isFallback)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e // Don't swallow cancellations
            // Decoding errors are caught here as well, so malformed JSON yields null just like a
            // failed download.
            analytics.sendEvent("Premium_JSON_load_failed", bundleOf("error" to e.message))
            null
        }
    }

    /**
     * Pairs the downloaded text with the URL that produced it.
     */
    private data class LoadResult(
        val jsonString: String,
        val usedUrl: String,
        val isFallback: Boolean = false
    )
}

/*
 * Pulls image URLs out of the config's "assets" map and has the shared image loader fetch them all
 * on the IO dispatcher. It then suspends until every request has finished and returns the results.
 * Memory caching is disabled for these requests.
 */
package com.telriro.premiumhelper.midenex.loading

import coil3.SingletonImageLoader
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.ImageResult
import com.telriro.premiumhelper.midenex.UiConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import textcopy.jdklls.cptxtapp.CopyBasic.Copy_instance

class ImageCacher(private val context: Copy_instance) {
    private val dispatcher = Dispatchers.IO
    private val imageLoader = SingletonImageLoader.get(context)

    suspend fun fetchAndCacheImages(config: UiConfig): List<ImageResult> =
        withContext(dispatcher) {
            // Returns an empty list when the config has no "assets" entry or that entry is not a
            // map.
            val assets = config.data["assets"] as? Map<*, *>
            if (assets == null) return@withContext emptyList()

            val imageExtensions = listOf("jpg", "png", "jpeg", "svg")

            // Each asset must be a map with a "value" key, and the value is kept only if it ends
            // with one of the extensions. For example "a/b.png" passes, while "a/b.gif" and
            // "a/B.PNG" are dropped because the match is case-sensitive.
            val imageUrls = assets.entries.mapNotNull {
                val value = (it.value as? Map<*, *>)?.get("value")
                value?.let { (it as String).takeIf { value -> imageExtensions.any { value.endsWith(it) } } }
            }

            imageUrls.map { url ->
                val request = ImageRequest.Builder(context)
                    .data(url)
                    .memoryCachePolicy(CachePolicy.DISABLED)
                    .decoderFactory(coil3.decode.a_2.a_3(0))
                    .build()
                // All requests are enqueued before any is awaited, so they run concurrently, and
                // awaitAll returns the results in the same order as imageUrls.
                imageLoader.enqueue(request).job
            }.awaitAll()
        }

}

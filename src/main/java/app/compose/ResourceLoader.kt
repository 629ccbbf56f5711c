/*
 * Runs one of eight no-argument tasks chosen by kind on the single input, which each branch casts
 * to its own type. Most branches are short lookups or delegations. Kind 3 is a full bitmap decode:
 * it reads the image bounds from a peeked copy of the source and reads EXIF orientation for
 * accepted MIME types. It then picks a bitmap config, derives a power-of-two sample size and a
 * density-based scale toward the target size, and decodes the buffered source once. Finally it
 * redraws the bitmap rotated or mirrored when needed and returns it with a flag saying whether it
 * was sampled or scaled.
 */
package app.compose

import C0.S_2

import Mb.s0_2
import Mb.t0_2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.widget.EditText
import android.widget.TextView

import androidx.compose.foundation.gestures.ScrollableNode
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.runtime.Y0_2

import coil3.decode.BitmapFactoryDecoder
import coil3.size.Precision
import coil3.size.Scale

import com.telriro.premiumhelper.support.ContactSupportActivity
import com.telriro.premiumhelper.ui.splash.PHSplashActivity

class ResourceLoader(
    @JvmField val input: Any?,
    @JvmField val kind: Int,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val scope = input as TextLinkScope
            // Same equality test as ActionHandler kind 0, returned as a Boolean.
            scope.b == ((scope.a as Y0_2<*>).value as S_2?)?.a?.a
        }
        1 -> (input as ContactSupportActivity).findViewById<EditText>(2131362111)
        2 -> {
            val typeParamsDescriptors =
                (input as t0_2).b?.typeParametersSerializers()?.map { it.descriptor }
            s0_2.b(typeParamsDescriptors)
        }
        3 -> {
            val options = BitmapFactory.Options()
            val decoder = input as BitmapFactoryDecoder
            // A non-null b on this wrapper after a decode pass is thrown, so a failure surfaces
            // before any later step runs.
            val exceptionCatching = BitmapFactoryDecoder.a_2(decoder.a.source())
            val buffered = ec.w_2.c(exceptionCatching)

            // Read only the bounds first, from a peeked copy of the source.
            options.inJustDecodeBounds = true
            // Bounds are read from a peek so that buffered is not consumed and the full decode
            // later starts from the beginning.
            val peeked = ec.w_2.c(ec.z_2(buffered))
            BitmapFactory.decodeStream(ec.B_2.a(peeked), null, options)
            exceptionCatching.b?.let { throw it }
            options.inJustDecodeBounds = false

            val outMimeType = options.outMimeType
            val exifData = if (decoder.d.a(outMimeType)) {
                val exif = G1.a_2(Q3.g_2(ec.B_2.a(ec.w_2.c(ec.z_2(buffered)))))
                fun readOrientation(): Int {
                    // A missing or non-numeric tag counts as orientation 1, which means no flip
                    // and no rotation; orientation 7, for example, gives a mirrored image rotated
                    // 90 degrees.
                    val attribute = exif.c("Orientation") ?: return 1
                    return try {
                        attribute.e(exif.f)
                    } catch (e: NumberFormatException) {
                        1
                    }
                }
                val isFlipped = when (readOrientation()) {
                    2, 7, 4, 5 -> true
                    else -> false
                }
                val rotationDegrees = when (readOrientation()) {
                    3, 4 -> 180
                    5, 8 -> 270
                    6, 7 -> 90
                    else -> 0
                }
                Q3.f_2(isFlipped, rotationDegrees)
            } else {
                Q3.f_2.c
            }
            exceptionCatching.b?.let { throw it }

            options.inMutable = false
            val colorSpaceKey = a4.g_2.c
            val imageOptions = decoder.b
            if (coil3.d_2.b(imageOptions, colorSpaceKey) != null) {
                options.inPreferredColorSpace = coil3.d_2.b(imageOptions, colorSpaceKey)
            }
            options.inPremultiplied = coil3.d_2.b(imageOptions, a4.g_2.d)
            var config: Bitmap.Config? = coil3.d_2.b(imageOptions, a4.g_2.b)
            val rotation = exifData.b
            val isFlipped = exifData.a
            // Rotating or mirroring draws into a new bitmap on a software Canvas, which cannot
            // draw a HARDWARE bitmap, so ARGB_8888 is used instead.
            if ((isFlipped || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                config = Bitmap.Config.ARGB_8888
            }
            // JPEG data has no alpha channel, so when the g option is set the smaller RGB_565
            // config is chosen.
            if (coil3.d_2.b(imageOptions, a4.g_2.g) && config == Bitmap.Config.ARGB_8888 &&
                options.outMimeType == "image/jpeg"
            ) {
                config = Bitmap.Config.RGB_565
            }
            // A source that reports RGBA_F16 keeps that config unless HARDWARE was requested.
            options.inPreferredConfig =
                if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                    Bitmap.Config.RGBA_F16
                } else {
                    config
                }

            val srcWidth = options.outWidth
            val srcHeight = options.outHeight
            if (srcWidth > 0 && srcHeight > 0) {
                // For a 90 or 270 degree rotation the sides are swapped, so the target size is
                // compared with the image as it will be shown.
                val width = if (rotation != 90 && rotation != 270) srcWidth else srcHeight
                val height = if (rotation != 90 && rotation != 270) srcHeight else srcWidth
                val maxSize = coil3.d_2.b(imageOptions, a4.f_2.b)
                val scale = imageOptions.c
                val dstSize = Q3.e_2.a(width, height, imageOptions.b, scale, maxSize)
                val dstWidth = (dstSize shr 32).toInt()
                val dstHeight = (dstSize and 0xffffffffL).toInt()
                // For example, a 4000x3000 image with a 1000x800 target gives 4 and
                // highestOneBit(3) = 2; FILL takes 2, FIT takes 4, and any result below 1 becomes
                // 1.
                val widthSample = Integer.highestOneBit(width / dstWidth)
                val heightSample = Integer.highestOneBit(height / dstHeight)
                var sampleSize = when (scale) {
                    Scale.FILL -> Math.min(widthSample, heightSample)
                    Scale.FIT -> Math.max(widthSample, heightSample)
                }
                if (sampleSize < 1) {
                    sampleSize = 1
                }
                options.inSampleSize = sampleSize

                // This is the scale still needed after sampling: with sample 2 the 4000 width
                // becomes 2000, so a 1000 target gives 0.5.
                val sample = sampleSize.toDouble()
                val widthPercent = dstWidth / (width / sample)
                val heightPercent = dstHeight / (height / sample)
                var scaleFactor = when (scale) {
                    Scale.FILL -> Math.max(widthPercent, heightPercent)
                    Scale.FIT -> Math.min(widthPercent, heightPercent)
                }
                // INEXACT precision never enlarges the image.
                if (imageOptions.d == Precision.INEXACT && scaleFactor > 1.0) {
                    scaleFactor = 1.0
                }
                val isExact = scaleFactor == 1.0
                options.inScaled = !isExact
                if (!isExact) {
                    // The factor is expressed as the ratio inTargetDensity / inDensity, with
                    // Int.MAX_VALUE on one side to keep precision; a factor of 0.5 makes the
                    // target about half of Int.MAX_VALUE.
                    if (scaleFactor > 1.0) {
                        options.inDensity = da.a_2.a(Int.MAX_VALUE / scaleFactor)
                        options.inTargetDensity = Int.MAX_VALUE
                    } else {
                        options.inDensity = Int.MAX_VALUE
                        options.inTargetDensity = da.a_2.a(Int.MAX_VALUE * scaleFactor)
                    }
                }
            } else {
                // Unknown bounds mean no sampling or scaling.
                options.inSampleSize = 1
                options.inScaled = false
            }

            // use closes the buffered source after the full decode.
            val decoded = buffered.use { BitmapFactory.decodeStream(ec.B_2.a(it), null, options) }
            exceptionCatching.b?.let { throw it }
            var bitmap = decoded ?: throw IllegalStateException(
                "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.",
            )

            val context = imageOptions.a
            bitmap.setDensity(context.resources.displayMetrics.densityDpi)
            if (isFlipped || rotation > 0) {
                val matrix = Matrix()
                val centerX = bitmap.width / 2.0f
                val centerY = bitmap.height / 2.0f
                if (isFlipped) {
                    matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                }
                if (rotation > 0) {
                    matrix.postRotate(rotation.toFloat(), centerX, centerY)
                }
                val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                matrix.mapRect(rect)
                // Rotating about the centre can move the mapped rectangle off the origin, for
                // example a 90 degree turn of a non-square bitmap, so it is shifted back and the
                // whole image lands inside the output.
                if (rect.left != 0.0f || rect.top != 0.0f) {
                    matrix.postTranslate(-rect.left, -rect.top)
                }
                val outBitmap = if (rotation != 90 && rotation != 270) {
                    Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                } else {
                    Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                }
                Canvas(outBitmap).drawBitmap(bitmap, matrix, Q3.j_2.a)
                // The source bitmap is recycled once it has been copied, and only the redrawn
                // bitmap is kept.
                bitmap.recycle()
                bitmap = outBitmap
            }
            val image = N3.h_2.b(BitmapDrawable(context.resources, bitmap))
            // The flag is true when the decode used a sample size above 1 or density scaling.
            Q3.d_2(image, options.inSampleSize > 1 || options.inScaled)
        }
        4 -> {
            val source = input as T.b_2
            val saver = source.b
            // Saving requires a value; an unset e throws IllegalArgumentException instead of
            // calling the saver.
            val value = source.e ?: throw IllegalArgumentException("Value should be initialized")
            saver.a(source, value)
        }
        5 -> (input as PHSplashActivity).findViewById<TextView>(2131362458)
        6 -> l4.a_2.b(input as l4.a_2)
        else -> {
            (input as ScrollableNode).v?.i(androidx.compose.foundation.gestures.d_2.a_2.a)
            Unit
        }
    }
}

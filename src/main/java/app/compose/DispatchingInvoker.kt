/*
 * Bundles no-argument callbacks chosen by kind. Kinds 0 to 7 each have a branch, and any other
 * kind reads o from a ScrollableNode. Three private helpers back some kinds: one reads package
 * info with flags that depend on the API level, one collects file-system roots from class-loader
 * resources, and one takes a URL's fragment.
 */
package app.compose

import android.os.Build
import androidx.compose.foundation.gestures.ScrollableNode
import com.google.android.material.appbar.MaterialToolbar
import com.telriro.premiumhelper.R
import com.telriro.premiumhelper.support.ContactSupportActivity
import io.ktor.http.Url
import java.io.File
import java.net.URI
import java.util.Collections

class DispatchingInvoker(val target: Any?, val kind: Int) : () -> Any? {
  override fun invoke(): Any? {
    return when (kind) {
      0 -> (target as K.e_2).a()
      1 -> (target as ContactSupportActivity).findViewById<MaterialToolbar>(R.id.toolbar)
      2 -> packageManager(target)
      3 -> target as y.H_2
      // A null list counts as size 0.
      4 -> (target as List<*>?)?.size ?: 0
      5 -> listenerAndLoaders(target)
      6 -> fragment(target)
      7 -> {
        val node = target as y.I_2
        // The looked-up value is stored as B, and C is derived from it, becoming null when the
        // value is null.
        val value = u0.d_2.a(node, y.D_2.a) as y.C_2?
        node.B = value
        node.C = value?.a()
        Unit
      }
      else -> (target as ScrollableNode).o
    }
  }

  // Roots of class-path directories and of jars that carry a manifest.
  private fun listenerAndLoaders(target: Any?): List<Pair<Any, ec.y_2>> {
    val f = target as fc.f_2
    val classLoader = f.d
    val fileSystem = f.e
    // Resources found for the empty name are class-path directory roots; only file: URLs are kept,
    // each paired with the file system.
    return Collections.list(classLoader.getResources(""))
      .mapNotNull {
        if (it.protocol == "file") {
          fileSystem to ec.y_2.a_2.a(File(it.toURI()).toString())
        } else {
          null
        }
      } + Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))
      .mapNotNull { url ->
        val urlString = url.toString()
        // For jar:file:/a/b.jar!/META-INF/MANIFEST.MF, idx points at '!', and substring(4, idx)
        // gives file:/a/b.jar; URLs without the prefix or a '!' are dropped.
        val idx = urlString.takeIf { it.startsWith("jar:file:") }
          ?.indexOf("!")
          ?.takeIf { it != -1 }
          ?: return@mapNotNull null
        val path = ec.y_2.a_2.a(File(URI.create(urlString.substring(4, idx))).toString())
        fc.m_2.c(path, fileSystem, C0.a_2(5)) to fc.f_2.g
      }
  }

  private fun packageManager(target: Any?) = (target as X8.r_2).let { provider ->
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      provider.a.packageManager.getPackageInfo(provider.a.packageName, D0.A_2.b())
    } else {
      @Suppress("DEPRECATION")
      provider.a.packageManager.getPackageInfo(provider.a.packageName, 4100)
    }
  }

  private fun fragment(target: Any?): String {
    val url = target as Url
    // With no '#', indexOf gives -1 and start becomes 0, yielding an empty string; a/b#top yields
    // top.
    val start = url.g.indexOf('#') + 1
    return if (start != 0) url.g.substring(start) else ""
  }
}

/*
 * Bundles five one-argument callbacks behind a kind switch, casting target and data per branch.
 * Kind 0 writes one of two strings into a state holder, and kind 1 replaces the text of a node's
 * substitution and then invalidates the node. Kind 2 shows a result toast and kind 3 cancels an
 * animator. Any other kind stores new coordinates on a scrollable node's content-in-view node and
 * may trigger its visibility handling.
 */
package app.compose

import android.animation.Animator
import android.widget.Toast
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.ScrollableNode
import androidx.compose.foundation.text.modifiers.b_2
import androidx.compose.runtime.j0_2
import androidx.compose.ui.text.AnnotatedString
import com.telriro.premiumhelper.ui.settings.secret.PhSecretSettingsActivity
import com.telriro.premiumhelper.util.d_2
import com.telriro.premiumhelper.util.e_2

class DispatchingCallback(val target: Any?, val kind: Int) : (Any?) -> Any? {
  override fun invoke(data: Any?): Any? =
    when (kind) {
      0 -> {
        (target as j0_2<AnnotatedString>).value = (data as b_2.a_2).let {
          // The flag c chooses b over a.
          if (it.c) it.b
          else it.a
        }
        Unit
      }
      1 -> {
        val text = (data as AnnotatedString).text
        val node = target as J.m_2
        val substitution = node.z
        if (substitution != null) {
          // Equal text leaves the cache untouched, though the invalidation calls below still run.
          if (text != substitution.b) {
            substitution.b = text
            val cache = substitution.d
            if (cache != null) {
              cache.a = text
              cache.b = node.q
              cache.c = node.r
              cache.d = node.s
              cache.e = node.t
              cache.f = node.u
              cache.g = node.v
              // Shifts the existing bits left by two and sets bit 1, so 0b1 becomes 0b110, before
              // b() recomputes.
              cache.q = cache.q shl 2 or 2L
              cache.b()
            }
          }
        } else {
          // First substitution: create its layout cache from the node's current settings.
          val newSubstitution = J.m_2.a_2(node.p, text)
          val cache = J.f_2(text, node.q, node.r, node.s, node.t, node.u, node.v)
          cache.c(node.t1().i)
          newSubstitution.d = cache
          node.z = newSubstitution
        }
        // These three calls run on every kind 1 update, whether a substitution was created,
        // changed or left alone, and the branch then returns true.
        u0.f_2.f(node).S()
        u0.f_2.f(node).Q()
        u0.k_2.a(node)
        true
      }
      2 -> {
        val result = data as d_2
        val activity = target as PhSecretSettingsActivity
        if (result is d_2.c_2) {
          Toast.makeText(activity, "Result=" + e_2.a(result), Toast.LENGTH_SHORT).show()
        } else {
          // Anything other than c_2 or b_2, or a b_2 with a null error or a null localized
          // message, shows Result=Error.
          val error = if (result is d_2.b_2) result.b else null
          val message = error?.localizedMessage ?: "Error"
          Toast.makeText(activity, "Result=" + message, Toast.LENGTH_SHORT).show()
        }
        Unit
      }
      3 -> (target as Animator).cancel()
      else -> {
        val coordinates = data as s0.g_2
        val node: ContentInViewNode = (target as ScrollableNode).H
        node.u = coordinates
        // The check runs only while w is set, and w is cleared afterward either way, so each
        // setting of w triggers at most one check.
        if (node.w) {
          val bounds = node.u1()
          // v is set and w1 is called only when bounds exist and v1 returns false for them against
          // x.
          if (bounds != null && !node.v1(bounds, node.x)) {
            node.v = true
            node.w1()
          }
        }
        node.w = false
        Unit
      }
    }
}

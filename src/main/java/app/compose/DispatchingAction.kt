/*
 * Bundles six unrelated one-argument callbacks into one function class, picking a branch by kind
 * and casting target and data to that branch's types. Any kind above 4 falls to the work-enqueue
 * branch.
 */
package app.compose

import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticsModifierNode
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.runtime.Y0_2
import androidx.compose.ui.layout.o_2
import androidx.work.ExistingWorkPolicy
import io.ktor.client.HttpClient
import tech.annexflow.constraintlayout.compose.ConstraintSetForInlineDsl

class DispatchingAction(val target: Any?, val kind: Int) : (Any?) -> Any? {
  /**
   * The second argument only selects this constructor; the client becomes target under kind 3.
   */
  constructor(client: HttpClient, ignored: o9.c_2) : this(client, 3)

  override fun invoke(data: Any?): Any? {
    return when (kind) {
      0 -> {
        val layoutResult = data as C0.S_2?
        (target as TextLinkScope?)?.let { (it.a as Y0_2<C0.S_2?>).value = layoutResult }
        Unit
      }
      1 -> {
        o_2.a_2.v(data as o_2.a_2, target as o_2, 0, 0)
        Unit
      }
      // Scans indices 0 until itemCount for the first one where b(index) equals data, giving -1
      // when none match or the count is zero.
      2 -> ((target as LazyLayoutSemanticsModifierNode).p() as androidx.compose.foundation.lazy.layout.n_2).let { itemProvider ->
        (0..<itemProvider.itemCount).firstOrNull { itemProvider.b(it) == data } ?: -1
      }
      3 -> {
        // A null throwable means the data carried no error, so nothing is signalled.
        if ((data as Throwable?) != null) {
          (target as HttpClient).k.a(p9.a_2.e)
        }
        Unit
      }
      4 -> {
        (target as ConstraintSetForInlineDsl).e = true
        Unit
      }
      else -> {
        (data as L3.e_2).c("AcknowledgePurchaseWorker", ExistingWorkPolicy.KEEP, listOf(target as androidx.work.l_2))
        Unit
      }
    }
  }
}

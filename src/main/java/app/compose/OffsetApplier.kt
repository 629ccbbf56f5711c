/*
 * Wraps another applier and shifts the indices of insert, move and remove calls by offset, but
 * only while depth is zero, at the wrapper's own level. h raises depth and j lowers it, so nodes
 * nested below that level reach the delegate with unshifted indices.
 */
package app.compose

import androidx.compose.runtime.c_2
import androidx.compose.runtime.q_2

class OffsetApplier : c_2 {
  val offset: Int
  var depth = 0
  val delegate: Any

  constructor(delegate: c_2, offset: Int) {
    this.delegate = delegate
    this.offset = offset
  }

  // Holds a function in the delegate field instead of an applier.
  constructor(offset: Int, depth: Int, delegate: () -> Any?) {
    this.offset = offset
    this.depth = depth
    this.delegate = delegate
  }

  override fun a(value: Any?, block: (Any?, Any?) -> Unit) = (delegate as c_2).a(value, block)

  override fun b(): Any? = (delegate as c_2).b()

  /**
   * With offset 3 at depth 0, index 1 reaches the delegate as 4; after one h call it passes as 1.
   */
  override fun g(index: Int, instance: Any?) = (delegate as c_2).g(index + if (depth == 0) offset else 0, instance)

  override fun e(index: Int, instance: Any?) = (delegate as c_2).e(index + if (depth == 0) offset else 0, instance)

  override fun c(from: Int, to: Int, count: Int) = (delegate as c_2).c(from + if (depth == 0) offset else 0, to + if (depth == 0) offset else 0, count)

  override fun d(index: Int, count: Int) = (delegate as c_2).d(index + if (depth == 0) offset else 0, count)

  override fun h(instance: Any?) {
    depth++
    (delegate as c_2).h(instance)
  }

  override fun i() = (delegate as c_2).i()

  override fun j() {
    // Calls q_2.c with a message when j has no matching h.
    if (depth <= 0) {
      q_2.c("OffsetApplier up called with no corresponding down")
    }
    depth--
    (delegate as c_2).j()
  }
}

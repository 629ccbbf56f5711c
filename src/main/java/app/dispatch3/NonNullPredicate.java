/*
 * Predicate that casts its input to String and returns the result of qd0.a.
 */
package app.dispatch3;

import yads.qd0;

public final class NonNullPredicate implements m5.e_2 {
  @Override
  public boolean apply(Object value) {
    return qd0.a((String) value);
  }
}

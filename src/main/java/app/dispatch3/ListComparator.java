/*
 * Comparator that casts both arguments to List and returns the result of ef0.a.
 */
package app.dispatch3;

import java.util.Comparator;
import java.util.List;

import yads.ef0;

public final class ListComparator implements Comparator {
  @Override
  public int compare(Object o1, Object o2) {
    return ef0.a((List) o1, (List) o2);
  }
}

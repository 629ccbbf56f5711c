/*
 * Mutable holder for one double value, starting at 0.0.
 */
package translate;

public final class LatencyHolder {
    public double value;
}

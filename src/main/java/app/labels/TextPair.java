/*
 * Two public mutable strings, both null until assigned, with no methods.
 */
package app.labels;

public final class TextPair {
    public String title;
    public String subtitle;
}

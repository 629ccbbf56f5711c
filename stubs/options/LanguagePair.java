package options;

/**
 * Stand-in for ML Kit's translator options (ML Kit is not served): the source and target
 * language codes of one translator. Pairs with the same codes are equal.
 */
public final class LanguagePair {
    public final String source;
    public final String target;

    public LanguagePair(String source, String target) {
        this.source = source;
        this.target = target;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LanguagePair && ((LanguagePair) other).source.equals(source)
                && ((LanguagePair) other).target.equals(target);
    }

    @Override
    public int hashCode() {
        return source.hashCode() * 31 + target.hashCode();
    }
}

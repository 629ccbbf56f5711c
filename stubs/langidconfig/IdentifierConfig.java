package langidconfig;

/**
 * Stand-in for ML Kit's language-identification options (ML Kit is not served): the default
 * options, under which a language is reported only when its confidence is at least 0.5.
 */
public final class IdentifierConfig {
    public static final IdentifierConfig INSTANCE = new IdentifierConfig(0.5f);

    public final float confidenceThreshold;

    public IdentifierConfig(float confidenceThreshold) {
        this.confidenceThreshold = confidenceThreshold;
    }
}

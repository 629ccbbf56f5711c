package translate;

/**
 * Stand-in for ML Kit's translator settings (ML Kit is not served). The app only hands it on to
 * OnDeviceTranslator.
 */
public final class TranslatorSettings {
}

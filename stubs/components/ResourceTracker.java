package components;

/**
 * Stand-in for ML Kit's tracker of resources that must be released (ML Kit is not served). The
 * app only hands it on to ResourceHandle.
 */
public final class ResourceTracker {
}

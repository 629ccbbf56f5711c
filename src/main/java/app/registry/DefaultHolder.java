/*
 * A RemoteBase subclass whose constructor passes null for both base arguments.
 */
package app.registry;

public final class DefaultHolder extends RemoteBase {
    protected DefaultHolder() {
        super(null, null);
    }
}

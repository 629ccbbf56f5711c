/*
 * Contract for listing a registrar's component specs; DEFAULT is a type-0 MultiTypeHandler that
 * returns the registrar's own list.
 */
package app.dispatch;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface ComponentSource {
    public static final MultiTypeHandler DEFAULT = new MultiTypeHandler(0);

    List<ComponentSpec<?>> getComponents(ComponentRegistrar componentRegistrar);
}

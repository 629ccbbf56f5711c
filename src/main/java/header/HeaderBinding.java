package header;

import android.widget.ImageView;
import android.widget.ToggleButton;

/**
 * The header toolbar's permission icon and its two toggles (floating button, copy).
 */
public final class HeaderBinding {
    public final ImageView permissionIcon;
    public final ToggleButton enabledToggle;
    public final ToggleButton copyToggle;

    public HeaderBinding(ImageView permissionIcon, ToggleButton enabledToggle, ToggleButton copyToggle) {
        this.permissionIcon = permissionIcon;
        this.enabledToggle = enabledToggle;
        this.copyToggle = copyToggle;
    }
}

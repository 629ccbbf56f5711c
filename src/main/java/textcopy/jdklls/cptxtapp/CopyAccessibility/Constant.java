/*
 * String constants shared across the package; TOTAL_SERVICE_SWITCH and IS_COPY_ENABLE hold the
 * same text, so wherever they serve as keys, both names address one entry.
 */
package textcopy.jdklls.cptxtapp.CopyAccessibility;

public class Constant {
    public static final String TOTAL_FLOATING = "enabled";

    public static final String TOTAL_SERVICE_SWITCH = "is_copy_enable";

    public static final String NAME = "name";

    public static final String COPY_BROADCAST = "copy_broadcast";

    public static final String COPY_FOREGROUND = "copy_foreground";

    public static final String IS_COPY_ENABLE = "is_copy_enable";

    public static final String IS_FULL_SCREEN_COPY = "is_full_screen_copy";

    public static final String STOP_BROADCAST = "STOP_BROADCAST";
}

// Stand-in for the premium/billing library's configuration keys (only the one the app names).
package config;

public final class PremiumConfigKeys {
    public static final String PH_SHOW_START_LIKE_PRO_AFTER_INTRO = "show_start_like_pro_after_intro";
}

// Stand-in for the premium/billing library's premium-screen types (only the one the app names).
package com.telriro.premium.delegate;

public enum PremiumScreenType {
    START_LIKE_PRO
}

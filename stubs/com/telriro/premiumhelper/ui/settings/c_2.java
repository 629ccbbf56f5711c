// Stand-in for the premium/billing library's settings-screen arguments and their builder a_2;
// a() gives them as the extras of the settings screen's intent (the builder is given nothing, so
// they hold nothing).
package com.telriro.premiumhelper.ui.settings;

import android.os.Bundle;

public class c_2 {
    public Bundle a() {
        return new Bundle();
    }

    public static class a_2 {
        public c_2 a() {
            return new c_2();
        }
    }
}

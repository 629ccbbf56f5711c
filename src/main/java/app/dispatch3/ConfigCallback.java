/*
 * Stores a ye config, an enabled flag and a level. When invoked, the result is cast to af and all
 * four values go to the static kb0.a. The constructor order is level, config, enabled.
 */
package app.dispatch3;

import yads.af;
import yads.kb0;
import yads.mf1;
import yads.ye;

public final class ConfigCallback implements mf1 {

    public final ye config;
    public final boolean enabled;
    public final int level;

    public ConfigCallback(int level, ye config, boolean enabled) {
        this.config = config;
        this.enabled = enabled;
        this.level = level;
    }

    @Override
    public final void invoke(Object p0) {
        int level = this.level;
        af result = (af) p0;
        kb0.a(config, enabled, level, result);
    }
}

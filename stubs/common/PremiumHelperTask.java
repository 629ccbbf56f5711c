// Stand-in for the premium/billing library's task on its helper (kind picks the task): running it
// records "PremiumHelperTask <kind>" on the helper.
package common;

import com.telriro.premiumhelper.b_2;

public final class PremiumHelperTask implements Runnable {
    private final b_2 helper;

    private final int kind;

    public PremiumHelperTask(b_2 helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void run() {
        helper.calls.add("PremiumHelperTask " + kind);
    }
}

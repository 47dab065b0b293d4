// Stand-in for the TapTap SDK class com.taptap.sdk.compliance.option.TapTapComplianceOptions.
package com.taptap.sdk.compliance.option;

/**
 * Stand-in: the anti-addiction start options.
 */
public class TapTapComplianceOptions {
    private final boolean showSwitchAccount;
    private final boolean useAgeRange;

    public TapTapComplianceOptions(boolean showSwitchAccount, boolean useAgeRange) {
        this.showSwitchAccount = showSwitchAccount;
        this.useAgeRange = useAgeRange;
    }

    public boolean getShowSwitchAccount() {
        return showSwitchAccount;
    }

    public boolean getUseAgeRange() {
        return useAgeRange;
    }

    @Override
    public String toString() {
        return "TapTapComplianceOptions{showSwitchAccount=" + showSwitchAccount + ", useAgeRange=" + useAgeRange + "}";
    }
}

// Stand-in for the TapTap SDK interface com.taptap.sdk.compliance.TapTapComplianceCallback.
package com.taptap.sdk.compliance;

import java.util.Map;

/**
 * Stand-in: receives the anti-addiction result codes (500 = may play, 1000 = exited, ...).
 */
public interface TapTapComplianceCallback {

    void onComplianceResult(int code, Map<String, ?> extra);
}

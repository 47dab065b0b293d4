package res;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;

/**
 * String resource ids of SDKHelper's root-warning dialog, looked up by name in the app's
 * resources (the application context must be set, see XiPuSDKApplication).
 */
public class StringRes {
    public static final int title = AppUtils.getResourceId(SdkSettings.getContext(), "string", "title");
    public static final int message = AppUtils.getResourceId(SdkSettings.getContext(), "string", "message");
    public static final int confirm = AppUtils.getResourceId(SdkSettings.getContext(), "string", "confirm");
}

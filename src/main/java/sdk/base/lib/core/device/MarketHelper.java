package sdk.base.lib.core.device;

import android.content.Context;
import android.os.Build;

/**
 * Tells which app market installed this app: the installer's package name, or "" when the app was
 * not installed through a market (sideloaded, adb) or the system does not say.
 */
public class MarketHelper {
    private static volatile MarketHelper instance;

    public static MarketHelper getInstance() {
        if (instance == null) {
            synchronized (MarketHelper.class) {
                if (instance == null) {
                    instance = new MarketHelper();
                }
            }
        }
        return instance;
    }

    public String getMarket(Context context) {
        String market = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                market = context.getPackageManager().getInstallSourceInfo(context.getPackageName()).getInstallingPackageName();
            } else {
                market = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            }
        } catch (Exception e) {
        }
        return market == null ? "" : market;
    }
}

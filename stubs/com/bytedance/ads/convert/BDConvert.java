// Stand-in for the ByteDance conversion SDK class com.bytedance.ads.convert.BDConvert.
package com.bytedance.ads.convert;

import android.content.Context;
import android.util.Log;

import com.bytedance.applog.AppLog;

/**
 * Stand-in: logs the init and sends nothing.
 */
public class BDConvert {
    private static final BDConvert INSTANCE = new BDConvert();

    public static BDConvert getInstance() {
        return INSTANCE;
    }

    public void init(Context context, AppLog appLog) {
        Log.d("BDConvert(stand-in)", "init " + context.getPackageName());
    }
}

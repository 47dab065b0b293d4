/*
 * One test checks the device part of SdkSettings.getCommonParams using the Robolectric
 * TelephonyManager shadow. It sets the IMEIs of two slots, builds the params, and checks the
 * IMEIs, the emulator flag, and a non-empty device key. It also checks that the key is stored
 * under xp_kid in PrefsStore and returned again by getKid. freshDevice runs before and after, so
 * the cached objects are rebuilt and read the IMEIs set in this test.
 */
package com.valtavo.msdk.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.valtavo.startobj.util.device.ImeiHelper;
import com.valtavo.testsupport.ChannelApk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/**
 * The device part of every request (SdkSettings.getCommonParams): both IMEIs, read when the IMEI
 * helper is first made, the emulator flag, and the device key, which is kept once made.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonParamsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void freshDevice() throws Exception {
        // Drops the cached ImeiHelper and the SdkSettings device fields, so the IMEIs are read
        // again after the shadow has been given new ones.
        ChannelApk.clearStatics(ImeiHelper.class, "instance");
        ChannelApk.clearStatics(SdkSettings.class, "deviceEntity", "oaid");
    }

    @Test
    public void commonParamsCarryImeisEmulatorFlagAndAKeptDeviceKey() {
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Slot 0 must come back as imei and slot 1 as imei2.
        shadowOf(tm).setImei(0, "860000000000011");
        shadowOf(tm).setImei(1, "860000000000029");

        HashMap<String, String> params = SdkSettings.getCommonParams(app);

        assertEquals("860000000000011", params.get("imei"));
        assertEquals("860000000000029", params.get("imei2"));
        // "0" is expected for the Robolectric device.
        assertEquals("0", params.get("is_suit"));
        String kid = params.get("kid");
        assertFalse(kid.isEmpty());
        // The key that was made is stored, and getKid returns that stored value instead of making
        // a new one.
        assertEquals(kid, PrefsStore.getInstance().getValue("xp_kid", ""));
        assertEquals(kid, SdkSettings.getKid(app));
    }
}

/*
 * Tests of SdkSettings.initChannelConfig against test APKs built by ChannelApk. Each APK has an
 * optional JSON signing block, a set of META-INF marker names and, for each media, a list of
 * manifest metadata pairs. Each test installs an APK, adds metadata for at most one media, runs
 * the config step, and reads the result back through SdkSettings getters. reset runs both before
 * and after each test and clears the metadata of all three media, so a flag left on by one test
 * cannot satisfy another.
 */
package com.valtavo.msdk.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.valtavo.testsupport.ChannelApk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * App-start channel config (SdkSettings.initChannelConfig, as XiPuSDKApplication.onCreate runs
 * it): the APK's signing-block channel and its media flag, the META-INF markers when there is no
 * block, the jrtt and Kuaishou sub-package channels, the blacklist, and media left off when their
 * manifest ids are missing.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelConfigTest {
    /**
     * Alternating metadata key and value pairs. The jrtt aid is an Integer, so getJrttAid can be
     * checked against the number 1234.
     */
    private static final Object[] GDT = {"xp_gdt_appsecretkey", "gdt-key", "xp_gdt_useractionsetid", "1100"};
    private static final Object[] JRTT = {"xp_jrtt_appname", "demo_app", "xp_jrtt_channel", "jrtt_ch", "xp_jrtt_aid", 1234};
    private static final Object[] KS = {"xp_ks_appid", "ks1", "xp_ks_appname", "ks_app", "xp_ks_channel", "ks_ch"};
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void reset() throws Exception {
        // Also called by hand in the middle of a test, to clear the JRTT metadata before the
        // Kuaishou package is installed.
        ChannelApk.reset(GDT);
        ChannelApk.reset(JRTT);
        ChannelApk.reset(KS);
    }

    @Test
    public void signingBlockGivesChannelAndFirstMedia() throws Exception {
        // The block names gdt as its media, while a META-INF marker names a second media and a
        // second channel marker is present; the block's values must win.
        ChannelApk.install("{\"channel\":\"ch_block\",\"use_gdt\":\"1\",\"sdk_type\":\"mr\",\"use_splash\":\"true\"}",
                "channel_from_metainf", "use_kuaishou");
        // Only the GDT ids are supplied, so gdt is the one media that can be turned on.
        ChannelApk.metaData(GDT);
        // A saved channel on the blacklist is dropped, so the block's channel is used.
        SdkSettings.setChannel("bytedance_hume");

        SdkSettings.initChannelConfig(app);

        assertEquals("ch_block", SdkSettings.getChannel());
        assertEquals("mr", SdkSettings.getSdkType());
        assertTrue(SdkSettings.isSplashEnabled());
        assertTrue(SdkSettings.isGdtEnabled());
        assertFalse("only the first media marker counts", SdkSettings.isKuaishouEnabled());
        // The active key is the marker name of the enabled media.
        assertEquals("use_gdt", SdkSettings.getActiveChannelKey());
    }

    @Test
    public void withoutBlockMetaInfMarkersDecide() throws Exception {
        // With no block, the marker names alone decide: "channel_abc" gives the channel "abc" and
        // "sdk_type_qg" gives the type "qg".
        ChannelApk.install(null, "use_jrtt", "channel_abc", "sdk_type_qg");
        ChannelApk.metaData(JRTT);

        SdkSettings.initChannelConfig(app);

        assertEquals("abc", SdkSettings.getChannel());
        assertEquals("qg", SdkSettings.getSdkType());
        assertTrue(SdkSettings.isJrttEnabled());
        // The aid comes from the JRTT manifest metadata, not from a marker.
        assertEquals(1234, SdkSettings.getJrttAid());
    }

    @Test
    public void jrttAndKuaishouSubPackagesGiveTheirOwnChannel() throws Exception {
        // The sub-package marker "hume_channel_tt_sub" gives "tt_sub", which beats the plain
        // "channel_abc" marker.
        ChannelApk.install(null, "use_jrtt", "hume_channel_tt_sub", "channel_abc");
        ChannelApk.metaData(JRTT);
        SdkSettings.initChannelConfig(app);
        assertEquals("tt_sub", SdkSettings.getChannel());

        reset();
        // For the Kuaishou sub-package, "kwai_channel_ks_sub" gives "ks_sub".
        ChannelApk.install(null, "use_kuaishou", "kwai_channel_ks_sub");
        ChannelApk.metaData(KS);
        SdkSettings.initChannelConfig(app);
        assertEquals("ks_sub", SdkSettings.getChannel());
    }

    @Test
    public void mediaWithoutManifestIdsStaysOffAndChannelFallsBackToManifest() throws Exception {
        // A media marker with no matching manifest ids.
        ChannelApk.install(null, "use_gdt");

        SdkSettings.initChannelConfig(app);

        assertFalse(SdkSettings.isGdtEnabled());
        // No media is active, so the active key is empty.
        assertEquals("", SdkSettings.getActiveChannelKey());
        // With no channel from a block or marker, both values come from the test app's manifest.
        assertEquals("demo", SdkSettings.getChannel());
        assertEquals("YOUR_APP_ID", SdkSettings.getAppId());
    }
}

package com.valtavo.msdk.login;

import static com.valtavo.testsupport.TestSupport.*;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.EditText;

import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdkdemo.MainActivity;
import com.valtavo.testsupport.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ExploreLogin {
    @Test
    public void explore() {
        TestSupport.freshProcess();
        BackendServer backend = TestSupport.startBackend().set("privacy_show", "0");
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitFor("config", 10000, () -> SdkSettings.getConfig() != null);
            GridView grid = activity.findViewById(com.bobao.ms.tap.R.id.top_line);
            grid.getAdapter().getView(0, null, grid).findViewById(com.bobao.ms.tap.R.id.xp_bubble_rb_2).performClick();
            run(1500);
            click(dialogWith("一键注册并登录").getWindow().getDecorView(), "一键注册并登录");
            run(1500);
            click(dialogWith("立即注册").getWindow().getDecorView(), "我已阅读并同意 ");
            click(dialogWith("立即注册").getWindow().getDecorView(), "立即注册");
            run(3000);
            System.out.println("LOGIN1 " + ShadowToast.showedToast("loginSuccess()"));
            ShadowToast.reset();
            grid.getAdapter().getView(3, null, grid).findViewById(com.bobao.ms.tap.R.id.xp_bubble_rb_2).performClick();
            run(500);
            grid.getAdapter().getView(0, null, grid).findViewById(com.bobao.ms.tap.R.id.xp_bubble_rb_2).performClick();
            run(1500);
            click(dialogWith("使用其他账号登录").getWindow().getDecorView(), "使用其他账号登录");
            run(1000);
            click(dialogWith("登录/注册").getWindow().getDecorView(), "登录");
            run(1000);
            dump();
        } finally {
            backend.stop();
        }
    }

    public static void dump() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (!d.isShowing()) continue;
            System.out.println("Dialog: " + d.getClass().getName());
            print(d.getWindow().getDecorView(), "  ");
        }
        System.out.println("Toast loginSuccess: " + ShadowToast.showedToast("loginSuccess()") + " latest " + ShadowToast.getTextOfLatestToast());
        System.out.println("users: " + SdkSettings.getUserList());
    }

    static void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String s = v.getClass().getSimpleName();
        if (v instanceof TextView) s += " \"" + ((TextView) v).getText() + "\"" + (v instanceof EditText ? " hint=" + ((TextView) v).getHint() : "");
        if (v.hasOnClickListeners()) s += " [click]";
        System.out.println(indent + s);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
}

package com.valtavo.msdk.login;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valtavo.msdk.account.SdkSettings;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Not a test: an exploration aid that prints the shown dialogs' views (texts, hints, clickables). */
public class ExploreLogin {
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

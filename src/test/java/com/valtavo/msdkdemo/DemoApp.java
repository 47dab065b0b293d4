/*
 * Builds MainActivity once the manifest's Application is up, then steps the paused main looper in
 * 200 ms slices until a wall-clock deadline, so posted and timed work runs. It then writes to
 * standard output the visible text of the activity window and of every dialog Robolectric
 * recorded, the toast count with the latest text, and the activity intents started meanwhile.
 * print walks each view tree depth first, indenting each level two more spaces.
 */
package com.valtavo.msdkdemo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;
import com.valtavo.testsupport.TestSupport;

/**
 * Not a test: the README's start command. Starts the demo app under Robolectric as Android starts
 * it (the manifest's Application, then the launcher MainActivity), lets it run for
 * -Ddemo.seconds (default 8) and prints what the screen shows. Surefire runs it only when asked
 * for by name (-Dtest=DemoApp). With -Ddemo.backend=true it first starts the backend stand-in in
 * this JVM, on the port the SDK is pointed at.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoApp {

    @Test
    public void run() throws Exception {
        // Boolean.getBoolean is true only when the property reads "true", ignoring case; otherwise
        // backend stays null, which the stop at the end checks.
        BackendServer backend = Boolean.getBoolean("demo.backend") ? TestSupport.startBackend() : null;
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        // setup() runs create, start, resume and makes the activity visible, so the layout exists
        // before the loop.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With the default of 8 seconds, the deadline is now plus 8000 ms.
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("demo.seconds", 8);
        while (System.currentTimeMillis() < end) {
            // Each pass moves the looper clock 200 ms and runs what falls due, while the sleep
            // leaves real time for background threads to post back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(100);
        }
        System.out.println("Screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "  ");
        // getShownDialogs also keeps dialogs dismissed since, hence the closed label.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            System.out.println("Dialog" + (dialog.isShowing() ? "" : " (closed)") + ": " + dialog.getClass().getName());
            if (dialog.getWindow() != null) {
                print(dialog.getWindow().getDecorView(), "  ");
            }
        }
        if (ShadowToast.shownToastCount() > 0) {
            System.out.println("Toasts: " + ShadowToast.shownToastCount() + ", the latest: " + ShadowToast.getTextOfLatestToast());
        }
        android.content.Intent next;
        // Each call removes the intent it returns, so the loop ends on null after all are printed.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            System.out.println("Started: " + next.getComponent());
        }
        if (backend != null) {
            backend.stop();
        }
    }

    private static void print(View view, String indent) {
        // An INVISIBLE or GONE view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof AdapterView) {
            Adapter adapter = ((AdapterView<?>) view).getAdapter();
            // Items are built fresh from the adapter with no convertView, so every entry prints
            // whether or not the AdapterView holds it as a child.
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                print(adapter.getView(i, null, (ViewGroup) view), indent + "  ");
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}

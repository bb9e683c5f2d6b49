/*
 * Walks the launch chain one activity at a time. Each screen is built with the intent the previous
 * one started and the looper is idled, until a screen starts nothing. A visible btnStart on such a
 * screen is clicked to move past it. The final screen's view tree is then printed with its ids and
 * texts.
 */
package com.rd.kxlp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rd.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app under Robolectric as the manifest declares it: the Application first, then the
 * launcher activity, follows the screens it starts (pressing the welcome page's Start on a first
 * run) and prints what the screen in front shows. The app's servers are the stand-in server, started
 * in this JVM first. Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void start() throws Exception {
        // The package manager resolves the manifest's launcher activity, so no class name is
        // hard-coded.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("Launcher: " + launch.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        // Five seconds of looper time lets the launcher's delayed start run before its started
        // activity is read.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        while (next != null) {
            System.out.println("Started: " + next.getComponent().getClassName());
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // Runs only the posted work that is already due, without moving the clock.
            ShadowLooper.idleMainLooper();
            next = Shadows.shadowOf(activity).getNextStartedActivity();
            // The id is looked up by name in the screen's resources, so the same check works for
            // every screen in the chain.
            View start = activity.findViewById(activity.getResources().getIdentifier("btnStart", "id", activity.getPackageName()));
            // Start is pressed only when the screen started nothing by itself and the button is
            // shown; the click then supplies the next screen.
            if (next == null && start != null && start.isShown()) {
                System.out.println("Click: Start");
                start.performClick();
                next = Shadows.shadowOf(activity).getNextStartedActivity();
            }
        }
        System.out.println("Screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // Views that are not VISIBLE are skipped together with all of their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String id = "";
        try {
            // Only positive ids are named. An id with no resource entry raises NotFoundException
            // and is printed as its number, and a view without an id prints none.
            id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        } catch (android.content.res.Resources.NotFoundException e) {
            id = " #" + view.getId();
        }
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}

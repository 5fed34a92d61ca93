/*
 * Drives the app by pumping the main looper and following started intents by hand, because
 * Robolectric records startActivity without launching anything. Each run begins with serve, which
 * empties SplashScreen's static address pieces and leaves only l8, the link document of the local
 * content server. launch and launchMain then chain runUntilStarted, click and open to reach a
 * given screen. Static state such as Confi and Utils is shared by every call made in one process.
 */
package com.vellano.name_generator;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellano.name_generator.activitites.MainActivity;
import com.vellano.name_generator.activitites.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import contentserver.ContentServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app as a device would, under Robolectric. It starts the content stand-in on
 * stubs/sample/content.json (or the file given with -Dcontent=...), points SplashScreen's address
 * pieces at its link document, launches SplashScreen, opens each activity that the app starts and
 * prints each screen reached, ending where the app waits for the user. The tests come in the same
 * way, through launch or serve, runUntilStarted and open.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Without -Dcontent, the sample content under stubs is served.
        ContentServer server = serve(System.getProperty("content", "stubs/sample/content.json"), "com.vellano.name_generator");
        Activity activity = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The loop ends once a screen starts nothing within its time limit, which is the screen
        // that waits for the user.
        while (activity != null) {
            // SplashScreen waits on the content server; a screen that waits for the user gets the
            // time to load its pictures.
            Intent next = runUntilStarted(activity, activity instanceof SplashScreen ? 15000 : 3000);
            System.out.println(screen(activity));
            // open builds the next activity itself, so the loop follows the same path the system
            // would take.
            activity = next == null ? null : open(next);
        }
        // Stopping the server frees its port for the next run in the same process.
        server.stop();
    }

    /**
     * Starts the app on a content file as the start does, and opens the screen that SplashScreen
     * starts.
     */
    public static Activity launch(String content) throws Exception {
        serve(content, "com.vellano.name_generator");
        // SplashScreen gets up to 10 s of real time to read the content and start the next screen.
        return open(runUntilStarted(Robolectric.buildActivity(SplashScreen.class).setup().get(), 10000));
    }

    /**
     * Starts the content stand-in and points SplashScreen at its link document, keyed by
     * packageName.
     */
    public static ContentServer serve(String content, String packageName) throws Exception {
        ContentServer server = new ContentServer(Paths.get(content), packageName);
        // Every piece except l8 is emptied, and l8 gets the full address of the link document, so
        // no other text is mixed into the address.
        SplashScreen.m1 = SplashScreen.l0 = SplashScreen.l1 = SplashScreen.l2 = SplashScreen.l3 = "";
        SplashScreen.l4 = SplashScreen.l5 = SplashScreen.l6 = SplashScreen.l7 = SplashScreen.l9 = "";
        SplashScreen.l8 = server.url("/link.json");
        return server;
    }

    /**
     * Runs the main looper until the activity starts another one, for at most millis of real time;
     * returns what it started, or null.
     */
    public static Intent runUntilStarted(Activity activity, long millis) throws InterruptedException {
        Intent[] next = new Intent[1];
        // The lambda stores its result in a one-slot array because a captured local must be
        // effectively final. getNextStartedActivity removes the intent it returns, so each intent
        // is reported only once.
        runUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, millis);
        return next[0];
    }

    /**
     * Runs the main looper, its clock 100 ms on at each step, until done holds or millis of real
     * time have passed.
     */
    public static void runUntil(BooleanSupplier done, long millis) throws InterruptedException {
        // The limit is measured in wall-clock time, while the looper's clock moves 100 ms per
        // step. A 15000 ms limit therefore covers far more than 150 steps of looper time when the
        // steps run quickly.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // idleFor moves the looper's clock on and runs every task that falls due, including
            // delayed posts such as the splash screen's timer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) return;
            // The short sleep gives Volley's network threads real time to answer and post their
            // replies to the main looper.
            Thread.sleep(10);
        }
    }

    /**
     * Clicks the view and returns what the activity started, or null.
     */
    public static Intent click(Activity activity, View view) {
        view.performClick();
        // Running the posted tasks lets everything the click queued finish before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The first view of the activity that shows the text.
     */
    public static View withText(Activity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        // Throws IndexOutOfBoundsException when no view shows the text.
        return views.get(0);
    }

    /**
     * Starts the app on the content file and goes on from Splash2Activity to MainActivity.
     */
    public static MainActivity launchMain(String content) throws Exception {
        Activity splash2 = launch(content);
        return (MainActivity) open(click(splash2, withText(splash2, "Start")));
    }

    /**
     * Opens the activity that an intent of the app names, as the system would.
     */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        // getComponent is null for an implicit intent, which makes this throw a
        // NullPointerException. Only explicit intents of the app's own activities can be opened.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume, and makes it visible.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling here runs whatever the new screen posted while it set up, such as adapter
        // layouts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The activity's name and what its visible views show.
     */
    static String screen(Activity activity) {
        StringBuilder text = new StringBuilder("== " + activity.getClass().getSimpleName() + " ==\n");
        shown(activity.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void shown(View view, StringBuilder text) {
        // A view that is not VISIBLE hides its whole subtree, so nothing under it is printed.
        if (view.getVisibility() != View.VISIBLE) return;
        // EditText is tested before TextView because an EditText is also a TextView; the order
        // makes a field print as its hint and text.
        if (view instanceof EditText) {
            text.append("  [").append(((EditText) view).getHint()).append(": ").append(((EditText) view).getText()).append("]\n");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Buttons are TextViews, so their labels print here; a TextView with empty text prints
            // nothing and is not searched further.
            text.append("  ").append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            text.append("  [picture]\n");
        } else if (view instanceof ViewGroup) {
            // Children are walked depth first in child order, so the printed lines follow the
            // layout tree.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shown(((ViewGroup) view).getChildAt(i), text);
        }
    }
}

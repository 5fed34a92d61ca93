/*
 * Checks Splash2Activity: its more-apps grid, the Start button that opens MainActivity, and the
 * exit card that the back key toggles, whose buttons open the store page or close the app.
 * ListScreensTest also calls checkMoreApps for the more-apps screen.
 */
package com.vellano.name_generator.activitites;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellano.name_generator.R;
import com.vellano.name_generator.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Splash2ActivityTest {

    /**
     * Checks the more-apps grid of a screen: each app's name and picture, and that a tap opens the
     * app's link.
     */
    static void checkMoreApps(Activity activity, int gridId) throws Exception {
        RecyclerView grid = activity.findViewById(gridId);
        // The test content lists two apps.
        assertEquals(2, grid.getAdapter().getItemCount());
        // Both holders exist already, because StartApp.open idled the looper after setup.
        View dice = grid.findViewHolderForAdapterPosition(0).itemView;
        View maps = grid.findViewHolderForAdapterPosition(1).itemView;
        ImageView picture = dice.findViewById(R.id.image_moreapps);
        // The picture arrives from Volley's threads, so the looper is pumped until it shows, for
        // at most 5 s.
        StartApp.runUntil(() -> picture.getDrawable() != null, 5000);

        assertEquals("Dice Roller", ((TextView) dice.findViewById(R.id.text_moreapps)).getText().toString());
        assertEquals("Trail Maps", ((TextView) maps.findViewById(R.id.text_moreapps)).getText().toString());
        // The adapter asks for no scaling, so the width is the served file's own width of 16.
        assertEquals(16, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
        // After the wait, the second cell still has no picture.
        assertNull(((ImageView) maps.findViewById(R.id.image_moreapps)).getDrawable());
        // The listener sits on the whole cell, so a click anywhere in it opens the link.
        Intent open = StartApp.click(activity, maps);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://store.example/maps", open.getDataString());
    }

    @Test
    public void gridShowsTheAppsAndNextOpensMain() throws Exception {
        Splash2Activity splash2 = (Splash2Activity) StartApp.launch(StartupTest.CONTENT);
        checkMoreApps(splash2, R.id.rvmore);

        Intent next = StartApp.click(splash2, StartApp.withText(splash2, "Start"));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backTogglesTheExitCardWhoseButtonsRateOrClose() throws Exception {
        Splash2Activity splash2 = (Splash2Activity) StartApp.launch(StartupTest.CONTENT);
        View card = splash2.findViewById(R.id.cardexit);
        // Back shows the card, a second back hides it and a third shows it again, so its buttons
        // can be clicked.
        splash2.onBackPressed();
        assertEquals(View.VISIBLE, card.getVisibility());
        splash2.onBackPressed();
        assertEquals(View.GONE, card.getVisibility());
        splash2.onBackPressed();

        // The store's own scheme is tried first.
        Intent rate = StartApp.click(splash2, splash2.findViewById(R.id.r_yes));
        assertEquals("market://details?id=com.vellano.name_generator", rate.getDataString());

        // Where nothing handles the store's scheme, the web page opens.
        String web = "https://play.google.com/store/apps/details?id=com.vellano.name_generator";
        // A browser is registered for the web address only. With checkActivities(true),
        // Robolectric throws ActivityNotFoundException for an intent that nothing resolves, so the
        // market intent now fails.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        shadowOf(splash2.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(splash2.getApplication()).checkActivities(true);
        assertEquals(web, StartApp.click(splash2, splash2.findViewById(R.id.r_yes)).getDataString());

        StartApp.click(splash2, splash2.findViewById(R.id.r_no));
        // The no button finishes the activity.
        assertTrue(splash2.isFinishing());
    }
}

/*
 * Checks MainActivity's buttons: each opens its own screen, the rate button runs the in-app review
 * flow and reports a failed request, and sharing sends the message with the store link through a
 * chooser.
 */
package com.vellano.name_generator.activitites;

import android.app.Activity;
import android.content.Intent;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.Task;
import com.vellano.name_generator.R;
import com.vellano.name_generator.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void buttonsOpenTheirScreens() throws Exception {
        MainActivity main = StartApp.launchMain(StartupTest.CONTENT);
        int[] buttons = {R.id.button_nickName, R.id.button_topName, R.id.button_decorate, R.id.button_pro_version};
        Class<?>[] screens = {NickNameActivity.class, TopNameActivity.class, DecorateActivity.class, VersionProActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // click returns the started intent without opening it, so one home screen serves all
            // four buttons.
            Intent opened = StartApp.click(main, main.findViewById(buttons[i]));
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
        }
    }

    @Test
    public void rateRunsTheReviewFlowAndReportsAFailedRequest() throws Exception {
        MainActivity main = StartApp.launchMain(StartupTest.CONTENT);
        StartApp.click(main, main.findViewById(R.id.button_rate_app));
        // With the manager the activity sets up for itself, the flow ends in the thanks toast.
        assertEquals("Review Completed, Thank You!", ShadowToast.getTextOfLatestToast());

        // Resetting makes the count checked at the end cover only the second click.
        ShadowToast.reset();
        // manager is a field the test can replace. This one fails its request and throws from
        // launchReviewFlow, so the test fails if the activity launches the flow after a failed
        // request.
        main.manager = new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return new Task<>(null, new IllegalStateException("no store"));
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                throw new AssertionError("launched after a failed request");
            }
        };
        StartApp.click(main, main.findViewById(R.id.button_rate_app));
        assertEquals("In-App Request Failed", ShadowToast.getTextOfLatestToast());
        // Exactly one toast shows: the failure message, and no thanks.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void shareOffersTheMessageWithTheStoreLink() throws Exception {
        MainActivity main = StartApp.launchMain(StartupTest.CONTENT);
        Intent chooser = StartApp.click(main, StartApp.withText(main, "Share App"));
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The expected text is the app's message, then a newline, then the store page address with
        // the package id.
        assertEquals(main.getString(R.string.share_app_msg) + "\nhttps://play.google.com/store/apps/details?id=com.vellano.name_generator",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}

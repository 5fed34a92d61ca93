/*
 * Checks SplashScreen's startup against the local content server. The link document leads to the
 * content, whose values fill Confi and Utils, and Splash2Activity opens 1.5 s later. A failed
 * request, a link without this package, or content missing a key still lead on to Splash2Activity.
 */
package com.vellano.name_generator.activitites;

import android.content.Intent;
import android.os.Looper;

import com.ads.control.Confi;
import com.ads.control.Model_moreapps;
import com.ads.control.Native;
import com.vellano.name_generator.StartApp;
import com.vellano.name_generator.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import contentserver.ContentServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    static final String CONTENT = "src/test/resources/content.json";

    /**
     * Maps entries to their names so whole lists can be compared in one assertion.
     */
    static List<String> names(List<Native> list) {
        return list.stream().map(Native::getName).collect(Collectors.toList());
    }

    @Test
    public void readsLinkThenContentAndOpensSplash2Later() throws Exception {
        ContentServer server = StartApp.serve(CONTENT, "com.vellano.name_generator");
        // The fields are static and may hold a value from an earlier test, so this one is cleared;
        // the wait below then ends only on this run's content.
        Confi.ADMOB_BANNER1BEDDING2 = null;
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        StartApp.runUntil(() -> Confi.ADMOB_BANNER1BEDDING2 != null, 10000);

        assertEquals(Arrays.asList("Ace", "Bolt", "Cobra", "Dusk", "Echo", "Frost", "Glitch", "Hawk"), names(Utils.namesStyle));
        assertEquals(Arrays.asList("✦ Iris ✦", "☁ Juno ☁", "♣ Kai ♣"), names(Utils.namesDecorates));
        Model_moreapps dice = Confi.moreapps_Models.get(0);
        // The picture address points at the same local server, which the grid tests then load
        // from.
        assertEquals(Arrays.asList(server.url("/dice.png"), "https://store.example/dice", "Dice Roller"),
                Arrays.asList(dice.getPicture(), dice.getLink(), dice.getName()));
        assertEquals(2, Confi.moreapps_Models.size());
        assertEquals(7, Confi.INTER_INTERVAL);
        assertTrue(Confi.FACEBOOKADSFIRST);
        assertFalse(Confi.NATIVESWITCHBANNER);
        // Spot-checks four of the id strings, one from each group.
        assertEquals(Arrays.asList("interstitial0", "native11", "nativebanner2", "banner12"), Arrays.asList(
                Confi.ADMOB_INTER, Confi.ADMOB_NATIVE1BEDDING1, Confi.ADMOB_NATIVEBANNERBEDDING2, Confi.ADMOB_BANNER1BEDDING2));

        // The content came in within the last 100 ms of the clock; Splash2 opens 1.5 s after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1350));
        // The content arrived within the last 100 ms of looper time. 1350 ms more stays under 1.5
        // s, and the next 150 ms passes it.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Splash2Activity.class.getName(), next.getComponent().getClassName());
        // The splash screen finishes itself once it starts Splash2Activity.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void failedContentRequestShowsTheErrorAndGoesOn() throws Exception {
        // The server answers an error: there is no content file.
        StartApp.serve("src/test/resources/missing.json", "com.vellano.name_generator");
        // The missing file makes the server answer with an error status, which Volley reports as
        // ClientError; the toast shows that exception's text.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent next = StartApp.runUntilStarted(splash, 10000);
        assertEquals("com.android.volley.ClientError", ShadowToast.getTextOfLatestToast());
        assertEquals(Splash2Activity.class.getName(), next.getComponent().getClassName());

        // The server is gone: the link request fails too, and the content is asked of the last link.
        ContentServer server = StartApp.serve(CONTENT, "com.vellano.name_generator");
        // With the server stopped, the link request cannot connect, and the content is asked of
        // Confi.SERVERLINK, set below.
        server.stop();
        Confi.SERVERLINK = server.url("/content.json");
        splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals(Splash2Activity.class.getName(), StartApp.runUntilStarted(splash, 10000).getComponent().getClassName());
        // The count covers the whole test: the ClientError toast above and one more from this
        // second run.
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ConnectException"));
    }

    @Test
    public void linkWithoutThisPackageAsksTheLastLinkAndGoesOn() throws Exception {
        // The link document is keyed to another package, so it has no entry for this app.
        ContentServer server = StartApp.serve(CONTENT, "com.example.other");
        Confi.SERVERLINK = server.url("/content.json");
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();

        assertEquals(Splash2Activity.class.getName(), StartApp.runUntilStarted(splash, 10000).getComponent().getClassName());
        // The eight names came from the content at SERVERLINK.
        assertEquals(8, Utils.namesStyle.size());
        // No toast shows, because a missing entry is not reported as an error.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void contentMissingAKeyKeepsWhatCameBeforeAndGoesOn() throws Exception {
        StartApp.serve("src/test/resources/no-decorate.json", "com.vellano.name_generator");
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();

        assertEquals(Splash2Activity.class.getName(), StartApp.runUntilStarted(splash, 10000).getComponent().getClassName());
        // The style names read before the missing key are kept, and no decorated names are listed.
        assertEquals(Arrays.asList("Ace"), names(Utils.namesStyle));
        assertTrue(Utils.namesDecorates.isEmpty());
    }
}

/*
 * Checks the list screens reached from MainActivity: the order of names and ad rows, copying a
 * tapped name with its text colors, the more-apps grid and the home arrow. Each test starts the
 * app afresh on StartupTest.CONTENT through StartApp.launchMain. The row helper of
 * NickNameActivityTest scrolls a row into place before it is read.
 */
package com.vellano.name_generator.activitites;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellano.name_generator.R;
import com.vellano.name_generator.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    private static TextView name(RecyclerView list, int position) {
        return NickNameActivityTest.row(list, position).findViewById(R.id.text_view_top_name);
    }

    /**
     * What the list shows, row by row: a name, or "ad" for an ad row.
     */
    private static List<String> shown(Activity screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        List<String> rows = new ArrayList<>();
        // View type 1 marks an ad row, which has no name view, so only the other rows are read for
        // a name.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            rows.add(list.getAdapter().getItemViewType(i) == 1 ? "ad" : name(list, i).getText().toString());
        return rows;
    }

    @Test
    public void topNamesAndDecoratedNamesShowEachNameOnceInOrder() throws Exception {
        MainActivity main = StartApp.launchMain(StartupTest.CONTENT);
        // A second home screen, as after a rotation or Start pressed again, adds no rows.
        main = (MainActivity) StartApp.open(new Intent(main, MainActivity.class));
        Activity nick = StartApp.open(StartApp.click(main, main.findViewById(R.id.button_nickName)));
        // Five letter styles plus ad rows at positions 0 and 5 make 7 rows.
        assertEquals(7, ((RecyclerView) nick.findViewById(R.id.recycler_view_nick_name)).getAdapter().getItemCount());
        Activity top = StartApp.open(StartApp.click(main, main.findViewById(R.id.button_topName)));
        // The content's eight names get ad rows at 0 and 5, which makes 10 rows. If the second
        // home screen had added its rows again, there would be more.
        assertEquals(Arrays.asList("ad", "Ace", "Bolt", "Cobra", "Dusk", "ad", "Echo", "Frost", "Glitch", "Hawk"),
                shown(top, R.id.recycler_view_top_name));
        Activity decorate = StartApp.open(StartApp.click(main, main.findViewById(R.id.button_decorate)));
        // Three decorated names take only one ad row, at 0.
        assertEquals(Arrays.asList("ad", "✦ Iris ✦", "☁ Juno ☁", "♣ Kai ♣"), shown(decorate, R.id.recycler_view_decorate));
    }

    @Test
    public void tappingANameCopiesAndMarksIt() throws Exception {
        MainActivity main = StartApp.launchMain(StartupTest.CONTENT);
        Activity top = StartApp.open(StartApp.click(main, main.findViewById(R.id.button_topName)));
        RecyclerView list = top.findViewById(R.id.recycler_view_top_name);
        // Position 7 is Frost: 0 is an ad, Ace to Dusk fill 1 to 4, 5 is an ad and Echo is 6.
        StartApp.click(top, name(list, 7));

        ClipboardManager clipboard = (ClipboardManager) top.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Frost", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The toast joins the name and the message with three spaces.
        assertEquals("Frost   is Copied to ClipBoard", ShadowToast.getTextOfLatestToast());
        // Only the tapped row takes the selected color; its neighbour at 6 and the first name at 1
        // keep the half-transparent one.
        assertEquals(top.getColor(R.color.itemSelected), name(list, 7).getCurrentTextColor());
        assertEquals(top.getColor(R.color.halfTransparent), name(list, 6).getCurrentTextColor());
        assertEquals(top.getColor(R.color.halfTransparent), name(list, 1).getCurrentTextColor());
    }

    @Test
    public void moreAppsShowsTheGrid() throws Exception {
        MainActivity main = StartApp.launchMain(StartupTest.CONTENT);
        Activity more = StartApp.open(StartApp.click(main, main.findViewById(R.id.button_pro_version)));
        // The same check as Splash2Activity's grid is run on this screen's own grid id.
        Splash2ActivityTest.checkMoreApps(more, R.id.recycler_view_more_apps);
    }

    @Test
    public void homeArrowGoesBack() throws Exception {
        MainActivity main = StartApp.launchMain(StartupTest.CONTENT);
        for (int button : new int[]{R.id.button_nickName, R.id.button_topName, R.id.button_decorate, R.id.button_pro_version}) {
            Activity screen = StartApp.open(StartApp.click(main, main.findViewById(button)));
            // clickMenuItem returns true only when the activity handled the home item, and
            // handling it finishes the screen.
            assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
            assertTrue(screen.isFinishing());
        }
    }
}

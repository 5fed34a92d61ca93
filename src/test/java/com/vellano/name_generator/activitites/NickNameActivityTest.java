/*
 * Checks the nick-name screen. Each of the five letter styles shows the typed name wrapped in the
 * chosen marks, a blank entry falls back to the default name, and a row's copy button puts that
 * row's text on the clipboard.
 */
package com.vellano.name_generator.activitites;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellano.name_generator.R;
import com.vellano.name_generator.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NickNameActivityTest {

    /**
     * Scrolling and idling 100 ms make the RecyclerView lay out the holder. Without that layout,
     * findViewHolderForAdapterPosition gives null and the next call throws.
     */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.text_view_nick_name)).getText().toString();
    }

    @Test
    public void eachStyleShowsTheMarkedNameAndCopiesIt() throws Exception {
        MainActivity main = StartApp.launchMain(StartupTest.CONTENT);
        NickNameActivity nick = (NickNameActivity) StartApp.open(StartApp.click(main, main.findViewById(R.id.button_nickName)));
        RecyclerView list = nick.findViewById(R.id.recycler_view_nick_name);
        // Before anything is typed or chosen, row 1 shows the default name in the first style with
        // no marks.
        assertEquals("Ｎｉｃｋ Ｎａｍｅ", rowText(list, 1));

        // Five styles with an ad row before every fourth: ads at 0 and 5.
        assertEquals(7, list.getAdapter().getItemCount());
        // i % 5 == 0 selects rows 0 and 5 as ad rows (type 1); every other row has type 0.
        for (int i = 0; i < 7; i++) assertEquals(i % 5 == 0 ? 1 : 0, list.getAdapter().getItemViewType(i));

        int[] labels = {R.id.text_view_left, R.id.text_view_middle, R.id.text_view_right};
        int[] spinners = {R.id.spinner_first, R.id.spinner_middle, R.id.spinner_last};
        // The labels show while nothing is chosen. Picking entries 1, 2 and 1 in the three
        // spinners wraps each name as ꧁ツ before and ꧂ after.
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, nick.findViewById(labels[i]).getVisibility());
            ((Spinner) nick.findViewById(spinners[i])).setSelection(i == 1 ? 2 : 1);
        }
        ((EditText) nick.findViewById(R.id.edit_text_nickName)).setText("  Bo b7 ");
        // Once text is typed, all three labels are GONE.
        for (int label : labels) assertEquals(View.GONE, nick.findViewById(label).getVisibility());
        // From "  Bo b7 ", the outer spaces are trimmed, the inner space and the 7 are kept, and
        // the letters take style 0. Rows 1 to 3 hold styles 0 to 2.
        assertEquals("꧁ツＢｏ ｂ7꧂", rowText(list, 1));
        assertEquals("꧁ツⒷⓞ ⓑ7꧂", rowText(list, 2));
        assertEquals("꧁ツBᴏ ʙ7꧂", rowText(list, 3));

        // Row 6 holds the fifth style, because row 5 is an ad.
        StartApp.click(nick, row(list, 6).findViewById(R.id.button_copy_text));
        String styled = rowText(list, 6);
        assertEquals("꧁ツБо в7꧂", styled);
        ClipboardManager clipboard = (ClipboardManager) nick.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(styled, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(styled + "   is Copied to ClipBoard", ShadowToast.getTextOfLatestToast());

        ((EditText) nick.findViewById(R.id.edit_text_nickName)).setText("   ");
        // Text made only of spaces counts as empty, so the default name returns, now wrapped in
        // the marks.
        assertEquals("꧁ツＮｉｃｋ Ｎａｍｅ꧂", rowText(list, 1));
    }
}

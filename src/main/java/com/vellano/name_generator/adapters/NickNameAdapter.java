/*
 * Feeds a RecyclerView from a list of Native items, giving each row one of two layouts: an ad row
 * when isNative() is true, otherwise a nick-name row. Each name row shows the current template
 * rewritten letter by letter with characters taken from that item's name. Its copy button puts the
 * styled text on the clipboard through TopNameAdapter.CopyText and shows a toast. The template
 * starts as "Nick Name", and changeText swaps it and rebinds every row. Copying may first call
 * AdmobHelp's showinterinterval, depending on SharedPref.isSaveExits().
 */
package com.vellano.name_generator.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.control.AdmobHelp;
import com.ads.control.Native;
import com.vellano.name_generator.R;
import com.vellano.name_generator.utils.SharedPref;

import java.util.ArrayList;

public class NickNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity mActivity;
    private final ArrayList<Native> names;
    private final Context context;
    /**
     * Template that changeStyle rewrites; only the ASCII letters A–Z and a–z in it are replaced,
     * so spaces and other characters pass through unchanged.
     */
    private String content = "Nick Name";
    private final SharedPref sharedPref;

    // view types
    static final int layout_simple = 0;
    /**
     * These values are both what getItemViewType returns and what onCreateViewHolder and
     * onBindViewHolder switch on, so all three must agree.
     */
    static final int layout_native = 1;


    /**
     * The list is kept by reference, so later changes to it show only after a notify call on this
     * adapter.
     */
    public NickNameAdapter(Context context, ArrayList<Native> names) {
        this.context = context;
        this.names = names;
        sharedPref = new SharedPref(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The item at position is looked up on each call, so an item flagged isNative() always
        // gets the ad layout and its own holder class.
        if (names.get(position).isNative())
            return layout_native;
        else
            return layout_simple;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Rows are inflated with attachToRoot false, so the RecyclerView attaches them itself.
        if (viewType == layout_native) {
            @SuppressLint("InflateParams") View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layoutnativerecyler, parent, false);
            return new RecyclerHolderNative(view);

        } else {
            @SuppressLint("InflateParams") View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_nick_name_list, parent, false);
            return new RecyclerHolderSimple(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == layout_native) {
            bindNativeAd(holder);
        } else {
            // The cast holds because getItemViewType gave the simple type, which
            // onCreateViewHolder pairs with RecyclerHolderSimple.
            RecyclerHolderSimple recyclerHolderSimple = (RecyclerHolderSimple) holder;

            // The styled text is rebuilt on every bind from the current template and this item's
            // name, and is captured as final for the click listener below.
            final String styledName = changeStyle(position);
            recyclerHolderSimple.textView.setText(styledName);
            recyclerHolderSimple.textView.setSelected(true);

            recyclerHolderSimple.button_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When isSaveExits() returns false, showinterinterval is called with mActivity
                    // before the copy; otherwise the copy happens directly.
                    if (!sharedPref.isSaveExits())
                        AdmobHelp.getInstance().showinterinterval(mActivity);
                    // Reuses the static clipboard helper of TopNameAdapter, which is
                    // package-private and reachable because both adapters share a package.
                    TopNameAdapter.CopyText(context, styledName);
                    Toast.makeText(context, styledName + "   is Copied to ClipBoard", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void bindNativeAd(RecyclerView.ViewHolder holder) {
        // No ad is bound here, so the ad rows stay empty.
    }

    // Replaces each letter of the template by the character at the same alphabet index in the styled name
    private String changeStyle(int position) {
        // The builder starts as a copy of the template, so positions line up and only matched
        // letters get overwritten.
        StringBuilder contentBuilder = new StringBuilder(content);
        // The name acts as a 52-character lookup table, with index 0–25 for A–Z and 26–51 for a–z.
        // charAt throws StringIndexOutOfBoundsException when a template letter maps past the
        // name's end, so the name needs at least as many characters as the highest index the
        // template uses.
        String name = names.get(position).getName();

        // Example with the default template "Nick Name": N→13, i→34, c→28, k→36, space kept, N→13,
        // a→26, m→38, e→30. The result is name[13] name[34] name[28] name[36], a space, then
        // name[13] name[26] name[38] name[30].
        for (int i = 0; i < content.length(); i++) {

            // Each test reads the template rather than the builder, so a character written in by a
            // replacement is never matched again in this pass.
            if (content.charAt(i) == 'A') {
                contentBuilder.setCharAt(i, name.charAt(0));
            } else if (content.charAt(i) == 'B') {
                contentBuilder.setCharAt(i, name.charAt(1));
            } else if (content.charAt(i) == 'C') {
                contentBuilder.setCharAt(i, name.charAt(2));
            } else if (content.charAt(i) == 'D') {
                contentBuilder.setCharAt(i, name.charAt(3));
            } else if (content.charAt(i) == 'E') {
                contentBuilder.setCharAt(i, name.charAt(4));
            } else if (content.charAt(i) == 'F') {
                contentBuilder.setCharAt(i, name.charAt(5));
            } else if (content.charAt(i) == 'G') {
                contentBuilder.setCharAt(i, name.charAt(6));
            } else if (content.charAt(i) == 'H') {
                contentBuilder.setCharAt(i, name.charAt(7));
            } else if (content.charAt(i) == 'I') {

                contentBuilder.setCharAt(i, name.charAt(8));
            } else if (content.charAt(i) == 'J') {
                contentBuilder.setCharAt(i, name.charAt(9));
            } else if (content.charAt(i) == 'K') {
                contentBuilder.setCharAt(i, name.charAt(10));
            } else if (content.charAt(i) == 'L') {
                contentBuilder.setCharAt(i, name.charAt(11));
            } else if (content.charAt(i) == 'M') {
                contentBuilder.setCharAt(i, name.charAt(12));
            } else if (content.charAt(i) == 'N') {
                contentBuilder.setCharAt(i, name.charAt(13));
            } else if (content.charAt(i) == 'O') {
                contentBuilder.setCharAt(i, name.charAt(14));
            } else if (content.charAt(i) == 'P') {
                contentBuilder.setCharAt(i, name.charAt(15));
            } else if (content.charAt(i) == 'Q') {
                contentBuilder.setCharAt(i, name.charAt(16));
            } else if (content.charAt(i) == 'R') {
                contentBuilder.setCharAt(i, name.charAt(17));
            } else if (content.charAt(i) == 'S') {
                contentBuilder.setCharAt(i, name.charAt(18));
            } else if (content.charAt(i) == 'T') {

                contentBuilder.setCharAt(i, name.charAt(19));
            } else if (content.charAt(i) == 'U') {
                contentBuilder.setCharAt(i, name.charAt(20));
            } else if (content.charAt(i) == 'V') {
                contentBuilder.setCharAt(i, name.charAt(21));
            } else if (content.charAt(i) == 'W') {
                contentBuilder.setCharAt(i, name.charAt(22));
            } else if (content.charAt(i) == 'X') {

                contentBuilder.setCharAt(i, name.charAt(23));
            } else if (content.charAt(i) == 'Y') {
                contentBuilder.setCharAt(i, name.charAt(24));
            } else if (content.charAt(i) == 'Z') {
                contentBuilder.setCharAt(i, name.charAt(25));
            } else if (content.charAt(i) == 'a') {
                // Lower-case letters continue the index after the 26 upper-case ones, so 'a' maps
                // to 26 and 'z' to 51.
                contentBuilder.setCharAt(i, name.charAt(26));
            } else if (content.charAt(i) == 'b') {

                contentBuilder.setCharAt(i, name.charAt(27));
            } else if (content.charAt(i) == 'c') {
                contentBuilder.setCharAt(i, name.charAt(28));
            } else if (content.charAt(i) == 'd') {
                contentBuilder.setCharAt(i, name.charAt(29));
            } else if (content.charAt(i) == 'e') {
                contentBuilder.setCharAt(i, name.charAt(30));
            } else if (content.charAt(i) == 'f') {
                contentBuilder.setCharAt(i, name.charAt(31));
            } else if (content.charAt(i) == 'g') {
                contentBuilder.setCharAt(i, name.charAt(32));
            } else if (content.charAt(i) == 'h') {

                contentBuilder.setCharAt(i, name.charAt(33));
            } else if (content.charAt(i) == 'i') {
                contentBuilder.setCharAt(i, name.charAt(34));
            } else if (content.charAt(i) == 'j') {
                contentBuilder.setCharAt(i, name.charAt(35));
            } else if (content.charAt(i) == 'k') {
                contentBuilder.setCharAt(i, name.charAt(36));
            } else if (content.charAt(i) == 'l') {
                contentBuilder.setCharAt(i, name.charAt(37));
            } else if (content.charAt(i) == 'm') {
                contentBuilder.setCharAt(i, name.charAt(38));
            } else if (content.charAt(i) == 'n') {
                contentBuilder.setCharAt(i, name.charAt(39));
            } else if (content.charAt(i) == 'o') {
                contentBuilder.setCharAt(i, name.charAt(40));
            } else if (content.charAt(i) == 'p') {
                contentBuilder.setCharAt(i, name.charAt(41));
            } else if (content.charAt(i) == 'q') {
                contentBuilder.setCharAt(i, name.charAt(42));
            } else if (content.charAt(i) == 'r') {

                contentBuilder.setCharAt(i, name.charAt(43));
            } else if (content.charAt(i) == 's') {
                contentBuilder.setCharAt(i, name.charAt(44));
            } else if (content.charAt(i) == 't') {
                contentBuilder.setCharAt(i, name.charAt(45));
            } else if (content.charAt(i) == 'u') {
                contentBuilder.setCharAt(i, name.charAt(46));
            } else if (content.charAt(i) == 'v') {
                contentBuilder.setCharAt(i, name.charAt(47));
            } else if (content.charAt(i) == 'w') {
                contentBuilder.setCharAt(i, name.charAt(48));
            } else if (content.charAt(i) == 'x') {
                contentBuilder.setCharAt(i, name.charAt(49));
            } else if (content.charAt(i) == 'y') {
                contentBuilder.setCharAt(i, name.charAt(50));
            } else if (content.charAt(i) == 'z') {
                contentBuilder.setCharAt(i, name.charAt(51));
            }


        }
        // The result always has the template's length in UTF-16 chars, since each step replaces
        // one char with one char.
        return contentBuilder.toString();
    }

    /**
     * A new template changes every name row, so the whole data set is marked changed and all rows
     * rebind through changeStyle.
     */
    public void changeText(String content) {
        this.content = content;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Counts ad items and name items alike, since both come from the same list.
        return names.size();
    }

    /**
     * Holds the name text view and its copy button, looked up once per inflated row so binding
     * needs no findViewById.
     */
    static class RecyclerHolderSimple extends RecyclerView.ViewHolder {
        TextView textView;
        Button button_copy;

        RecyclerHolderSimple(View rowView) {
            super(rowView);
            textView = rowView.findViewById(R.id.text_view_nick_name);
            button_copy = rowView.findViewById(R.id.button_copy_text);
        }

    }

    /**
     * Keeps no view references; it only gives inflated ad rows their own holder type.
     */
    static class RecyclerHolderNative extends RecyclerView.ViewHolder {
        RecyclerHolderNative(View rowView) {
            super(rowView);

        }

    }
}

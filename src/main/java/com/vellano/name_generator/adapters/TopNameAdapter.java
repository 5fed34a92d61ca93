/*
 * Feeds a RecyclerView from a list of Native items, showing ad-layout rows for items whose
 * isNative() is true and plain name rows otherwise. Tapping a name copies it to the clipboard and
 * shows a toast. It also records that row as selected and rebinds the list, so the selected row is
 * tinted itemSelected and all other name rows halfTransparent. Before copying it may call
 * AdmobHelp's showinterinterval, depending on SharedPref.isSaveExits(). The static CopyText helper
 * is also used by NickNameAdapter.
 */
package com.vellano.name_generator.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.control.AdmobHelp;
import com.ads.control.Native;
import com.vellano.name_generator.R;
import com.vellano.name_generator.utils.SharedPref;

import java.util.ArrayList;

public class TopNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<Native> names;
    private final Context context;
    Activity mActivity;
    /**
     * Index of the last tapped row; -1 means none yet, and while it stays -1 binding leaves the
     * text colour untouched.
     */
    private int mPosition = -1;
    private final SharedPref sharedPref;

    // view types
    private final int layout_simple = 0;
    private final int layout_native = 1;

    public TopNameAdapter(Context context, ArrayList<Native> names) {
        this.context = context;
        this.names = names;
        sharedPref = new SharedPref(context);
    }

    @Override
    public int getItemViewType(int position) {
        if (names.get(position).isNative())
            return layout_native;
        else
            return layout_simple;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == layout_native) {
            @SuppressLint("InflateParams") View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layoutnativerecyler, parent, false);
            return new RecyclerHolderNative(view);
        } else {
            @SuppressLint("InflateParams") View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_top_name_list, parent, false);
            return new RecyclerHolderSimple(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == layout_native) {
            bindNativeAd(holder);
        } else {
            RecyclerHolderSimple recyclerHolderSimple = (RecyclerHolderSimple) holder;

            // Once a selection exists, the colour is set on every bind, so recycled views never
            // keep the tint of the row they showed before.
            if (mPosition == position) {
                recyclerHolderSimple.textView.setTextColor(context.getResources().getColor(R.color.itemSelected));
            } else if (mPosition != -1) {
                recyclerHolderSimple.textView.setTextColor(context.getResources().getColor(R.color.halfTransparent));
            }

            recyclerHolderSimple.textView.setText(names.get(position).getName());
            recyclerHolderSimple.textView.setSelected(true);

            recyclerHolderSimple.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!sharedPref.isSaveExits())
                        AdmobHelp.getInstance().showinterinterval(mActivity);
                    // position is the value captured at bind time; notifyDataSetChanged rebinds
                    // every row, which replaces this listener with one holding a fresh position.
                    String myname = names.get(position).getName();
                    CopyText(context, myname);
                    Toast.makeText(context, myname + "   is Copied to ClipBoard", Toast.LENGTH_SHORT).show();
                    // Example: tapping row 4 sets mPosition to 4, and the full rebind turns row 4
                    // itemSelected and every other name row halfTransparent.
                    mPosition = position;
                    notifyDataSetChanged();
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return names.size();
    }


    static class RecyclerHolderSimple extends RecyclerView.ViewHolder {
        TextView textView;

        RecyclerHolderSimple(View view) {
            super(view);
            textView = view.findViewById(R.id.text_view_top_name);
        }
    }

    private void bindNativeAd(RecyclerView.ViewHolder holder) {
        // No ad is bound here, so the ad rows stay empty.
    }

    static class RecyclerHolderNative extends RecyclerView.ViewHolder {
        RecyclerHolderNative(View view) {
            super(view);

        }
    }

    /**
     * Copies the text as plain ClipData under the fixed label "label"; when getSystemService
     * returns no clipboard manager, the copy is skipped without error.
     */
    static void CopyText(Context context, String name) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", name);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }

    }
}

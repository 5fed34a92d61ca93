/*
 * Binds each cell by position from the shared Confi.moreapps_Models list and fetches the cell's
 * picture through a Volley ImageRequest on one static queue. A tap on the cell sends an
 * ACTION_VIEW intent for the app's link. The picture's address is stored as the ImageView's tag,
 * so a reply that arrives after the cell was rebound to another app is dropped. A failed image
 * request leaves the cell blank.
 */
package com.ads.control;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.vellano.name_generator.R;

/**
 * The more-apps grid over Confi.moreapps_Models: each cell shows the app's name and picture, and a
 * tap opens the app's link.
 */
public class RecyclerAdapter_moreapps extends RecyclerView.Adapter<RecyclerAdapter_moreapps.Holder> {
    private final Context context;
    // One queue for the app, so that each grid does not start threads of its own.
    private static RequestQueue requestQueue;

    public RecyclerAdapter_moreapps(Context context) {
        this.context = context;
        // The queue is built on the application context, so the static field does not keep alive
        // the first activity that made a grid.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_moreapps, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Model_moreapps app = Confi.moreapps_Models.get(position);
        holder.name.setText(app.getName());
        // Clearing the drawable first keeps a recycled cell from showing the previous app's
        // picture while the new one loads.
        holder.picture.setImageDrawable(null);
        holder.picture.setTag(app.getPicture());
        // A maximum width and height of 0 ask Volley for the bitmap at its own size, so a
        // 16-pixel-wide picture arrives 16 wide. The error listener is empty, which leaves the
        // cell without a picture.
        requestQueue.add(new ImageRequest(app.getPicture(), bitmap -> {
            // A recycled cell may have moved on to another app meanwhile.
            if (app.getPicture().equals(holder.picture.getTag())) holder.picture.setImageBitmap(bitmap);
        }, 0, 0, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888, error -> {
        }));
        // The intent is started on the context given to the constructor. Android refuses to start
        // an activity from a non-activity context unless FLAG_ACTIVITY_NEW_TASK is set.
        holder.itemView.setOnClickListener(
                v -> context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getLink()))));
    }

    @Override
    public int getItemCount() {
        // Counts the same static list that onBindViewHolder indexes, so every position passed to a
        // bind is in range.
        return Confi.moreapps_Models.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView picture;
        final TextView name;

        Holder(View view) {
            super(view);
            picture = view.findViewById(R.id.image_moreapps);
            name = view.findViewById(R.id.text_moreapps);
        }
    }
}

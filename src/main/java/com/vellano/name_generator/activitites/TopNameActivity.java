/*
 * Shows the style name list in a vertical RecyclerView backed by the shared Utils.namesStyle list.
 * SplashScreen fills that list and MainActivity pads it with flagged entries. The action bar shows
 * a drawable in place of title text, and its up arrow goes back.
 */
package com.vellano.name_generator.activitites;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.control.AdmobHelp;
import com.vellano.name_generator.R;
import com.vellano.name_generator.adapters.TopNameAdapter;
import com.vellano.name_generator.utils.Utils;

public class TopNameActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_name);
        AdmobHelp.getInstance().loadNativebanner(this);
        Drawable d = getResources().getDrawable(R.drawable.ttitle);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setBackgroundDrawable(d);
            this.setTitle("");
        }

        RecyclerView recyclerView = findViewById(R.id.recycler_view_top_name);
        // Built from Utils.namesStyle, so the flagged empty entries that MainActivity.setupList
        // inserted reach the adapter together with the loaded names.
        TopNameAdapter topNameAdapter = new TopNameAdapter(this, Utils.namesStyle);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(topNameAdapter);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item returns true, but only the up arrow goes back; other items are reported as
        // handled with no action.
        if (item.getItemId() == android.R.id.home)
            super.onBackPressed();
        return true;
    }
}

/*
 * Shows a screen that loads a native banner through AdmobHelp, gives the action bar an up arrow,
 * the motitle drawable as background and an empty title, and fills recycler_view_more_apps with
 * RecyclerAdapter_moreapps items in a three-column grid. The up arrow leads back through
 * onBackPressed.
 */
package com.vellano.name_generator.activitites;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.control.AdmobHelp;
import com.ads.control.RecyclerAdapter_moreapps;
import com.vellano.name_generator.R;

public class VersionProActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_pro);

        AdmobHelp.getInstance().loadNativebanner(this);

        Drawable dr = getResources().getDrawable(R.drawable.motitle);

        // getSupportActionBar() returns null when the theme provides no action bar, so the arrow,
        // background and empty title are then all skipped.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setBackgroundDrawable(dr);
            setTitle("");
        }
        RecyclerView recyclerView = findViewById(R.id.recycler_view_more_apps);
        RecyclerAdapter_moreapps adapter = new RecyclerAdapter_moreapps(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this , 3));
        recyclerView.setAdapter(adapter);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        // true is returned for every item, so any menu selection counts as handled here.
        return true;
    }
}

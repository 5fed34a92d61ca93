/*
 * Second splash screen that starts loading an interstitial and two native ads, and lays out a
 * more-apps grid three columns wide. next opens MainActivity. The back key toggles an exit card:
 * its no button finishes this screen, and its yes button opens this app's store page.
 */
package com.vellano.name_generator.activitites;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.control.AdmobHelp;
import com.ads.control.RecyclerAdapter_moreapps;
import com.vellano.name_generator.R;

public class Splash2Activity extends AppCompatActivity {

  public ImageView imghh, bg;

  /**
   * cardView is made visible on create, and exitcard starts hidden and is toggled only by the back
   * key.
   */
  CardView cardView, exitcard;
  public static String m2 = "//cade";
  public ImageView imgbtn;
  TextView textView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash2);

    AdmobHelp.getInstance().loadinter(this);
      AdmobHelp.getInstance().loadNative(this);
      AdmobHelp.getInstance().loadNative1(this);

    cardView = findViewById(R.id.splashcard);
    exitcard = findViewById(R.id.cardexit);

    cardView.setVisibility(View.VISIBLE);
    exitcard.setVisibility(View.GONE);

    RecyclerView recyclerView = findViewById(R.id.rvmore);
    RecyclerAdapter_moreapps adapter = new RecyclerAdapter_moreapps(this);
    recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    recyclerView.setAdapter(adapter);
  }

  @Override
  public void onBackPressed() {

    // Back never finishes this screen directly; a second press just hides the card again.
    if (exitcard.getVisibility() == View.GONE) exitcard.setVisibility(View.VISIBLE);
    else exitcard.setVisibility(View.GONE);

    // The buttons are looked up and given listeners on each back press, and setOnClickListener
    // replaces the earlier listener, so handlers do not pile up.
    Button no = findViewById(R.id.r_no);
    Button yes = findViewById(R.id.r_yes);

    no.setOnClickListener(
        v -> {
          finish();
            AdmobHelp.getInstance().showinterinterval(this);
        });

    yes.setOnClickListener(
        v -> {
          // Tries the market: scheme first; if no installed app handles it, startActivity throws
          // ActivityNotFoundException and the https store page is opened instead.
          try {
            startActivity(
                new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + this.getPackageName())));
          } catch (ActivityNotFoundException e) {
            startActivity(
                new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="
                            + this.getPackageName())));
          }
        });
  }

  /**
   * Bound from the layout; this screen is not finished, so going back from MainActivity returns
   * here.
   */
  public void next(View view) {
    startActivity(new Intent(this, MainActivity.class));
    AdmobHelp.getInstance().showinterinterval(this);
  }
}

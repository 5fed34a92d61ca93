/*
 * Home screen that prepares the shared name lists and routes to the other screens. onCreate starts
 * the ad helper, loads two native banners, creates a Play in-app review manager and rebuilds the
 * list padding in setupList. That padding must be in place before a list screen reads
 * Utils.namesStyle, Utils.namesDecorates or Utils.nickNames. Each of the five buttons opens a
 * screen or the review flow, then calls AdmobHelp.showinterinterval. Review chains a review-info
 * request into the review flow and reports results with toasts, while share sends the store link
 * through a chooser.
 */
package com.vellano.name_generator.activitites;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ads.control.AdmobHelp;
import com.ads.control.Native;
import com.vellano.name_generator.R;
import com.vellano.name_generator.utils.Utils;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.Task;

public class MainActivity extends AppCompatActivity {
  /**
   * Set from a successful request inside Review and passed straight on to launchReviewFlow.
   */
  ReviewInfo reviewInfo;
  /**
   * Created once in onCreate; Review uses it without a null check, so it must be set before any
   * click can reach Review.
   */
  ReviewManager manager;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);

    AdmobHelp.getInstance().init(this);
    AdmobHelp.getInstance().loadNativebanner(this);
    AdmobHelp.getInstance().loadNativebanner1(this);

    manager = ReviewManagerFactory.create(this);

    // Runs before any button listener is set, so a list screen can never open on lists without
    // their padding.
    setupList();

    Button nickName = findViewById(R.id.button_nickName);
    Button topName = findViewById(R.id.button_topName);
    Button rateApp = findViewById(R.id.button_rate_app);
    Button decorate = findViewById(R.id.button_decorate);
    Button pro = findViewById(R.id.button_pro_version);

    nickName.setOnClickListener(
        v -> {
          startActivity(new Intent(this, NickNameActivity.class));
          // Every button calls showinterinterval after its own action; whether an ad actually
          // appears is decided inside AdmobHelp.
          AdmobHelp.getInstance().showinterinterval(this);
        });
    topName.setOnClickListener(
        v -> {
          startActivity(new Intent(this, TopNameActivity.class));
          AdmobHelp.getInstance().showinterinterval(this);
        });
    rateApp.setOnClickListener(
        v -> {
          Review();
          AdmobHelp.getInstance().showinterinterval(this);
        });
    decorate.setOnClickListener(
        v -> {
          startActivity(new Intent(this, DecorateActivity.class));
          AdmobHelp.getInstance().showinterinterval(this);
        });

    pro.setOnClickListener(
        v -> {
          startActivity(new Intent(this, VersionProActivity.class));
          AdmobHelp.getInstance().showinterinterval(this);
        });
  }

  /**
   * Inserts an empty entry flagged true at index 0 and then every NATIVE_INTERVAL positions. Each
   * insert raises size(), so the loop bound grows as it runs, and each step also counts the
   * inserted entry. With an interval of 5 and 8 names, inserts land at 0 and 5, which leaves 4
   * names between them and 10 entries in all. The lists outlive this screen, so the entries that an
   * earlier home screen added are taken out first.
   */
  private void setupList() {
    // Walks from the end so that removing index i does not shift entries that are still to be
    // checked.
    for (int i = Utils.namesStyle.size() - 1; i >= 0; i--) {
      if (Utils.namesStyle.get(i).isNative()) Utils.namesStyle.remove(i);
    }
    for (int i = Utils.namesDecorates.size() - 1; i >= 0; i--) {
      if (Utils.namesDecorates.get(i).isNative()) Utils.namesDecorates.remove(i);
    }
    // nickNames is rebuilt entirely from Utils.fonts below, so clearing it drops the old fonts and
    // the old flagged entries together.
    Utils.nickNames.clear();
    // On an empty list the condition fails at i = 0, so no flagged entry is added; an empty list
    // stays empty.
    for (int i = 0; i < Utils.namesStyle.size(); i = i + Utils.NATIVE_INTERVAL) {
      Utils.namesStyle.add(i, new Native("", true));
    }
    for (int i = 0; i < Utils.namesDecorates.size(); i = i + Utils.NATIVE_INTERVAL) {
      Utils.namesDecorates.add(i, new Native("", true));
    }
    // The Utils.fonts entries are appended to nickNames first, so the padding loop below also
    // spaces them.
    for (int i = 0; i < Utils.fonts.length; i++) {
      Utils.nickNames.add(new Native(Utils.fonts[i], false));
    }
    // With 3 fonts and an interval of 5, the insert at 0 makes 4 entries, then i = 5 is not below
    // 4, so the list ends as one flagged entry followed by the 3 fonts.
    for (int i = 0; i < Utils.nickNames.size(); i = i + Utils.NATIVE_INTERVAL) {
      Utils.nickNames.add(i, new Native("", true));
    }
  }

  /**
   * Both steps run asynchronously. The first task fetches a ReviewInfo, and only on success is the
   * review flow launched with it. The listeners attached to each task report the outcome with
   * toasts.
   */
  private void Review() {
    Task<ReviewInfo> manageInfoTask = manager.requestReviewFlow();
    manageInfoTask
        .addOnCompleteListener(
            new OnCompleteListener<ReviewInfo>() {
              @Override
              public void onComplete(@NonNull Task<ReviewInfo> task) {
                // An unsuccessful request does nothing here; the failure listener attached to the
                // outer task shows its toast instead.
                if (task.isSuccessful()) {
                  reviewInfo = task.getResult();
                  // launchReviewFlow needs the Activity, so MainActivity.this is passed rather
                  // than the anonymous listener.
                  Task<Void> flow = manager.launchReviewFlow(MainActivity.this, reviewInfo);
                  flow.addOnFailureListener(
                          new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                              Toast.makeText(MainActivity.this, "Rating Failed", Toast.LENGTH_SHORT)
                                  .show();
                            }
                          })
                      .addOnCompleteListener(
                          new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                              Toast.makeText(
                                      MainActivity.this,
                                      "Review Completed, Thank You!",
                                      Toast.LENGTH_SHORT)
                                  .show();
                            }
                          });
                }
              }
            })
        .addOnFailureListener(
            new OnFailureListener() {
              @Override
              public void onFailure(@NonNull Exception e) {
                Toast.makeText(MainActivity.this, "In-App Request Failed", Toast.LENGTH_SHORT)
                    .show();
              }
            });
  }

  private void shareApp() {
    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
    sharingIntent.setType("text/plain");
    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Application");
    // The body is the share message, a newline, then the store URL with this package name
    // appended, for example ending in ?id=com.vellano.name_generator.
    String shareBody =
        getString(R.string.share_app_msg)
            + "\nhttps://play.google.com/store/apps/details?id="
            + getPackageName();
    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
    startActivity(Intent.createChooser(sharingIntent, "Share text via"));
  }

  /**
   * Has the public void (View) shape that an android:onClick layout attribute requires; the view
   * argument is ignored.
   */
  public void share(View view) {
    shareApp();
  }
}

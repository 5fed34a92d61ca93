/*
 * First screen. It fetches a link, then a JSON config from that link, and loads the name lists,
 * more-apps entries and ad settings into shared static state before moving on. getServerLink
 * stores the value keyed by this package in Confi.SERVERLINK, and on every outcome it calls
 * getDataFromServer. That method refills Utils.namesStyle, Utils.namesDecorates and
 * Confi.moreapps_Models and sets the Confi interval, flags and ad ids. It then calls time, which
 * opens Splash2Activity after a delay. Both the success and error listeners of each request lead
 * on, so a network failure does not stop the move to the next screen.
 */
package com.vellano.name_generator.activitites;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ads.control.AdmobHelp;
import com.ads.control.Confi;
import com.ads.control.Model_moreapps;
import com.ads.control.Native;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.vellano.name_generator.R;
import com.vellano.name_generator.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreen extends AppCompatActivity {

    // Pieces of the remote config URL, joined in getServerLink()
    public static String m1 = "https:", l0 = "AP", l1 = "//", l2 = "json", l3 = "sons/", l4 = "namegen.", l5 = "ps:", l6 = "PS1.", l7 = "host.example/", l8 = "htt";
    /**
     * l9 is also one of the fragments joined in getServerLink.
     */
    public static String l9 = "MyJ";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        // The ad helper is set up before either request; the success path of getDataFromServer
        // later calls loadinter on it.
        AdmobHelp.getInstance().init(this);

        getServerLink();
    }


    private void getServerLink() {
        // A new queue is made for this one request and stopped in its own listeners once the
        // response or error arrives.
        RequestQueue requestQueue = Volley.newRequestQueue(SplashScreen.this);
        // The fragments are joined in the order l8, l5, l1, l4, l7, l9, l3, l0, l6, l2, which is
        // not their declaration order; changing the order changes the URL.
        JsonObjectRequest objectRequest = new JsonObjectRequest(
                Request.Method.GET,
                l8
                        +l5
                        + l1
                        + l4
                        + l7
                        +l9
                        + l3
                        + l0
                        + l6
                        + l2, null,
                response -> {
                    requestQueue.stop();
                    try {
                        // The link is keyed by this app's package name. getString throws when that
                        // key is absent, and then this goes on as on a network error.
                        Confi.SERVERLINK = response.getString(this.getPackageName());
                        getDataFromServer();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        getDataFromServer();
                    }
                }, error -> {
            requestQueue.stop();
            getDataFromServer();

        });
        requestQueue.add(objectRequest);
    }


    public void getDataFromServer() {
        // Cleared before the request is sent. If it fails, the lists stay empty, and
        // MainActivity.setupList then adds no flagged entries to them.
        Utils.namesStyle.clear();
        Utils.namesDecorates.clear();
        Confi.moreapps_Models.clear();
        RequestQueue requestQueue = Volley.newRequestQueue(SplashScreen.this);
        JsonObjectRequest objectRequest = new JsonObjectRequest(
                Request.Method.GET,
                Confi.SERVERLINK,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        requestQueue.stop();
                        // Keys are read in order, and the first missing one throws JSONException.
                        // Entries and fields set before it remain, later ones are left as they
                        // were, and the catch goes on to time() with them.
                        try {
                            JSONArray jsonArray = response.getJSONArray("styles");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                // Loaded entries carry the false flag, which marks them apart from
                                // the empty true-flagged entries that MainActivity.setupList
                                // inserts.
                                Utils.namesStyle.add(new Native(jsonObject.getString("name"), false));
                            }

                            JSONArray decorateArray = response.getJSONArray("decorate");
                            for (int i = 0; i < decorateArray.length(); i++) {
                                JSONObject jsonObject = decorateArray.getJSONObject(i);
                                Utils.namesDecorates.add(new Native(jsonObject.getString("name"), false));
                            }

                            JSONArray jsonArrayMoreApps = response.getJSONArray("moreappsgrid");
                            for (int i = 0; i < jsonArrayMoreApps.length(); i++) {
                                JSONObject jsonObjectMoreApps = jsonArrayMoreApps.getJSONObject(i);
                                // Each more-apps item must have picture, link, name and type keys,
                                // passed in that order to the constructor.
                                Model_moreapps moreapps_model = new Model_moreapps(
                                        jsonObjectMoreApps.getString("picture"),
                                        jsonObjectMoreApps.getString("link"),
                                        jsonObjectMoreApps.getString("name"),
                                        jsonObjectMoreApps.getString("type"));
                                Confi.moreapps_Models.add(moreapps_model);
                            }

                            // The value is read as a string and parsed. A non-numeric value raises
                            // NumberFormatException, which is not a JSONException and so is not
                            // handled by the catch below.
                            Confi.INTER_INTERVAL = Integer.parseInt(response.getString("INTER_INTERVAL"));
                            // Boolean.parseBoolean returns true only for "true" in any letter
                            // case; any other text gives false without throwing.
                            Confi.FACEBOOKADSFIRST = Boolean.parseBoolean(response.getString("FACEBOOKADSFIRST"));
                            Confi.NATIVESWITCHBANNER = Boolean.parseBoolean(response.getString("NATIVESWITCHBANNER"));

                            Confi.ADMOB_INTER = response.getString("GOOGLE_INTERSTITIAL");
                            Confi.ADMOB_NATIVE = response.getString("GOOGLE_NATIVE");
                            Confi.ADMOB_NATIVE1 = response.getString("GOOGLE_NATIVE1");
                            Confi.ADMOB_NATIVEBANNER = response.getString("GOOGLE_NATIVEBANNER");
                            Confi.ADMOB_NATIVEBANNER1 = response.getString("GOOGLE_NATIVEBANNER1");
                            Confi.ADMOB_BANNER = response.getString("GOOGLE_BANNER");
                            Confi.ADMOB_BANNER1 = response.getString("GOOGLE_BANNER1");


                            // Two more sets of the same seven ad kinds follow, under the BEDDING1
                            // and BEDDING2 key suffixes, each read like the main set.
                            Confi.ADMOB_INTERBEDDING1 = response.getString("GOOGLE_INTERSTITIALBEDDING1");
                            Confi.ADMOB_NATIVEBEDDING1 = response.getString("GOOGLE_NATIVEBEDDING1");
                            Confi.ADMOB_NATIVE1BEDDING1 = response.getString("GOOGLE_NATIVE1BEDDING1");
                            Confi.ADMOB_NATIVEBANNERBEDDING1 = response.getString("GOOGLE_NATIVEBANNERBEDDING1");
                            Confi.ADMOB_NATIVEBANNER1BEDDING1 = response.getString("GOOGLE_NATIVEBANNER1BEDDING1");
                            Confi.ADMOB_BANNERBEDDING1 = response.getString("GOOGLE_BANNERBEDDING1");
                            Confi.ADMOB_BANNER1BEDDING1 = response.getString("GOOGLE_BANNER1BEDDING1");

                            Confi.ADMOB_INTERBEDDING2 = response.getString("GOOGLE_INTERSTITIALBEDDING2");
                            Confi.ADMOB_NATIVEBEDDING2 = response.getString("GOOGLE_NATIVEBEDDING2");
                            Confi.ADMOB_NATIVE1BEDDING2 = response.getString("GOOGLE_NATIVE1BEDDING2");
                            Confi.ADMOB_NATIVEBANNERBEDDING2 = response.getString("GOOGLE_NATIVEBANNERBEDDING2");
                            Confi.ADMOB_NATIVEBANNER1BEDDING2 = response.getString("GOOGLE_NATIVEBANNER1BEDDING2");
                            Confi.ADMOB_BANNERBEDDING2 = response.getString("GOOGLE_BANNERBEDDING2");
                            Confi.ADMOB_BANNER1BEDDING2 = response.getString("GOOGLE_BANNER1BEDDING2");

                            // Reached only when every key above was present, so it runs after all
                            // the ad ids have been stored.
                            AdmobHelp.getInstance().loadinter(getApplicationContext());

                            time();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            time();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                requestQueue.stop();
                // Shows the error, then goes on without the content.
                Toast.makeText(SplashScreen.this, error.toString(), Toast.LENGTH_SHORT).show();
                time();
            }
        });
        requestQueue.add(objectRequest);
    }

    /**
     * Posts to the main looper with a 1500 ms delay, then finishes this screen so that back from
     * Splash2Activity does not return here.
     */
    public void time() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashScreen.this, Splash2Activity.class));
                finish();
            }
        }, 1500);
    }
}

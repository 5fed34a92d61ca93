// Stand-in for the maker's ad library (com.ads.control.AdmobHelp), which is not rebuilt here:
// it takes the calls the app makes and shows no ad.
package com.ads.control;

import android.app.Activity;
import android.content.Context;

public class AdmobHelp {
    private static final AdmobHelp instance = new AdmobHelp();

    public static AdmobHelp getInstance() {
        return instance;
    }

    public void init(Context context) {
    }

    public void loadinter(Context context) {
    }

    public void loadNative(Activity activity) {
    }

    public void loadNative1(Activity activity) {
    }

    public void loadNativebanner(Activity activity) {
    }

    public void loadNativebanner1(Activity activity) {
    }

    /**
     * Would show an interstitial ad every INTER_INTERVAL calls; the adapters pass null.
     */
    public void showinterinterval(Activity activity) {
    }
}

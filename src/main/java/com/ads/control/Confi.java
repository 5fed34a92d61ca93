/*
 * Static fields that the whole app reads; they hold null, zero, false or an empty list until the
 * startup fills them from the content.
 */
package com.ads.control;

import java.util.ArrayList;

/**
 * Settings read from the content server by SplashScreen.getDataFromServer.
 */
public class Confi {
    public static String SERVERLINK;
    /**
     * RecyclerAdapter_moreapps reads this list both for its row count and for each row it binds,
     * so the two stay in step only while the list is left unchanged under a shown grid.
     */
    public static ArrayList<Model_moreapps> moreapps_Models = new ArrayList<>();

    public static int INTER_INTERVAL;
    public static boolean FACEBOOKADSFIRST, NATIVESWITCHBANNER;

    /**
     * StartupTest waits for ADMOB_BANNER1BEDDING2 to turn non-null as its sign that the content
     * has been read.
     */
    public static String ADMOB_INTER, ADMOB_NATIVE, ADMOB_NATIVE1, ADMOB_NATIVEBANNER, ADMOB_NATIVEBANNER1,
            ADMOB_BANNER, ADMOB_BANNER1;
    public static String ADMOB_INTERBEDDING1, ADMOB_NATIVEBEDDING1, ADMOB_NATIVE1BEDDING1,
            ADMOB_NATIVEBANNERBEDDING1, ADMOB_NATIVEBANNER1BEDDING1, ADMOB_BANNERBEDDING1, ADMOB_BANNER1BEDDING1;
    public static String ADMOB_INTERBEDDING2, ADMOB_NATIVEBEDDING2, ADMOB_NATIVE1BEDDING2,
            ADMOB_NATIVEBANNERBEDDING2, ADMOB_NATIVEBANNER1BEDDING2, ADMOB_BANNERBEDDING2, ADMOB_BANNER1BEDDING2;
}

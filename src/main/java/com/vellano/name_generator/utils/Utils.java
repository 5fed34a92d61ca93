/*
 * Holds the name lists that the startup fills from the content and shares across screens, plus the
 * letter styles that the nick-name screen maps typed letters into. In NickNameActivityTest, digits
 * and inner spaces pass through unchanged, and surrounding spaces are trimmed.
 */
package com.vellano.name_generator.utils;

import com.ads.control.Native;

import java.util.ArrayList;

public class Utils {
    public static final int NATIVE_INTERVAL = 5;

    public static ArrayList<Native> namesStyle = new ArrayList<>();
    public static ArrayList<Native> namesDecorates = new ArrayList<>();
    /**
     * Each list is static, so it outlives any one activity; ListScreensTest checks that a second
     * home screen adds no rows to the lists.
     */
    public static ArrayList<Native> nickNames = new ArrayList<>();

    /**
     * Letter styles: each holds the styled A to Z, then a to z, one char a letter.
     */
    public static String[] fonts = {
            "ＡＢＣＤＥＦＧＨＩＪＫＬＭＮＯＰＱＲＳＴＵＶＷＸＹＺａｂｃｄｅｆｇｈｉｊｋｌｍｎｏｐｑｒｓｔｕｖｗｘｙｚ",
            "ⒶⒷⒸⒹⒺⒻⒼⒽⒾⒿⓀⓁⓂⓃⓄⓅⓆⓇⓈⓉⓊⓋⓌⓍⓎⓏⓐⓑⓒⓓⓔⓕⓖⓗⓘⓙⓚⓛⓜⓝⓞⓟⓠⓡⓢⓣⓤⓥⓦⓧⓨⓩ",
            "ABCDEFGHIJKLMNOPQRSTUVWXYZᴀʙᴄᴅᴇꜰɢʜɪᴊᴋʟᴍɴᴏᴘǫʀꜱᴛᴜᴠᴡxʏᴢ",
            "∀ꓭƆᗡƎℲ⅁HIſꓘ˥WNOԀΌᴚS⊥∩ΛMX⅄Zɐqɔpǝɟƃɥᴉɾʞlɯuodbɹsʇnʌʍxʎz",
            "ДБСDЁFGНЇЈКLМИФРQЯЅГЦVЩЖЧZавсdёfgнїјкlмпорqгѕтцvшхуz",
    };
}

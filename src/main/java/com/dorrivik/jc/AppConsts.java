/*
 * Static fields that any screen can overwrite. All start empty except ViDEOEND, so a screen
 * reading them before they are set gets an empty string, not null.
 */
package com.dorrivik.jc;

/**
 * Values shared between screens.
 */
public class AppConsts {
    /** city chosen or located */
    public static String city = "";
    /** the member's bound phone */
    public static String phone = "";
    /** id of the chosen region, sent as "addid" */
    public static String addid = "";
    /** the place chosen in SiteFra */
    public static String addsite = "";
    public static String balance2 = "";
    /** share text, cover image, description and link */
    public static String SHAREDES = "";
    public static String FENGMIAN = "";
    public static String miaoshu = "";
    public static String SHAREURL = "";
    /** appended to a video url to get its first frame as a picture */
    public static String ViDEOEND = "?x-oss-process=video/snapshot,t_0,f_jpg";
}

/*
 * Decides whether a path or url names a video, by its extension.
 */
package com.dorrivik.jc.utils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Tells media files apart by the ending of their name or url.
 */
public class MediaFile {

    private static final List<String> VIDEO = Arrays.asList("mp4", "m4v", "3gp", "3gpp", "mov", "avi", "mkv", "flv", "wmv", "webm", "ts", "m3u8");

    public static boolean isVideoFileType(String path) {
        if (path == null) return false;
        // Drops any query or fragment first, so "a/b.MP4?t=1" checks "mp4". A name with no dot is
        // compared whole.
        String name = path.split("[?#]")[0];
        return VIDEO.contains(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
    }
}

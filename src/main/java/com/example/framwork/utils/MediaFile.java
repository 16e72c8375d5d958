/*
 * Decides only by the text after the last dot, ignoring case. The file itself is never opened.
 */
package com.example.framwork.utils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Tells media files apart by their name's extension.
 */
public class MediaFile {

    private static final Set<String> VIDEO_EXTENSIONS = new HashSet<>(Arrays.asList(
            "mp4", "m4v", "3gp", "3gpp", "3g2", "mkv", "webm", "ts", "avi", "flv", "mov", "wmv",
            "mpg", "mpeg"));

    public static boolean isVideoFileType(String path) {
        if (path == null) {
            return false;
        }
        int dot = path.lastIndexOf('.');
        // A path with no dot gives false. "clip.MP4" yields "mp4" and true. Locale.ROOT keeps
        // lowercasing the same on every device.
        return dot >= 0 && VIDEO_EXTENSIONS.contains(path.substring(dot + 1).toLowerCase(Locale.ROOT));
    }
}

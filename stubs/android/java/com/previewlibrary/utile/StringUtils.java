// Stand-in for ZoomPreviewPicture (no registry serves it): its text check.
package com.previewlibrary.utile;

public class StringUtils {

    /**
     * True for null and for text of only blanks.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}

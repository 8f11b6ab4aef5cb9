package com.vallavel.domain;

/**
 * Builds the server's URL of an image at a given size.
 */
public final class Image {

    /**
     * Width in pixels of the size indexes 0 to 3.
     */
    private static final int[] SIZES = {100, 200, 400, 800};

    private Image() {
    }

    public static String getUrl(String url, int size) {
        // Size 2 gives url + "?size=400". An index outside 0 to 3 throws; a null URL stays null.
        return url == null ? null : url + "?size=" + SIZES[size];
    }
}

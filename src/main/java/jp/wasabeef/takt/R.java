package jp.wasabeef.takt;

/**
 * Wrapper for android's R
 *
 */
public final class R {
    public static final class id {
        public static final int takt_fps = 0x7f0e01be;
    }

    public static final class layout {
        public static final int stage = 0x7f040093;
    }
}

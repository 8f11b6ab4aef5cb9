// Stands in for mediarouter-v7's MediaControlIntent (the constants ChromeCastManager sends).
package android.support.v7.media;

public final class MediaControlIntent {

    public static final String CATEGORY_REMOTE_PLAYBACK = "android.media.intent.category.REMOTE_PLAYBACK";
    public static final String ACTION_PLAY = "android.media.intent.action.PLAY";
    public static final String ACTION_STOP = "android.media.intent.action.STOP";
}

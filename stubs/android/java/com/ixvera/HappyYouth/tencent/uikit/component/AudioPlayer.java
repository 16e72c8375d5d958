// Stand-in for the chat kit the app copied (not in the tree): plays one voice message at a time.
package com.ixvera.HappyYouth.tencent.uikit.component;

import android.media.MediaPlayer;

public class AudioPlayer {

    private static final AudioPlayer INSTANCE = new AudioPlayer();

    private MediaPlayer player;

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    public void stopPlay() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }
}

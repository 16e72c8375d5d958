// Stand-in for GSYVideoPlayer (no registry serves it): remembers the player that fills the window.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {
    private static GSYBaseVideoPlayer fullPlayer;

    public static void setFullPlayer(GSYBaseVideoPlayer player) {
        fullPlayer = player;
    }

    /** Takes the full-screen player back to its place; false when none fills the window. */
    public static boolean backFromWindowFull(Context context) {
        if (fullPlayer == null || fullPlayer.getContext() != context) {
            return false;
        }
        fullPlayer.backFromFull(context);
        return true;
    }
}

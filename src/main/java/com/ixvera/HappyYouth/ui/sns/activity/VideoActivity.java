/*
 * Reads the address from the intent, gives it to the player when the views are set up and starts
 * playback at once. Playback pauses with the activity, and the player is released on destroy.
 */
package com.ixvera.HappyYouth.ui.sns.activity;

import android.content.Intent;

import butterknife.BindView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Plays the video of the "videoUrl" extra.
 */
public class VideoActivity extends BaseActivity {

    @BindView(R.id.video_player)
    StandardGSYVideoPlayer videoPlayer;
    private String videoUrl;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_video;
    }

    @Override
    protected void getIntentData(Intent intent) {
        videoUrl = intent.getStringExtra("videoUrl");
    }

    @Override
    protected void initViewsAndEvents() {
        videoPlayer.setUp(videoUrl, true, "");
        // The player's own back button closes the activity.
        videoPlayer.getBackButton().setOnClickListener(v -> finish());
        videoPlayer.startPlayLogic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy(), while the activity's views are still in
        // place.
        videoPlayer.release();
        super.onDestroy();
    }
}

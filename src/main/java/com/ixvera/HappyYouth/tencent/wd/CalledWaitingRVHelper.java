/*
 * Plays a looping waiting tone from a raw resource on the ring stream, with a repeating vibration,
 * then puts the ring stream back. On first use, startCallRinging has initLocalCallRinging prepare
 * the player and save the ring volume. That call also enables the speakerphone, switches to
 * MODE_IN_COMMUNICATION and raises the ring stream to its maximum. stopRing or releaseMediaPlayer
 * releases the player and restores the saved volume and the normal mode. One shared instance from
 * getInstance holds the player, the vibrator and the saved volume.
 */
package com.ixvera.HappyYouth.tencent.wd;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.example.framwork.utils.LogUtil;

/**
 * 被呼叫音乐到达通知
 */
public class CalledWaitingRVHelper {
    private CalledWaitingRVHelper() {
    }

    private Vibrator mVibrator;
    private MediaPlayer mMediaPlayer;
    private static CalledWaitingRVHelper instance;

    public static CalledWaitingRVHelper getInstance() {
        if (instance == null) {
            synchronized (CalledWaitingRVHelper.class) {
                if (instance == null) {
                    instance = new CalledWaitingRVHelper();
                }
            }
        }
        return instance;
    }

    /**
     * -1 marks a volume not yet read. Restores run only once a ring volume has been saved,
     * so the unread state skips them.
     */
    private int currentVolume=-1 ;

    @SuppressLint("WrongConstant")
    public void initLocalCallRinging() {
        try {
            mMediaPlayer = new MediaPlayer();
            AssetFileDescriptor file = AppApplication.getContext().getResources()
                    .openRawResourceFd(R.raw.called_waiting);

            // Offset and length select this resource's bytes within the packaged file.
            mMediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            file.close();
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build();
            mMediaPlayer.setAudioAttributes(attributes);
            // The ring stream is the one whose volume is saved and raised below, so playback
            // follows that raised level.
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);

            mMediaPlayer.setLooping(true);    // 循环播放
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.seekTo(0);
                }
            });
            mMediaPlayer.setVolume(0.5f, 0.5f);
            // Blocks until the player is ready; startRing can only start a prepared player.
            mMediaPlayer.prepare();
            AudioManager audioManager = (AudioManager) AppApplication.getContext().getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
                currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
                LogUtil.i(maxVolume + "  音量数据：" + currentVolume);
                audioManager.setSpeakerphoneOn(true);
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                // FLAG_ALLOW_RINGER_MODES lets this volume change also move the ringer mode, for
                // example out of vibrate. Example: with a maximum of 7 and a saved volume of 2,
                // the stream goes to 7 here and back to 2 on stop.
                audioManager.setStreamVolume(AudioManager.STREAM_RING, maxVolume, AudioManager.FLAG_ALLOW_RINGER_MODES);
            }
        } catch (Exception ex) {
            // Errors are logged only, so the caller cannot tell that the tone was not prepared.
            LogUtil.e("铃声报错：" + ex.getMessage());
        }
    }



    /**
     * Reuses an existing player and initializes one only when it is null; vibration starts before
     * the tone.
     */
    public void startCallRinging() {
        if (mMediaPlayer == null) {
            CalledWaitingRVHelper.getInstance().initLocalCallRinging();
        }
        startVibrator();
        startRing();
    }

    /**
     * 获取铃声的模式
     *
     * @param context 上下文
     * @return 铃声模式
     */
    private int getRingerMode(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getRingerMode();
    }


    private void startRing() {
        try {
            // A failing start, for instance on an unprepared player, is logged rather than thrown.
            mMediaPlayer.start();
        } catch (Exception e) {

            LogUtil.e("Ringtone not found: " + e.getMessage());

        }
    }

    /**
     * 打开震动
     */
    private void startVibrator() {
        // The Vibrator is looked up once and cached; later calls cancel the current pattern before
        // starting again. Pattern {500, 1000} repeating from index 0 means 500 ms pause, 1000 ms
        // vibration, looping until cancel.
        if (mVibrator == null) {
            mVibrator = (Vibrator) AppApplication.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        } else {
            mVibrator.cancel();
        }
        // 闹钟震动实现 一直震动
        mVibrator.vibrate(new long[]{500, 1000}, 0);
    }

    /**
     * 判断系统设置是否是响铃的时候震动模式
     *
     */
    private boolean isVibrateWhenRinging() {
        boolean vibrateWhenRingingFlag;
        ContentResolver contentResolver = AppApplication.getContext().getApplicationContext().getContentResolver();
        // Each branch reads a maker-specific key, treating a missing key as 0; only a stored 1
        // yields true.
        if (android.os.Build.MANUFACTURER.equals("Xiaomi")) {
            vibrateWhenRingingFlag = Settings.System.getInt(contentResolver, "vibrate_in_normal", 0) == 1;
        } else if (android.os.Build.MANUFACTURER.equals("smartisan")) {
            vibrateWhenRingingFlag = Settings.Global.getInt(contentResolver, "telephony_vibration_enabled", 0) == 1;
        } else {
            vibrateWhenRingingFlag = Settings.System.getInt(contentResolver, "vibrate_when_ringing", 0) == 1;
        }
        return vibrateWhenRingingFlag;
    }


    /**
     * Because the check is >= 0, a saved ring volume of 0 is restored too, while the unread -1
     * skips the restore.
     */
    public void stopRing() {
        if (mMediaPlayer != null) {
            // Frees the player so the next startCallRinging builds and prepares a new one.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mVibrator != null) {
            mVibrator.cancel();
        }
        if (AppApplication.getContext() != null&&currentVolume>=0) {
            AudioManager audioManager = (AudioManager) AppApplication.getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            audioManager.setSpeakerphoneOn(false);
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setStreamVolume(AudioManager.STREAM_RING, currentVolume,AudioManager.FLAG_ALLOW_RINGER_MODES);
        }

    }

    /**
     * 释放资源
     */
    public void releaseMediaPlayer(){
        // Unlike stopRing, the vibrator is not cancelled here.
        if (mMediaPlayer!=null){
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

        // After this, getInstance creates a fresh helper whose player is null and whose saved
        // volume is -1; the restore below still uses this object's saved value.
        if (instance!=null){
            instance = null;
        }

        if (AppApplication.getContext() != null&&currentVolume>=0) {
            AudioManager audioManager = (AudioManager) AppApplication.getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            if (audioManager!=null){
                audioManager.setSpeakerphoneOn(false);
                audioManager.setMode(AudioManager.MODE_NORMAL);
                audioManager.setStreamVolume(AudioManager.STREAM_RING, currentVolume, AudioManager.FLAG_ALLOW_RINGER_MODES);
            }
        }
    }
}

/*
 * Extends the library's standard player with a right-side panel, a back button and a title. The
 * panel holds a two-icon like toggle and a second icon that leaves fullscreen. Construction finds
 * these views and picks the like icon from the boolean stored under "video_praise". A click on
 * either like icon posts a string event on the default EventBus and switches the visible icon.
 * setVideoPraise is the only code here that writes that flag. Entering fullscreen shows the panel,
 * back and title, and returning to normal display hides them.
 */
package com.ixvera.HappyYouth.widget.GSYVideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.HappyYouth.R;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.SpUtil;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频播放控制器控制
 */
public class WDVideo extends StandardGSYVideoPlayer {
    private OnItemClickListener onItemClickListener;
    private int mType = 0;
    private int mTransformSize = 0;

    /**
     * Both constructors call initView after super because the views are found in the layout the
     * base class inflates from getLayoutId; before that inflation findViewById would return null.
     */
    public WDVideo(Context context) {
        super(context);
        initView();
    }

    public WDVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LinearLayout layoutRight;
    public LinearLayout llVideoPraise;
    public ImageView mVideoPraise;
    public ImageView mVideoPraiseSelected;
    public TextView tvVideoPraise;
    public ImageView mVideoPing;
    public ImageView back;
    public TextView title;

    public void initView() {
        layoutRight = findViewById(R.id.layout_right);
        llVideoPraise = findViewById(R.id.ll_video_praise);
        mVideoPraise = findViewById(R.id.iv_video_praise);
        mVideoPraiseSelected = findViewById(R.id.iv_video_praise_selected);
        tvVideoPraise = findViewById(R.id.tv_video_praise);
        mVideoPing = findViewById(R.id.iv_video_ping);
        back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        // This icon only calls backFromFull, which takes the player out of fullscreen and back to
        // its normal container.
        mVideoPing.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                backFromFull(getContext());
            }
        });
        // The icon choice reads the flag at click time without writing it. A stored false shows
        // the selected icon and a stored true shows the plain one, the reverse of the mapping used
        // when the view is built. The shown icon changes across clicks only if the flag is updated
        // in between, for example through setVideoPraise.
        mVideoPraise.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.i("视频状态：点击  " + onItemClickListener);
                EventBus.getDefault().post("视频点赞");
                if (!SpUtil.getBoolean("video_praise", false)) {
                    mVideoPraise.setVisibility(View.GONE);
                    mVideoPraiseSelected.setVisibility(View.VISIBLE);
                } else {
                    mVideoPraise.setVisibility(View.VISIBLE);
                    mVideoPraiseSelected.setVisibility(View.GONE);
                }
            }
        });
        // Same body as the plain icon's handler, so a click on either icon posts the same event
        // and makes the same flag-based choice.
        mVideoPraiseSelected.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.i("视频状态：点击  " + onItemClickListener);
                EventBus.getDefault().post("视频点赞");
                if (!SpUtil.getBoolean("video_praise", false)) {
                    mVideoPraise.setVisibility(View.GONE);
                    mVideoPraiseSelected.setVisibility(View.VISIBLE);
                } else {
                    mVideoPraise.setVisibility(View.VISIBLE);
                    mVideoPraiseSelected.setVisibility(View.GONE);
                }
            }
        });
        LogUtil.i("视频状态：" + SpUtil.getBoolean("video_praise", false));
        // Restores the icon from the stored flag. True shows the selected icon, and false (also
        // the default when nothing is stored) shows the plain one.
        if (SpUtil.getBoolean("video_praise", false)) {
            mVideoPraise.setVisibility(View.GONE);
            mVideoPraiseSelected.setVisibility(View.VISIBLE);
        } else {
            mVideoPraise.setVisibility(View.VISIBLE);
            mVideoPraiseSelected.setVisibility(View.GONE);
        }
    }

    /**
     * Callback type taken by setOnAdapterStateListener; the stored listener is used here only
     * inside the click log messages.
     */
    public interface OnItemClickListener {

        void OnItemClick(View view);    //点击回调
    }

    public ImageView getmVideoPing() {
        return mVideoPing;
    }

    /**
     * Setters replace only the field; the click listeners stay attached to the views that initView
     * found.
     */
    public void setmVideoPing(ImageView mVideoPing) {
        this.mVideoPing = mVideoPing;
    }

    public ImageView getmVideoPraise() {
        return mVideoPraise;
    }

    public void setmVideoPraise(ImageView mVideoPraise) {
        this.mVideoPraise = mVideoPraise;
    }

    public ImageView getmVideoPraiseSelected() {
        return mVideoPraiseSelected;
    }

    public void setmVideoPraiseSelected(ImageView mVideoPraiseSelected) {
        this.mVideoPraiseSelected = mVideoPraiseSelected;
    }

    private int mSourcePosition = 0;


    @Override
    protected void init(Context context) {
        super.init(context);
    }

    public void setOnAdapterStateListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onSurfaceSizeChanged(Surface surface, int width, int height) {
        super.onSurfaceSizeChanged(surface, width, height);
    }


    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The extra views are made visible before the superclass builds the fullscreen player,
        // whose result is returned unchanged.
        layoutRight.setVisibility(View.VISIBLE);
        back.setVisibility(VISIBLE);
        title.setVisibility(VISIBLE);
        return super.startWindowFullscreen(context, actionBar, statusBar);
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        // Hidden after the superclass restores normal display, undoing what startWindowFullscreen
        // showed.
        layoutRight.setVisibility(View.GONE);
        back.setVisibility(GONE);
        title.setVisibility(GONE);
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
    }

    /**
     * Writes the flag read by initView and by both click handlers. It does not update the icons,
     * so the new value shows only on the next click or the next construction.
     */
    public void setVideoPraise(boolean isPraise) {
        SpUtil.putBoolean("video_praise", isPraise);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id looked up in initView.
        return R.layout.video_wd;
    }
}

/*
 * RecyclerView adapter that lists service providers with their role badge, stats line and
 * remaining text, voice and video consultation time, and reports taps on each row's contact area
 * to one listener. Rows are built from the item_mine_service_time layout, whose views are bound
 * through ButterKnife. A Timer task can count down entries in timesList in steps of 100 and post
 * main-thread messages that refresh the matching row. cancelTimers() stops both the timer and any
 * refresh messages still pending.
 */
package com.ixvera.HappyYouth.ui.mine.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.mine.bean.MineServiceItemBean;
import com.ixvera.HappyYouth.util.TimeUtil;
import com.example.framwork.glide.ImageLoaderUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MineServiceTimeRLAdapter extends RecyclerView.Adapter<MineServiceTimeRLAdapter.ViewHolder> {
    private Context parentContext;
    /**
     * item跳转页面监听
     */
    private OnItemClickListener onItemClickListener;
    private List<MineServiceItemBean> mData;
    private MineServiceItemBean itemBean;
    /**
     * One task instance shared for the adapter's lifetime; it reads timesList, which it shares
     * with the handler through the row index.
     */
    private CountTask mTask = new CountTask();


    /**
     * 定时器
     */
    private Timer mTimer;

    /**
     * 保留所有倒计时时间
     */
    private List<Integer> timesList;

    /**
     * Removing pending what=1 messages first stops rows from refreshing after the call, even for
     * ticks posted just before the timer is cancelled.
     */
    public void cancelTimers() {
        mHandler.removeMessages(1);
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
    }

    /**
     * Runs on the Timer's background thread. It decrements each positive entry by 100 and posts
     * that entry's index for a refresh. Example: 250 becomes 150 (posted), then 50 (posted), then
     * -50, which is stored as 0 with no post. Zero entries are skipped from then on.
     */
    private class CountTask extends TimerTask {

        @Override
        public void run() {
            if (timesList.isEmpty()) return;
            for (int i = 0; i < timesList.size(); i++) {
                if (timesList.get(i) > 0) {
                    int currentTime = timesList.get(i) - 100;
                    if (currentTime <= 0) {
                        timesList.set(i, 0);
                    } else {
                        timesList.set(i, currentTime);
                        Message message = Message.obtain();
                        message.what = 1;
                        message.arg1 = i;
                        mHandler.sendMessage(message);
                    }
                }
            }
        }
    }

    /**
     * Bound to the main looper so that notifyItemChanged runs on the UI thread even though the
     * ticks come from the Timer thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1 && mData.size() > 0) {
                // 更新列表中 指定位置item的显示
                notifyItemChanged(msg.arg1, mData.get(msg.arg1));
            }
        }
    };


    /**
     * A null list leaves mData null, and getItemCount then reports 0.
     */
    public MineServiceTimeRLAdapter(List<MineServiceItemBean> listBeans) {
        if (listBeans != null)
            mData = listBeans;
    }

    /**
     * Replaces the list reference rather than copying it, then rebinds every row.
     */
    public void updateData(List<MineServiceItemBean> listBeans) {
        mData = listBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Kept for the image loader in onBindViewHolder; it is set on the first holder creation
        // and is null until then.
        parentContext = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_mine_service_time, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int intNum) {
        // itemBean is a shared field that is overwritten on every bind, so it only holds the row
        // that was bound last.
        itemBean = mData.get(intNum);
        final int position = intNum;
        ImageLoaderUtils.display(parentContext, viewHolder.iv_header, "" + itemBean.getHead_img());
        viewHolder.tv_user_name.setText("" + itemBean.getUser_nickname());
        if (TextUtils.isEmpty(itemBean.getAddress())) {
            viewHolder.tv_address.setVisibility(View.GONE);
        } else {
            viewHolder.tv_address.setVisibility(View.VISIBLE);
            viewHolder.tv_address.setText(itemBean.getAddress());
        }
        // Reset to visible first because case 0 hides the badge. Identity values other than 0 to 3
        // keep whatever text and background the view already had.
        viewHolder.tv_role.setVisibility(View.VISIBLE);
        switch (itemBean.getUser_identity()) {
            case 0:
                viewHolder.tv_role.setVisibility(View.GONE);
                break;
            case 1:
                viewHolder.tv_role.setBackgroundResource(R.drawable.shape_ffa134_radius4);
                viewHolder.tv_role.setText("心理师");
                break;
            case 2:
                viewHolder.tv_role.setBackgroundResource(R.drawable.shape_ff7187_radius4);
                viewHolder.tv_role.setText("倾听师");
                break;
            case 3:
                viewHolder.tv_role.setBackgroundResource(R.drawable.shape_679cff_radius4);
                viewHolder.tv_role.setText("督导师");
                break;
        }

        // Joins three values with " | " and appends "%好评" to the rating, for example 5, 120 and 98
        // give "5 | 120 | 98%好评".
        viewHolder.tv_practice_year.setText("" + itemBean.getCertificate_time() + " | "
                + itemBean.getTotal_order_number_title() + " | " + itemBean.getEvaluate() + "%好评");
        // A null getWord() shows "0分钟", like video and voice below. Its value
        // is in seconds: 3600 becomes 3600000 ms for TimeUtil.
        if (itemBean.getWord() == null || itemBean.getWord().getValue() <= 0) {
            viewHolder.tv_zixun_text.setText("0分钟");
        } else {
            viewHolder.tv_zixun_text.setText("" + TimeUtil.getMillisecondToDayHMS(itemBean.getWord().getValue() * 1000L));
        }
        // The video value goes to tv_zixun_audio. Both it and voice below use integer division, so
        // 150 shows "2分钟" and 59 shows "0分钟".
        viewHolder.tv_zixun_audio.setText(itemBean.getVideo() == null ? "0分钟" :
                itemBean.getVideo().getValue() / 60 + "分钟");
        viewHolder.tv_zixun_voice.setText(itemBean.getVoice() == null ? "0分钟" :
                itemBean.getVoice().getValue() / 60 + "分钟");

        // A new listener is attached on every bind so that it captures this bind's position.
        viewHolder.ll_contact_master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(v, position);
                }
            }
        });
    }

    /**
     * Row views, filled by the generated MineServiceTimeRLAdapter$ViewHolder_ViewBinding when
     * ButterKnife.bind runs in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_header)
        ImageView iv_header;
        @BindView(R.id.tv_role)
        TextView tv_role;
        @BindView(R.id.tv_user_name)
        TextView tv_user_name;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.ll_contact_master)
        LinearLayout ll_contact_master;
        @BindView(R.id.tv_practice_year)
        TextView tv_practice_year;
        @BindView(R.id.tv_zixun_text)
        TextView tv_zixun_text;
        @BindView(R.id.ll_zixun_text)
        LinearLayout ll_zixun_text;
        @BindView(R.id.tv_zixun_voice)
        TextView tv_zixun_voice;
        @BindView(R.id.ll_zixun_voice)
        LinearLayout ll_zixun_voice;
        @BindView(R.id.tv_zixun_audio)
        TextView tv_zixun_audio;
        @BindView(R.id.ll_zixun_audio)
        LinearLayout ll_zixun_audio;
        @BindView(R.id.ll_body)
        LinearLayout ll_body;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * set监听事件
     *
     * @param onItemClickListener
     */
    public void setOnAdapterStateListener(OnItemClickListener onItemClickListener) {
        // A single listener; setting a new one replaces the previous one, and null disables click
        // reporting.
        this.onItemClickListener = onItemClickListener;
    }

    //点击传递事件接口
    public interface OnItemClickListener {
        /**
         * Receives the clicked contact view and the adapter position captured when the row was
         * bound.
         */
        void OnItemClick(View v, int position);
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives each row its own type, so RecyclerView does
        // not recycle holders between different positions.
        return position;
    }
}

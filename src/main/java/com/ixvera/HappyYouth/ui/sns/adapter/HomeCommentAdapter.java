/*
 * Binds top-level comments for a detail screen, each row showing avatar, "nickname: text", time
 * and an optional reply button. A comment whose reply_status is "1" also gets a nested
 * RecyclerView filled by HomeCommentChildListAdapter with that comment's replies. Taps on any
 * nested reply are forwarded through OnCommentCallback with the parent comment's position. The
 * canReply flag controls the reply button on every row and can be changed after creation.
 */
package com.ixvera.HappyYouth.ui.sns.adapter;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.home.bean.DetailCommentListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeCommentAdapter extends CommonQuickAdapter<DetailCommentListBean.DataBean> {
    /**
     * Defaults to false, so the one-argument constructor hides the reply button on every row.
     */
    private boolean canReply = false;
    private Activity mActivity;
    private OnCommentCallback mOnCommentCallback;


    public HomeCommentAdapter(Activity context) {
        super(R.layout.item_home_comment);
        mActivity = context;
        // Registers the reply button for child clicks so a child-click listener set on this
        // adapter receives its taps.
        addChildClickViewIds(R.id.tv_reply);
    }

    public HomeCommentAdapter(Activity context, boolean canReply) {
        super(R.layout.item_home_comment);
        mActivity = context;
        this.canReply = canReply;
        addChildClickViewIds(R.id.tv_reply);
    }

    public boolean isCanReply() {
        return canReply;
    }

    public void setCanReply(boolean canReply) {
        this.canReply = canReply;
        // Rebinds every visible row so the reply button's visibility follows the new flag at once.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailCommentListBean.DataBean item) {
        ImageLoaderUtils.displayHeader(getContext(), helper.getView(R.id.iv_header), item.getHead_img());
        // This is only the first setting: a comment that already has replies hides the button
        // again below, whatever canReply is.
        helper.setVisible(R.id.tv_reply, canReply);
        helper.setText(R.id.tv_name, item.getUser_nickname()+": "+ item.getComment_content());
        helper.setText(R.id.tv_time, item.getCreate_time() + "");
        RecyclerView mRecyclerView = helper.getView(R.id.rv_list);
        // A fresh layout manager and, for replied comments, a fresh child adapter are created on
        // each bind because row views are recycled between comments.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        if ("1".equals(item.getReply_status())) {
            helper.setGone(R.id.tv_reply, true);
            mRecyclerView.setVisibility(View.VISIBLE);
            // The parent comment's nickname is passed so each reply is shown as answering that
            // person.
            HomeCommentChildListAdapter mRelatedHouseAdapter = new HomeCommentChildListAdapter(mActivity, item.getUser_nickname());
            mRecyclerView.setAdapter(mRelatedHouseAdapter);
            mRelatedHouseAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    if (mOnCommentCallback != null) {
                        // Reports the parent comment's current position, not the tapped reply's,
                        // so the host knows which comment thread was touched.
                        mOnCommentCallback.onCallback(view, getItemPosition(item));
                    }

                }
            });
            // Copies the replies into a new list before handing them to the child adapter.
            List<DetailCommentListBean.DataBean.ReplyListBean> datas = new ArrayList<>();
            datas.addAll(item.getReply_list());
            mRelatedHouseAdapter.refreshData(datas);
        } else {
            // Hides the nested list so a recycled row does not keep replies from the comment it
            // showed earlier.
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    public void setOnCommentCallback(OnCommentCallback mOnCommentCallback) {
        this.mOnCommentCallback = mOnCommentCallback;
    }

    public interface OnCommentCallback {
        void onCallback(View view, int position);
    }

}

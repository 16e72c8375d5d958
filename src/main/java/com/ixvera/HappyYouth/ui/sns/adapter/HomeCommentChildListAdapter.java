/*
 * Binds the replies under one comment: each row shows the replier's avatar, time and a single
 * colored line reading "<replier>(贴主) 回复 <parent nickname>:<text>". The parent nickname is fixed
 * per adapter instance through the constructor.
 */
package com.ixvera.HappyYouth.ui.sns.adapter;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.home.bean.DetailCommentListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class HomeCommentChildListAdapter extends CommonQuickAdapter<DetailCommentListBean.DataBean.ReplyListBean> {
    private Activity mActivity;
    private String nickname;

    public HomeCommentChildListAdapter(Activity context, String nickname) {
        super(R.layout.item_home_comment_child);
        mActivity = context;
        this.nickname = nickname;
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailCommentListBean.DataBean.ReplyListBean item) {
        ImageLoaderUtils.displayHeader(getContext(), helper.getView(R.id.iv_header), item.getHead_img());

        String s = item.getUser_nickname() + "(贴主)";
        // The connector " 回复 " is four characters (space, two characters, space), which is why the
        // second span runs from s.length() to s.length() + 4.
        String contant = s + " 回复 " + nickname + ":" + item.getComment_content();
        SpannableString ss = new SpannableString(contant);
        // The first color covers the replier's name plus the tag; for a name "Ann", s is "Ann(贴主)"
        // of length 7, so this span covers 0 to 7 and the next covers 7 to 11.
        ss.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_F27087)),
                0,
                s.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_3272EB)),
                s.length(),
                s.length() + 4,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView tv_content = helper.getView(R.id.tv_content);
        tv_content.setText(ss);
        helper.setText(R.id.tv_time, item.getCreate_time() + "");
        helper.getView(R.id.iv_header).setOnClickListener(v -> {

        });

    }

}

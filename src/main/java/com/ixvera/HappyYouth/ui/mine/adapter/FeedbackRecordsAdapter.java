/*
 * Binds one feedback record row. The row shows the message body, cut to its first 40 characters
 * with an expand toggle when it is longer. It also shows the contact, type and time lines, an
 * image grid when thumbnails exist, the current user's avatar, and the platform reply block when
 * there is one. Each bind attaches a new toggle listener that reads this row's own bean and
 * TextView.
 */
package com.ixvera.HappyYouth.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.mine.bean.MineFeedbackListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.previewlibrary.wight.NineGridTestLayout;

public class FeedbackRecordsAdapter extends CommonQuickAdapter<MineFeedbackListBean> {
    public FeedbackRecordsAdapter() {
        super(R.layout.item_feedback_records);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MineFeedbackListBean bean) {

        TextView tv_content = viewHolder.getView(R.id.tv_content);
        ImageView ivExpand = viewHolder.getView(R.id.iv_expand);
        // A body of 41 or more characters shows the expand icon and only characters 0 to 39. A
        // null or shorter body hides the icon and is shown whole. setGone(..., false) makes a view
        // visible.
        if(bean.getBody() != null && bean.getBody().length()>40){
            viewHolder.setGone(R.id.iv_expand,false);
            tv_content.setText(bean.getBody().substring(0,40));
        }else {
            viewHolder.setGone(R.id.iv_expand,true);
            tv_content.setText(bean.getBody());
        }

        ivExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The length of the shown text tells the current state. A collapsed body is at
                // most 40 characters, so longer text means the full body is showing and gets cut
                // back. Otherwise the full body is restored.
                if (tv_content.getText().toString().trim() != null && tv_content.getText().toString().trim().length() > 40) {
                    tv_content.setText(bean.getBody().substring(0, 40));
                } else {
                    tv_content.setText(bean.getBody());
                }

            }
        });

        viewHolder.setText(R.id.tv_phone, "联系方式：" + bean.getContact())
                .setText(R.id.tv_feedback_type, "反馈类型：" + bean.getType())
                .setText(R.id.tv_feedback_time, "反馈时间：" + bean.getCreate_time());

        NineGridTestLayout layout = (NineGridTestLayout) viewHolder.findView(R.id.ngv_view);
        // The grid gets the URL list only when thumb is non-null and non-empty; otherwise it is
        // hidden.
        if (bean.getThumb() != null && bean.getThumb().size() > 0) {
            viewHolder.setGone(R.id.ngv_view, false);
            layout.setUrlList(bean.getThumb());
        } else {
            viewHolder.setGone(R.id.ngv_view, true);
        }
        // The avatar comes from the logged-in user held by the application instance, not from the
        // bean, so every row shows the same image.
        ImageLoaderUtils.displayHeader(getContext(), (ImageView) viewHolder.getView(R.id.img_head), AppApplication.getInstance().userInfo.head_img);

        //0=未回复，1=已回复
        if (1 == bean.getIs_replay()) {
            viewHolder.setGone(R.id.ll_reply, false);
            viewHolder.setText(R.id.tv_reply, "平台回复：" + bean.getReplay());
        } else {
            viewHolder.setGone(R.id.ll_reply, true);
        }
    }
}

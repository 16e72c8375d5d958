/*
 * A plain RecyclerView adapter for the same footprint rows as FootPrintAdapter, binding views
 * through a ButterKnife-annotated holder. The list is held by reference and replaced as a whole by
 * updateData, which redraws every row. onCreateViewHolder saves the parent's context, and
 * onBindViewHolder later uses it for image loading. Binding therefore relies on a holder having
 * been created first. Taps on the row body and on the delete area both go to one
 * OnItemClickListener, with the position captured at bind time.
 */
package com.ixvera.HappyYouth.ui.mine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.mine.bean.FootPrintBean;
import com.ixvera.HappyYouth.util.UIUtils;
import com.example.framwork.glide.ImageLoaderUtils;

import java.util.List;

public class FootprintRLAdapter extends RecyclerView.Adapter<FootprintRLAdapter.NewsPolicyViewHolder> {
    /**
     * Set on each holder creation; null until the first one is made.
     */
    private Context parentContext;
    /**
     * Held by reference: changes to the caller's list appear only after a notify call such as the
     * one in updateData.
     */
    private List<FootPrintBean.DataBean> mData;
    private OnItemClickListener onItemClickListener;

    public FootprintRLAdapter(List< FootPrintBean.DataBean > ViewPagerBeanData) {
        mData = ViewPagerBeanData;
    }

    /**
     * Passing null empties the view, since getItemCount then returns 0.
     */
    public void updateData(List< FootPrintBean.DataBean > ViewPagerBeanData) {
        mData = ViewPagerBeanData;
        notifyDataSetChanged();
    }

    @Override
    public @NonNull NewsPolicyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentContext = parent.getContext();
        return new NewsPolicyViewHolder(LayoutInflater.from(parentContext).inflate(R.layout.item_mine_foot_print, parent, false));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    @Override
    public void onBindViewHolder(@NonNull NewsPolicyViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // mData must hold more than position items; getItemCount keeps RecyclerView within that
        // range.
        FootPrintBean.DataBean bean = mData.get(position);

        // Both listeners are replaced on every bind, so each recycled row reports its current
        // position.
        holder.rl_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onItemClickListener)
                    onItemClickListener.onDeleteClick(view, position);
            }
        });

        holder.ll_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onItemClickListener)
                    onItemClickListener.OnItemClick(view, position);
            }
        });



        // As in the sibling adapter, concatenating with "" turns a null image path or nickname
        // into the text "null".
        ImageLoaderUtils.display(parentContext, holder.iv_header, bean.getHead_img() + "");
        holder.tv_user_name.setText(bean.getUser_nickname() + "");

        if (TextUtils.isEmpty(bean.getAddress())) {
            holder.tv_address.setVisibility(View.GONE);
        } else {
            holder.tv_address.setVisibility(View.VISIBLE);
            holder.tv_address.setText(bean.getAddress());
        }

        //身份认证（0=普通用户，1=心理师，2=倾听师，3=督导师）
        holder.tv_role.setVisibility(View.VISIBLE);
        // Identities 1 to 3 set the badge color and text, and 0 hides it. The badge is made
        // visible just before, so a recycled row from an ordinary user shows it again.
        switch (bean.getUser_identity()){
            //1=心理师，2=倾听师，3=督导师
            case 1:
                holder.tv_role.setBackgroundResource( R.drawable.shape_ffa134_radius4);
                holder.tv_role.setText("心理师");
                break;
            case 2:
                holder.tv_role.setBackgroundResource(R.drawable.shape_ff7187_radius4);
                holder.tv_role.setText("倾听师");
                break;
            case 3:
                holder.tv_role.setBackgroundResource(R.drawable.shape_679cff_radius4);
                holder.tv_role.setText("督导师");
                break;
            case 0:
                holder.tv_role.setVisibility(View.GONE);
                break;
        }

        // The summary is written for every row but shown only for verified roles below. For
        // example, certificate_time "3", 120 orders and evaluate "4.9" give "3 | 120次咨询 | 4.9".
        holder.tv_practice_year.setText( bean.getCertificate_time()+" | "+bean.getTotal_order_number()+"次咨询 | "+bean.getEvaluate());


        if (bean.getUser_identity() != 0) {
            holder.tv_practice_year.setVisibility(View.VISIBLE);
            holder.ll_gender.setVisibility(View.GONE);
        }else {
            holder.tv_practice_year.setVisibility(View.GONE);
            holder.ll_gender.setVisibility(View.VISIBLE);
            // Gender 1 picks the male style; any other value gets the female one.
            if (bean.getGender() == 1){
                holder.tv_gender.setText("男");
                holder.tv_gender.setTextColor(UIUtils.getColor(R.color.color_59B3FD));
                holder.iv_gender.setBackgroundResource(R.mipmap.icon_man);
                holder.ll_gender.setBackgroundResource(R.drawable.shape_59b3fd_8_radius16);
            }else {
                holder.tv_gender.setText("女");
                holder.tv_gender.setTextColor(UIUtils.getColor(R.color.color_F27087));
                holder.iv_gender.setBackgroundResource(R.mipmap.icon_women);
                holder.ll_gender.setBackgroundResource(R.drawable.shape_f27087_8_radius16);
            }
        }

    }

    /**
     * The fields are package-private so the binding class in this package can assign them.
     */
    class NewsPolicyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_delete)
        RelativeLayout rl_delete;
        @BindView(R.id.iv_header)
        ImageView iv_header;
        @BindView(R.id.tv_user_name)
        TextView tv_user_name;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.tv_role)
        TextView tv_role;
        @BindView(R.id.tv_practice_year)
        TextView tv_practice_year;
        @BindView(R.id.tv_gender)
        TextView tv_gender;
        @BindView(R.id.iv_gender)
        ImageView iv_gender;
        @BindView(R.id.ll_gender)
        LinearLayoutCompat ll_gender;
        @BindView(R.id.ll_body)
        LinearLayoutCompat ll_body;

        /**
         * ButterKnife.bind fills the annotated fields from itemView through
         * FootprintRLAdapter$NewsPolicyViewHolder_ViewBinding.
         */
        public NewsPolicyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * One listener serves both tap kinds. Setting a new one replaces the old, and null disables
     * both.
     */
    public void setOnAdapterStateListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * OnItemClick is called for body taps and onDeleteClick for delete-area taps. Both receive the
     * tapped view and the bound position.
     */
    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
        void onDeleteClick(View view, int position);
    }
}

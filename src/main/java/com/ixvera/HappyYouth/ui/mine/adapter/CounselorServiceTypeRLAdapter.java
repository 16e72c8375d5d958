/*
 * RecyclerView adapter that shows each CounselorServiceTypeBean's category name in a row and
 * reports taps on the row body, with the bound position, to one OnItemClickListener. updateData
 * swaps in a whole new list and redraws every row; a null list shows none. Each holder binds its
 * views through ButterKnife when it is created.
 */
package com.ixvera.HappyYouth.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.mine.bean.CounselorServiceTypeBean;

import java.util.List;

public class CounselorServiceTypeRLAdapter extends
    RecyclerView.Adapter<CounselorServiceTypeRLAdapter.ViewHolder> {

  private List<CounselorServiceTypeBean> mData;
  private Context parentContext;
  private OnItemClickListener onItemClickListener;
  /**
   * Holds the bean of the row bound most recently; every bind overwrites it.
   */
  private CounselorServiceTypeBean itemBean;

  public CounselorServiceTypeRLAdapter(List<CounselorServiceTypeBean> mData) {
    this.mData = mData;
  }

  public void updateData(List<CounselorServiceTypeBean> mData) {
    this.mData = mData;
    notifyDataSetChanged();
  }


  @Override
  public CounselorServiceTypeRLAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
      int viewType) {
    // Context of the latest parent that asked for a holder, used for inflation.
    parentContext = parent.getContext();

    View view = LayoutInflater.from(parentContext)
        .inflate(R.layout.item_counselor_service_type, parent, false);

    return new CounselorServiceTypeRLAdapter.ViewHolder(view);
  }

  @Override
  public int getItemCount() {
    return mData == null ? 0 : mData.size();
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, final int position) {
    itemBean = mData.get(position);

    // A null category name is shown as an empty string.
    holder.tv_type_name.setText(itemBean.getCategory_name() == null? "":itemBean.getCategory_name());

    holder.ll_body.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (onItemClickListener != null) {
          // Reports the position fixed when the row was bound; with no listener set, a tap does
          // nothing.
          onItemClickListener.OnItemClick(v, position);
        }
      }
    });
  }

  class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ll_body)
    LinearLayoutCompat ll_body;
    @BindView(R.id.tv_type_name)
    AppCompatTextView tv_type_name;


    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }


  public void setOnAdapterStateListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  @Override
  public int getItemViewType(int position) {
    // Returning the position makes each position its own view type, so a holder is reused only for
    // that same position, and onCreateViewHolder runs for each new position.
    return position;
  }


  public interface OnItemClickListener {
    void OnItemClick(View v, int position);
  }


}

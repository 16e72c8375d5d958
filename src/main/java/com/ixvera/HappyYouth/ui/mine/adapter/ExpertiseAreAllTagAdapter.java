/*
 * Builds one tag view per LabelBean for a TagFlowLayout, green with white text when select_status
 * is 1 and white with grey text otherwise. Tapping a tag flips that bean's select_status in the
 * adapter's list, hands the whole list to the OnTagClickLister, then redraws. The delete icon is
 * hidden on each tag.
 */
package com.ixvera.HappyYouth.ui.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.mine.bean.LabelBean;
import com.ixvera.HappyYouth.util.UIUtils;
import com.ixvera.HappyYouth.widget.FlowLayout.FlowLayout;
import com.ixvera.HappyYouth.widget.FlowLayout.TagAdapter;
import com.ixvera.HappyYouth.widget.FlowLayout.TagFlowLayout;
import com.example.framwork.utils.LogUtil;

import java.util.List;

public class ExpertiseAreAllTagAdapter extends TagAdapter<LabelBean> {

  private OnTagClickLister onTagClickLister;
  private TagFlowLayout tagFlowLayout;

  public ExpertiseAreAllTagAdapter(TagFlowLayout tagFlowLayout, List<LabelBean> datas) {
    super(datas);
    this.tagFlowLayout = tagFlowLayout;
  }

  @Override
  public View getView(FlowLayout parent, final int position, LabelBean Tag) {

    LayoutInflater mInflater = LayoutInflater.from(parent.getContext());

    // Inflated against the layout given to the constructor with attachToRoot false, so its layout
    // params are built for that parent without attaching the view here.
    View inflate = mInflater.inflate(R.layout.tv_label, tagFlowLayout, false);
    RelativeLayout rlBody = inflate.findViewById(R.id.rl_body);
    TextView tvLabelName = inflate.findViewById(R.id.tv_label_name);
    ImageView ivDeleted = inflate.findViewById(R.id.iv_deleted);

    ivDeleted.setVisibility(View.GONE);


    // Only select_status 1 counts as selected; any other value gets the unselected style.
    if (Tag.select_status == 1) {
      tvLabelName.setBackgroundResource(R.drawable.shape_3de41e_radius4);
      tvLabelName.setTextColor(UIUtils.getColor(R.color.white));
    } else {
      tvLabelName.setBackgroundResource(R.drawable.shape_white_4radius);
      tvLabelName.setTextColor(UIUtils.getColor(R.color.color_999999));
    }

    tvLabelName.setText(Tag.getLabel());

    ivDeleted.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // Removes the bean at this tag's position, redraws, then passes the shorter list to the
        // listener.
        getmTagDatas().remove(getmTagDatas().get(position));
        notifyDataChanged();

        if (onTagClickLister != null) {
          onTagClickLister.onDataChange(getmTagDatas());
        }

      }
    });

    tvLabelName.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        LogUtil.i("");
        // The toggle turns 0 into 1 and any other value into 0; the listener gets the list before
        // the redraw.
        getmTagDatas().get(position)
            .setSelect_status(getmTagDatas().get(position).getSelect_status() == 0 ? 1 : 0);
        if (onTagClickLister != null) {
          onTagClickLister.onDataChange(getmTagDatas());
        }
        notifyDataChanged();
      }
    });

    return inflate;
  }

  public void setOnDataChangeListener(ExpertiseAreAllTagAdapter.OnTagClickLister onTagClickLister) {
    this.onTagClickLister = onTagClickLister;
  }

  public interface OnTagClickLister {

    void onDataChange(List<LabelBean> datas);
  }
}

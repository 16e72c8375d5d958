/*
 * Lets a consultant pick expertise labels. MineConsultantPresenter loads all labels, the user's
 * current labels and the minimum and maximum counts. All labels go in the upper TagFlowLayout and
 * the chosen ones in the lower one. A tap in the upper layout goes through the adapter's
 * data-change callback, which enforces the maximum and rebuilds myAreaBeans. The delete icon on a
 * lower tag unselects the matching upper label and removes it from myAreaBeans. Confirm checks the
 * minimum and sends the chosen ids as one comma-separated string, and the screen closes once the
 * save succeeds.
 */
package com.ixvera.HappyYouth.ui.mine.activity_consultant;

import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.ui.mine.adapter.ExpertiseAreAllTagAdapter;
import com.ixvera.HappyYouth.ui.mine.bean.LabelBean;
import com.ixvera.HappyYouth.ui.mine.bean.MineDomainInfoBean;
import com.ixvera.HappyYouth.ui.mine.presenter.MineConsultantPresenter;
import com.ixvera.HappyYouth.util.UIUtils;
import com.ixvera.HappyYouth.widget.FlowLayout.FlowLayout;
import com.ixvera.HappyYouth.widget.FlowLayout.TagAdapter;
import com.ixvera.HappyYouth.widget.FlowLayout.TagFlowLayout;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 咨询师擅长领域
 */
public class ExpertiseAreasActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.fl_all_areas)
    TagFlowLayout fl_all_areas;
    @BindView(R.id.fl_search_records)
    TagFlowLayout tagFlowLayout;
    /**
     * Adapter for the lower layout; it stays null until the first initMyTag call, and that null
     * check decides whether initMyTag creates the adapter or only refreshes it.
     */
    private TagAdapter<LabelBean> mRecordsAdapter;

    /**
     * Every label from the server, backing the upper layout; a select_status of 1 marks a label as
     * chosen.
     */
    private List<LabelBean> areaAllBeans = new ArrayList<>();

    /**
     * The current selection, shown in the lower layout and submitted on confirm; the upper
     * layout's callback and the lower layout's delete icon both rewrite it.
     */
    private List<LabelBean> myAreaBeans = new ArrayList<>();
    private ExpertiseAreAllTagAdapter allTagAdapter;
    //最多可选几个擅长领域
    private int max_set_label;
    //最少可选几个擅长领域
    private int min_set_label;
    private MineConsultantPresenter consultantPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_expertise_areas;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        // Sets the top spacer to the status bar height so the title bar sits below the status bar.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tv_title.setText("擅长领域");
        tv_right.setText("确定");
        tv_right.setTextColor(UIUtils.getColor(R.color.color_333333));
        tv_right.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
        tv_right.setVisibility(View.VISIBLE);
        consultantPresenter = new MineConsultantPresenter(mActivity, new MineConsultantPresenter.IMerchantListView() {
            @Override
            public void mError(int code, BaseResponseBean baseBean, Exception e, String msg) {
                LogUtil.e(code + "   " + msg);
            }

            @Override
            public void getDomainInfoSuccess(MineDomainInfoBean mineDomainInfoBean) {
                // The limits are stored before any tag is built, so the tap callback compares
                // against the server's values; until this runs both limits are 0.
                max_set_label = mineDomainInfoBean.getMax_set_label();
                min_set_label = mineDomainInfoBean.getMin_set_label();
                // initAllTag runs before the user's labels are added, and initMyTag then builds
                // the lower layout from them.
                areaAllBeans.addAll(mineDomainInfoBean.getLabelList());
                initAllTag();
                myAreaBeans.addAll(mineDomainInfoBean.getUserlabel());
                initMyTag();
            }

            @Override
            public void saveDomainInfoSuccess(String msg) {
                toast(msg);
                finish();
            }
        });
        // Starts the load; neither tag layout is filled until getDomainInfoSuccess runs.
        consultantPresenter.getDomainInfo();

    }

    /**
     * 全部擅长领域标签
     */
    private void initAllTag() {

        allTagAdapter = new ExpertiseAreAllTagAdapter(fl_all_areas, areaAllBeans);
        fl_all_areas.setAdapter(allTagAdapter);
        allTagAdapter.setOnDataChangeListener(new ExpertiseAreAllTagAdapter.OnTagClickLister() {
            @Override
            public void onDataChange(List<LabelBean> getmTagDatas) {
                // The count tested is the selection after this tap is applied. If it exceeds
                // max_set_label, the change is refused: the tapped tag, the selected one missing
                // from myAreaBeans, is unselected again and the current selection is kept.
                int selectedCount = 0;
                // Worked case: with a maximum of 3 and A, B and C chosen, tapping D counts 4, so
                // D, whose label is not in myAreaBeans, goes back to status 0 and myAreaBeans
                // stays A, B, C.
                for (LabelBean bean : getmTagDatas) {
                    if (bean.getSelect_status() == 1) {
                        selectedCount++;
                    }
                }
                if (selectedCount > max_set_label) {
                    toast("最多选择" + max_set_label + "个");
                    for (LabelBean bean : getmTagDatas) {
                        boolean chosen = false;
                        for (LabelBean myBean : myAreaBeans) {
                            // Tags are matched to the selection by label text with equals, not by
                            // object identity.
                            chosen |= myBean.getLabel().equals(bean.getLabel());
                        }
                        if (!chosen) {
                            bean.setSelect_status(0);
                        }
                    }
                    return;
                }
                //要清除数据   因为重新选择
                myAreaBeans.clear();
                for (int i = 0; i < getmTagDatas.size(); i++) {
                    // Keeps at most max_set_label entries, and the rebuilt selection follows
                    // tag-list order rather than the order of taps.
                    if (myAreaBeans.size() < max_set_label) {
                        if (getmTagDatas.get(i).getSelect_status() == 1) {
                            myAreaBeans.add(getmTagDatas.get(i));
                        }
                    }
                }
                //重新把数据展示出来
                initMyTag();
            }
        });
    }

    /**
     * 我的合集
     */
    private void initMyTag() {
        LogUtil.i("我的数据：" + myAreaBeans.size());
        // The first call creates the adapter over myAreaBeans; later calls hand it the same list
        // and redraw.
        if (mRecordsAdapter == null) {
            if (myAreaBeans == null) {
                myAreaBeans = new ArrayList<>();
            }
            mRecordsAdapter = new TagAdapter<LabelBean>(myAreaBeans) {
                @Override
                public View getView(FlowLayout parent, int position, LabelBean dataBean) {
                    View view = LayoutInflater.from(mActivity).inflate(R.layout.tv_label,
                            tagFlowLayout, false);
                    RelativeLayout rl_bg = view.findViewById(R.id.rl_body);
                    TextView tv_label_name = view.findViewById(R.id.tv_label_name);
                    ImageView iv_deleted = view.findViewById(R.id.iv_deleted);
                    tv_label_name.setText(dataBean.getLabel());
                    iv_deleted.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //点击删除事件   把数据状态设置成未选中
                            for (int i = 0; i < areaAllBeans.size(); i++) {
                                // The label is read before the removal below, since removing first
                                // would shift position onto another entry; only the first upper
                                // label with the same text is unselected.
                                if (myAreaBeans.get(position).getLabel().equals(areaAllBeans.get(i).getLabel())) {
                                    areaAllBeans.get(i).select_status = 0;
                                    break;
                                }
                            }
                            // Redraws the upper layout so the removed label shows as unselected
                            // again.
                            allTagAdapter.setData(areaAllBeans);
                            allTagAdapter.notifyDataChanged();

                            //移除我选的数据
                            myAreaBeans.remove(myAreaBeans.get(position));
                            //更新数据
                            mRecordsAdapter.notifyDataChanged();
                        }
                    });
                    return view;
                }
            };
            tagFlowLayout.setAdapter(mRecordsAdapter);

            // isOverFlow and isLimit are called again on every layout pass of the lower layout.
            tagFlowLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    tagFlowLayout.isOverFlow();
                    tagFlowLayout.isLimit();
                }
            });
        } else {
            mRecordsAdapter.setData(myAreaBeans);
            mRecordsAdapter.notifyDataChanged();
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //返回
                finish();
                break;
            case R.id.tv_right:
                //提交选中的标签
                if (myAreaBeans.size() < min_set_label) {
                    toast("最少选择" + min_set_label + "个");
                    return;
                }
                StringBuilder labelId = new StringBuilder();
                // Joins ids with commas and no trailing comma, so ids 3, 7 and 12 give "3,7,12";
                // an empty selection that passes the minimum check gives an empty string.
                for (int i = 0; i < myAreaBeans.size(); i++) {
                    if (i == myAreaBeans.size() - 1) {
                        labelId.append(myAreaBeans.get(i).id);
                    } else {
                        labelId.append(myAreaBeans.get(i).id).append(",");
                    }
                }
                // On success, saveDomainInfoSuccess shows the message and closes the screen.
                consultantPresenter.saveDomainInfo(labelId.toString());
                break;
        }
    }
}

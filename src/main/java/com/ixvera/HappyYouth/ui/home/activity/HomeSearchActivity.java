/*
 * Search entry screen. It shows past search terms and hot search terms as clickable labels, and
 * starts a search from typed text. On start, both label lists are loaded through the presenter,
 * and its success callbacks rebuild the matching labels. Adding or deleting history triggers a
 * fresh history load. Every search, typed or picked from a label, opens HomeSearchResultActivity
 * with the term under "key". A matching string event can also ask for the history to be reloaded.
 */
package com.ixvera.HappyYouth.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.tencent.uikit.utils.SoftKeyBoardUtil;
import com.ixvera.HappyYouth.ui.home.bean.SearchHistoryBean;
import com.ixvera.HappyYouth.ui.home.bean.SearchHotHistoryBean;
import com.ixvera.HappyYouth.ui.home.presenter.HomeSearchPresenter;
import com.donkingliang.labels.LabelsView;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchActivity extends BaseActivity {

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.iv_back)
    ImageView ivReturn;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.labels_history)
    LabelsView labelsHistory;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.labels_find)
    LabelsView labelsFind;
    @BindView(R.id.tv_history_state)
    TextView tv_history_state;
    @BindView(R.id.tv_hot_state)
    TextView tv_hot_state;

    private HomeSearchPresenter searchPresenter;
    /**
     * Rebuilt from scratch on each history load, in the order of the list the presenter returns.
     */
    private List<String> historyLabels;
    private ArrayList<String> hotLabels;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_home_search;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected boolean isUseEventBus() {
        // Returns true; onEventMainThread below reacts to string events delivered to this
        // activity.
        return true;
    }

    @Override
    protected void initViewsAndEvents() {

        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);

        // Only the keyboard's search action starts a search. Returning false for any other action
        // leaves it to default handling.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                //按下搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    LogUtil.i("点击事件   actionId: " + actionId + "   keyEvent: " + EditorInfo.IME_ACTION_SEARCH);
                    startSearchByKey();
                    return true;
                }
                return false;
            }
        });

        searchPresenter = new HomeSearchPresenter(mActivity, new HomeSearchPresenter.IMerchantListView() {
            @Override
            public void mError(int code, BaseResponseBean o, Exception ex, String msg) {
                LogUtil.e("失败:" + msg + "   " + code);
            }

            @Override
            public void getSearchHotHistorySuccess(List<SearchHotHistoryBean> list) {
                initHotSearchLabels(list);
            }

            @Override
            public void getSearchHistorySuccess(List<SearchHistoryBean> list) {
                initLabelsView(list);
            }

            // After a term is saved, history is requested again so the new term appears as a
            // label.
            @Override
            public void addSearchHistorySuccess() {
                searchPresenter.getSearchHistory();
            }

            @Override
            public void deletedSearchHistorySuccess() {
                // Reloads history so the labels reflect the deletion.
                searchPresenter.getSearchHistory();
            }
        });

        // History and hot terms are requested independently. Either callback may arrive first, and
        // each one updates only its own label view.
        searchPresenter.getSearchHistory();
        searchPresenter.getSearchHotHistory();

        // The box takes focus before the keyboard opens, so typing goes straight into it.
        etSearch.requestFocus();
        //弹出键盘
        SoftKeyBoardUtil.openKeybord(etSearch, mActivity);

    }

    private void initLabelsView(List<SearchHistoryBean> list) {

        // An empty result shows the empty-state text. The label view is still reset below, with an
        // empty list.
        if (list.size() <= 0) {
            tv_history_state.setVisibility(View.VISIBLE);
        } else {
            tv_history_state.setVisibility(View.GONE);
        }

        historyLabels = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            historyLabels.add(list.get(i).getHistory_content());
        }

        // Limits the history label area to 10 lines.
        labelsHistory.setMaxLines(10);
        labelsHistory.setLabels(historyLabels);
        // The listener is set again on each reload. It reads the clicked label's own text, so it
        // does not depend on historyLabels.
        labelsHistory.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {

                Bundle bundle = new Bundle();
                bundle.putString("key", label.getText().toString());
                AppApplication.openActivity(mActivity, HomeSearchResultActivity.class, bundle);

            }
        });
    }

    private void initHotSearchLabels(List<SearchHotHistoryBean> list) {

        if (list.size() <= 0) {
            tv_hot_state.setVisibility(View.VISIBLE);
        } else {
            tv_hot_state.setVisibility(View.GONE);
        }

        hotLabels = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            // Only each hot item's name is shown, and that name is what a click searches for.
            hotLabels.add(list.get(i).getName());
        }

        LogUtil.i("热门数据：" + hotLabels.size());

        labelsFind.setMaxLines(10);
        labelsFind.setLabels(hotLabels);
        labelsFind.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {

                Bundle bundle = new Bundle();
                bundle.putString("key", label.getText().toString());
                AppApplication.openActivity(mActivity, HomeSearchResultActivity.class, bundle);

            }
        });
    }

    private void startSearchByKey() {
        // Surrounding spaces are trimmed, so a box holding only spaces counts as empty and just
        // shows a toast.
        String key = etSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(key)) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the soft keyboard before leaving for the results screen.
            imm.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            Bundle bundle = new Bundle();
            bundle.putString("key", key);

            // The term is saved while navigation goes ahead. The history refresh follows from
            // addSearchHistorySuccess once the save succeeds.
            searchPresenter.addSearchHistory(key);

            AppApplication.openActivity(mActivity, HomeSearchResultActivity.class, bundle);
            // The box is cleared, so returning from results shows an empty field.
            etSearch.setText("");
        } else {
            toast("请输入关键字");
        }
    }

    @Override
    public void onEventMainThread(String msg) {
        super.onEventMainThread(msg);
        // Only this exact message text triggers a history reload; any other string is ignored
        // here.
        if (msg.equals("添加搜索")) {
            searchPresenter.getSearchHistory();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_del, R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_del:
                // Deletion runs only from the right-hand confirm button. The left button just
                // closes the dialog.
                showTwoGreenBtnDialog("确定删除历史记录？", "取消", "确定", new QuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        searchPresenter.deleteSearchHistory();
                    }

                    @Override
                    public void leftClick() {
                        dismissQuickDialog();
                    }
                });
                break;
            case R.id.iv_search:
                // The search icon follows the same path as the keyboard's search action.
                startSearchByKey();
                break;
        }
    }
}

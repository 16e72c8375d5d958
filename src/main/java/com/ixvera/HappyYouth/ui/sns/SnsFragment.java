/*
 * Builds a two-tab forum page once the category list arrives. On view setup it sizes a spacer to
 * the status bar height and asks SnsPresenter for the categories. On success, initHead picks the
 * two categories, creates one SnsChildFragment for each and binds them to the ViewPager and
 * TabLayout. The publish button opens PublishSnsActivity with the selected tab index. An EventBus
 * string that starts with "发布-拉黑-成功" makes every child fragment reload through changeData.
 */
package com.ixvera.HappyYouth.ui.sns;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseFragment;
import com.ixvera.HappyYouth.common.viewpage.ViewPagerWhitTitleAdapter;
import com.ixvera.HappyYouth.listener.TabSnsChangeListener;
import com.ixvera.HappyYouth.ui.sns.activity.PublishSnsActivity;
import com.ixvera.HappyYouth.ui.sns.bean.SnsTypeBean;
import com.ixvera.HappyYouth.ui.sns.fragment.SnsChildFragment;
import com.ixvera.HappyYouth.ui.sns.presenter.SnsPresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.StatusBarUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 圈子
 */
public class SnsFragment extends BaseFragment {
    @BindView(R.id.tab)
    TabLayout tab_exam;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.view_top)
    View viewTop;


    /**
     * Stays null until the category request succeeds and initHead creates it, so changeSnsFragment
     * must check for null before looping.
     */
    private ArrayList<Fragment> fragments;
    private List<String> titles;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_sns;
    }


    private void getSnsType() {
        new SnsPresenter(mActivity, new SnsPresenter.IMerchantListView() {
            @Override
            public void getSnsTypeSuccess(List<SnsTypeBean> data) {
                initHead(data);
            }

            @Override
            public void mError(int code, BaseResponseBean baseResponseBean, Exception e, String msg) {

            }
        }).getSnsClass();
    }

    @Override
    protected void initViewsAndEvents(View parent, Bundle savedInstanceState) {
        // Sets the spacer's height to the status bar height so the content starts below the status
        // bar.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        getSnsType();
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstance) {

    }



    @OnClick({R.id.iv_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_publish:
                Bundle bundle = new Bundle();
                // Sends the selected page index (0 or 1 after initHead, and 0 before the adapter
                // is set) so the publish screen knows which tab it came from.
                bundle.putInt("tab", viewPager.getCurrentItem());
                AppApplication.openActivity(mActivity, PublishSnsActivity.class, bundle);
                break;
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    public void onEventMainThread(String data) {
        super.onEventMainThread(data);
        // This is a prefix match, so any event string that begins with this text triggers a reload
        // of every tab.
        if (data.startsWith("发布-拉黑-成功")) {
            changeSnsFragment();
        }
    }

    private void changeSnsFragment(){
        if (fragments == null) {
            return;
        }
        for (int i = 0; i < fragments.size(); i++) {
            ((SnsChildFragment) fragments.get(i)).changeData();

        }
    }



    private void initHead(List<SnsTypeBean> typeData) {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        SnsTypeBean masterBean = null;
        SnsTypeBean userBean = null;
        // The loop checks every category. If several names contain the same text, the last one
        // wins. If none matches, the bean stays null and is still passed to the child fragment.
        for (int i = 0; i < typeData.size(); i++) {
            if (typeData.get(i).getCategory_name().contains("名师")) {
                masterBean = typeData.get(i);
            }
            if (typeData.get(i).getCategory_name().contains("用户")) {
                userBean = typeData.get(i);
            }
        }

        // The order of adds sets the tab positions: the first fragment is page 0 and the second is
        // page 1. These are the same indexes sent as the "tab" extra on publish.
        fragments.add(SnsChildFragment.getInstance(0, masterBean));
        titles.add("名师论坛");

        fragments.add(SnsChildFragment.getInstance(0, userBean));
        titles.add("用户心声");

        ViewPagerWhitTitleAdapter adapter = new ViewPagerWhitTitleAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // With two pages the limit is 1, which keeps both child fragments attached while switching
        // tabs.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);

        tab_exam.addOnTabSelectedListener(new TabSnsChangeListener());
        // setupWithViewPager builds the tabs from the adapter's page titles, which is why titles
        // is filled in the same order as fragments.
        tab_exam.setupWithViewPager(viewPager);
    }


}

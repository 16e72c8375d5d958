/*
 * Order list screen with five tabs, each a MineOrderFragment that receives a status code under
 * "indexType". The page shown first comes from the "index" intent extra. The tab layout is driven
 * by the ViewPager.
 */
package com.ixvera.HappyYouth.ui.mine.activity_ordinary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.common.viewpage.ViewPagerWhitTitleAdapter;
import com.ixvera.HappyYouth.listener.TabOrderSelectedListener;
import com.ixvera.HappyYouth.ui.mine.fragment.MineOrderFragment;
import com.example.framwork.utils.StatusBarUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

//我的订单
public class MineOrderActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_title_head)
    LinearLayoutCompat ll_title_head;
    @BindView(R.id.tab)
    TabLayout tab_exam;
    @BindView(R.id.view_top)
    View viewTop;

    //fragment
    private List<String> mTabNames = new ArrayList<>();
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Initial tab from the "index" extra, 0 when absent.
     */
    private int index;

    @Override
    protected void getIntentData(Intent intent) {
        index = intent.getIntExtra("index",0);
    }

    @Override
    protected void initViewsAndEvents() {
        // Sizes the top spacer to the status bar height; this pairs with the transparent status
        // bar color returned below.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tvTitle.setText("我的订单");
        ll_title_head.setBackgroundResource(R.mipmap.mine_order_head);
        initViewPage();
    }
    private void initViewPage(){
        mTabNames.add("全部");
        mTabNames.add("待支付");
        mTabNames.add("待咨询");
        mTabNames.add("已完成");
        mTabNames.add("退款/售后");

        for (int i = 0; i < mTabNames.size(); i++) {
            MineOrderFragment orderFragment = new MineOrderFragment();
            Bundle bundle = new Bundle();
            // Codes skip 2: tabs 0 to 4 get 0, 1, 3, 4 and 5, so 待咨询 at index 2 sends "3".
            int status_type = i;
            if (i > 1){
                status_type = i + 1;
            }
            bundle.putString("indexType",""+status_type);
            orderFragment.setArguments(bundle);
            mFragmentList.add(orderFragment);
        }

        ViewPagerWhitTitleAdapter mAdapter = new ViewPagerWhitTitleAdapter(getSupportFragmentManager(), mFragmentList, mTabNames);
        viewPager.setAdapter(mAdapter);
        // A limit of size minus one, here 4, keeps all five fragments alive while paging.
        viewPager.setOffscreenPageLimit(mFragmentList.size() - 1);
        tab_exam.addOnTabSelectedListener(new TabOrderSelectedListener());
        tab_exam.setupWithViewPager(viewPager);
        // Runs after the adapter is set; ViewPager clamps an index outside 0 to 4 to the nearest
        // page.
        viewPager.setCurrentItem(index);
    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_order;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

}

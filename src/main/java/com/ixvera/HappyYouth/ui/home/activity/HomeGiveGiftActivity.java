/*
 * Runs as a bottom-anchored sliding sheet for choosing and sending a gift, with a quantity stepper
 * and four paged gift tabs. initViewsAndEvents places the window at the bottom with a custom
 * animation and wires the views. It then builds four GiveGiftBean tab models, each with an empty
 * gift list, plus one DialogGiftFragment per model for the ViewPager. The same bean list drives
 * the horizontal indicator RecyclerView, and the page listener keeps exactly one bean selected to
 * match the current page. Tapping the head area closes the screen.
 */
package com.ixvera.HappyYouth.ui.home.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.common.viewpage.ViewPagerNoTitleAdapter;
import com.ixvera.HappyYouth.ui.home.adapter.BannerGiftAdapter;
import com.ixvera.HappyYouth.ui.home.adapter.HomeGiftIndicatorAdapter;
import com.ixvera.HappyYouth.ui.home.bean.GiveGiftBean;
import com.ixvera.HappyYouth.ui.home.fragment.DialogGiftFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeGiveGiftActivity extends BaseActivity {
    private ViewPager banner;
    private RecyclerView recyclerView;
    private BannerGiftAdapter giftAdapter;
    private TextView tv_number;
    /**
     * Gift quantity shown in tv_number; showNumber keeps it at 1 or more.
     */
    private int number = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_giving_gift;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        dialogWindow.setWindowAnimations(R.style.popwindow_anim_style);  //添加动画
        View view_head = findViewById(R.id.view_head);
        AppCompatTextView tv_money = findViewById(R.id.tv_money);
        banner = findViewById(R.id.viewPager_gift);
        recyclerView = findViewById(R.id.recyclerView);
        AppCompatImageView iv_minus_sign = findViewById(R.id.iv_minus_sign);
        tv_number = findViewById(R.id.tv_number);
        AppCompatImageView iv_add_sign = findViewById(R.id.iv_add_sign);
        LinearLayoutCompat ll_give_gift = findViewById(R.id.ll_give_gift);
        // Horizontal layout keeps the tab indicators in one row.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));

        view_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        iv_minus_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Decrements first and lets showNumber clamp, so pressing minus at 1 gives 0,
                // which is reset to 1.
                number--;
                showNumber();
            }
        });
        iv_add_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                number++;
                showNumber();
            }
        });
        ll_give_gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        List<GiveGiftBean> bannerGift = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        // Four tabs, indexes 0 to 3; position i of bannerGift matches page i of the ViewPager
        // because one loop fills both lists.
        for (int i = 0; i < 4; i++) {
            GiveGiftBean bean = new GiveGiftBean();
            bean.setGiftBeans(new ArrayList<>());
            bean.setTab(i);
            bannerGift.add(bean);
            fragments.add(DialogGiftFragment.getInstant(bean));
        }

        ViewPagerNoTitleAdapter pagerAdapter = new ViewPagerNoTitleAdapter(getSupportFragmentManager(), fragments);
        banner.setAdapter(pagerAdapter);
        HomeGiftIndicatorAdapter indicatorAdapter = new HomeGiftIndicatorAdapter(mActivity);
        recyclerView.setAdapter(indicatorAdapter);
        // The first tab is marked before the list goes to the adapter, because the page listener
        // is added afterwards and so cannot mark the starting page.
        bannerGift.get(0).setSelected(true);
        indicatorAdapter.addNewData(bannerGift);

        banner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clears every flag and then sets only the new position, so selecting page 2 of 4
                // leaves exactly one selected bean; the adapter is then refreshed with the same
                // list object.
                for (int i = 0; i < bannerGift.size(); i++) {
                    bannerGift.get(i).setSelected(false);
                }
                bannerGift.get(position).setSelected(true);
                indicatorAdapter.refreshData(bannerGift);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void showNumber() {
        // Clamps only the lower bound; number has no upper limit.
        if (number <= 0) {
            number = 1;
        }
        tv_number.setText(number + "");
    }
}

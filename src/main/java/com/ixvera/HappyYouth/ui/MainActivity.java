/*
 * Keeps four tab pages in one container and switches between them by hiding and showing, creating
 * each page the first time its tab is chosen. getIntentData passes a call found in the "chatInfo"
 * extra on to the call screen. initViewsAndEvents wires the tab buttons and opens the first tab;
 * for a user whose user_identity is above 0 it also loads the counselor detail and announces it
 * over EventBus. selectTab keeps fragments, current and the buttons' selected states in step, and
 * it asks for the message count each time the third tab is opened.
 */
package com.ixvera.HappyYouth.ui;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.manager.MQManagerHelp;
import com.ixvera.HappyYouth.tencent.liteav.model.CallModel;
import com.ixvera.HappyYouth.tencent.liteav.trtcaudiocalldemo.ui.audiolayout.TRTCAudioCallActivity;
import com.ixvera.HappyYouth.ui.message.MessageFragment;
import com.ixvera.HappyYouth.ui.message.bean.MessageNumberBean;
import com.ixvera.HappyYouth.ui.message.presenter.MessagePresenter;
import com.ixvera.HappyYouth.model.UserInfo;
import com.ixvera.HappyYouth.ui.home.HomeFragment;
import com.ixvera.HappyYouth.ui.home.bean.HomeConsultDetailBean;
import com.ixvera.HappyYouth.ui.home.presenter.HomeConsultDetailPresenter;
import com.ixvera.HappyYouth.ui.mine.MineConsultantFragment;
import com.ixvera.HappyYouth.ui.mine.MineOrdinaryFragment;

import org.greenrobot.eventbus.EventBus;
import com.ixvera.HappyYouth.ui.sns.SnsFragment;

/**
 * The logged-in user's home: the tabs 首页, 说吧, 消息 and 我的.
 */
public class MainActivity extends BaseActivity {

    /**
     * The order of these ids sets the tab index that selectTab and createTab use: 0 home, 1 sns, 2
     * message, 3 mine.
     */
    private static final int[] TAB_IDS = {R.id.tv_tab_home, R.id.tv_tab_sns, R.id.tv_tab_message, R.id.tv_tab_mine};
    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    /**
     * -1 means no tab is shown yet, so the first selectTab(0) is not skipped as a repeat and hides
     * nothing.
     */
    private int current = -1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // A call notification opens this screen with the call; the call screen takes it.
        if (intent.getSerializableExtra("chatInfo") instanceof CallModel) {
            // The call object is passed on as it is, under the call screen's own extra key.
            Intent call = new Intent(this, TRTCAudioCallActivity.class);
            call.putExtra(TRTCAudioCallActivity.EXTRA_CALL, intent.getSerializableExtra("chatInfo"));
            startActivity(call);
        }
    }

    @Override
    protected void initViewsAndEvents() {
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int index = i;
            findViewById(TAB_IDS[i]).setOnClickListener(v -> selectTab(index));
        }
        selectTab(0);
        UserInfo user = AppApplication.getInstance().getUserInfo();
        // A user_identity above 0 marks a counselor, the same test createTab uses to choose the 我的
        // page.
        if (user != null && user.user_identity > 0) {
            // The counselor's own page gives the stats and the share card of the 我的 tab.
            new HomeConsultDetailPresenter(this, new HomeConsultDetailPresenter.IMerchantListView() {
                @Override
                public void getDetailSuccess(HomeConsultDetailBean bean) {
                    // Stored on the shared user object, so screens that receive the "心理师信息" event
                    // can read it from there.
                    user.infoBean = bean.getInfo();
                    EventBus.getDefault().post("心理师信息");
                }
            }).getDetail(user.id);
        }
        // The returned instance is not used; the call only makes sure the helper has been created.
        MQManagerHelp.getInstance();
    }

    private void selectTab(int index) {
        // Tapping the tab that is already shown does nothing, and no new message count is
        // requested.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only the previous page is hidden; the others are still hidden from earlier switches.
        if (current >= 0 && fragments[current] != null) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index] == null) {
            fragments[index] = createTab(index);
            // When createTab returns null nothing is added, and the slot stays null, so a later
            // choice of that tab calls createTab again.
            if (fragments[index] != null) {
                transaction.add(R.id.fl_main_content, fragments[index]);
            }
        } else {
            transaction.show(fragments[index]);
        }
        // commitAllowingStateLoss lets the switch go through even after the activity's state has
        // been saved, at the cost of losing the switch if that state is restored.
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
        current = index;
        // The message count is refreshed every time the message tab is shown, not only when its
        // page is first created.
        if (index == 2) {
            new MessagePresenter(this, new MessagePresenter.IMerchantListView() {
                @Override
                public void getMessageNumSuccess(MessageNumberBean data) {
                    ((MessageFragment) fragments[2]).updateMsg(data);
                }
            }).getMessageNum();
        }
    }

    /**
     * The page of a tab; a tab whose page is not in the build yet shows nothing.
     */
    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new SnsFragment();
            case 2:
                return new MessageFragment();
            case 3:
                // Chosen once per activity: the page is cached in fragments, so a later change of
                // user_identity does not change this page until MainActivity is created again.
                return AppApplication.getInstance().getUserInfo().user_identity > 0 ? new MineConsultantFragment() : new MineOrdinaryFragment();
            default:
                return null;
        }
    }
}

/*
 * Shows a one-to-one IM chat inside a ChatLayout, driven by a serialized ChatInfo passed as the
 * "chatInfo" argument. initViewsAndEvents binds that ChatInfo, finishes the host activity when it
 * is missing or names the current user, posts an EventBus string carrying the peer id, styles the
 * layout through CustomerChatHelper and swaps the "more" input panel for a CustomInputFragment.
 * initActionBar hides the built-in title bar and fills tvTitle from the peer's IM profile, and an
 * IM error sends the user to SplashActivity. exitChat runs from onPause when the activity is
 * finishing, otherwise from onDestroy, and mChatLayout is nulled after it so the second hook skips
 * it.
 */
package com.ixvera.HappyYouth.ui.chat.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseFragment;
import com.ixvera.HappyYouth.tencent.uikit.component.TitleBarLayout;
import com.ixvera.HappyYouth.tencent.uikit.modules.chat.ChatLayout;
import com.ixvera.HappyYouth.tencent.uikit.modules.chat.base.ChatInfo;
import com.ixvera.HappyYouth.ui.SplashActivity;
import com.ixvera.HappyYouth.ui.chat.chat_tui.CustomInputFragment;
import com.ixvera.HappyYouth.util.UIUtils;
import com.example.framwork.utils.LogUtil;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 客服聊天界面
 */
public class CustomerChatFragment extends BaseFragment {

    /**
     * Set from the arguments and read by initActionBar, so initViewsAndEvents must assign it
     * before calling that method.
     */
    private ChatInfo mChatInfo;
    private CustomInputFragment inputFragment;

    @BindView(R.id.chat_layout)
    ChatLayout mChatLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    /**
     * Filled asynchronously by the profile callback; nothing in this class reads it afterwards.
     */
    private String faceUrl;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_costomer_chat;
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {
    }


    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {

        mChatLayout.initDefault();
        // getArguments() must not be null here; CustomerServiceActivity always sets the intent
        // extras as arguments before adding this fragment.
        mChatInfo = (ChatInfo) getArguments().getSerializable("chatInfo");
        if (mChatInfo == null) {
            requireActivity().finish();
            return;
        }
        mChatLayout.setChatInfo(mChatInfo);
        LogUtil.i("IM 聊天人员:" + mChatInfo.getId());

        // Runs after setChatInfo, so the layout is already bound when the activity is closed for a
        // self-chat.
        if (userInfo.getUser_id().equals(mChatInfo.getId())) {
            toast("不能与自己聊天");
            getActivity().finish();
            return;
        }
        //发送广播
        EventBus.getDefault().post("IM聊天:" + mChatInfo.getId());


        // Called before CustomerChatHelper styles the layout; the title bar it configures stays
        // hidden, and the visible title is the separate tvTitle.
        initActionBar(mChatLayout);
        CustomerChatHelper chatHelper = new CustomerChatHelper(getActivity());
        chatHelper.customizeChatLayout(mChatLayout);

        //替换输入框

        inputFragment = new CustomInputFragment(mChatInfo, true);

        inputFragment.setChatLayout(mChatLayout);
        // Uses the activity's fragment manager; commitAllowingStateLoss lets the replace go
        // through even after state is saved, at the cost of it not being restored.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.more_groups, inputFragment).commitAllowingStateLoss();

        mChatLayout.getInputLayout().hideSoftInput();
        // The same inputFragment is handed to the input layout so the "more" button opens this
        // custom panel.
        mChatLayout.getInputLayout().replaceMoreInput(inputFragment);



    }


    private void initActionBar(ChatLayout layout) {
        TitleBarLayout titleBar = layout.getTitleBar();
        titleBar.setVisibility(View.GONE);
        titleBar.setLeftIcon(R.mipmap.ic_back_black);
        titleBar.setBackgroundColor(UIUtils.getColor(R.color.white));
        titleBar.getMiddleTitle().setTextColor(UIUtils.getColor(R.color.color_333333));
        titleBar.getRightIcon().setVisibility(View.GONE);
        titleBar.getRightTitle().setVisibility(View.GONE);
        List<String> imUserIds = new ArrayList<>();
        imUserIds.add(mChatInfo.getId());
        LogUtil.i("聊天数据：" + mChatInfo.getId());
        // Asynchronous lookup for the single peer id; tvTitle is set only when the callback
        // arrives.
        V2TIMManager.getInstance().getUsersInfo(imUserIds, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                // One id was requested, so only a list of exactly one entry is used; an empty or
                // null list just leaves the title unchanged.
                if (v2TIMUserFullInfos != null && v2TIMUserFullInfos.size() == 1) {
                    V2TIMUserFullInfo userFullInfo = v2TIMUserFullInfos.get(0);
                    faceUrl = userFullInfo.getFaceUrl();
                    LogUtil.i("IM聊天：" + userFullInfo.toString() + "  " + faceUrl);
                    tvTitle.setText(userFullInfo.getNickName());
                } else {
                    LogUtil.i("IM聊天:未获取到");
                }
            }

            @Override
            public void onError(int code, String desc) {
                LogUtil.i("IM聊天 err code = " + code + ", desc = " + desc);
                // The callback can arrive after the fragment is detached, when getActivity()
                // returns null and nothing more can be started.
                if (null == getActivity()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                if (!getActivity().isFinishing()) {
                    getActivity().finish();
                }
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        // The back icon closes the whole host activity, which then runs the onPause/onDestroy exit
        // path.
        if (view.getId() == R.id.iv_back) {
            requireActivity().finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mChatInfo = (ChatInfo) getArguments().getSerializable("chatInfo");
        if (mChatInfo == null) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 退出聊天面板时需要调用退出函数
        if (getActivity().isFinishing()) {
            // Only when the activity is finishing; nulling the field makes the onDestroy check
            // skip a second exitChat.
            if (mChatLayout != null) {
                mChatLayout.exitChat();
                mChatLayout = null;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Posts the prefix with no id, the counterpart of the string with the peer id posted on
        // init.
        super.onDestroy();
        //发送广播
        EventBus.getDefault().post("IM聊天:");
        // 退出聊天面板时需要调用退出函数
        if (mChatLayout != null) {
            mChatLayout.exitChat();
            mChatLayout = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 with result 3 returns a picked user; the id and namecard are written into the
        // input text. data is read without a null check.
        if (requestCode == 1 && resultCode == 3) {
            //返回用户id和用户昵称
            String user_id_select = data.getStringExtra("user_id_select");
            String user_namecard_select = data.getStringExtra("user_namecard_select");
            mChatLayout.getInputLayout().updateInputText(user_namecard_select,user_id_select);
        }
    }

    @Override
    protected boolean isUseEventBus() {
        // Tells BaseFragment that this fragment takes part in EventBus.
        return true;
    }
}

/*
 * Shows the About screen: the base title activity supplies the layout and the header text, and
 * once the views are bound the version label is filled with the app version code prefixed by "V",
 * so code 12 shows "V12".
 */
package com.ixvera.HappyYouth.ui.mine.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseTitleActivity;
import com.example.framwork.utils.AppUtils;

/**
 * @describe 关于我们
 */
public class AboutUSActivity extends BaseTitleActivity {

    @BindView(R.id.tv_current_version)
    TextView tv_current_version;


    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected String getActionBarTitle() {
        return "关于我们";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initViewsAndEvents() {
        tv_current_version.setText("V" + AppUtils.getVersionCode(mActivity));
    }

}

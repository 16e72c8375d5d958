/*
 * Lets the user type a studio name and hands it back to the calling screen as an activity result
 * under the extra "name"; no request is made here. A text watcher keeps a counter of the
 * characters left out of 10. Back closes without a result, so the caller receives RESULT_CANCELED.
 */
package com.ixvera.HappyYouth.ui.mine.activity_consultant;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.example.framwork.utils.StatusBarUtil;

public class StudioEditNameActivity extends BaseActivity {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_number)
    TextView tv_number;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_studio_edit_name;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tv_title.setText("编辑工作室名称");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("保存");
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the characters left out of 10; for example, 3 typed characters give
                // "7/10". The count is not clamped here. The counter only updates after the first
                // edit.
                tv_number.setText((10 - s.length()) + "/10");
            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });

    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Trimming makes whitespace-only input count as empty, so it is rejected with a
                // toast.
                String name = et_name.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    toast("请输入名称");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("name", name);
                // The caller reads the trimmed name from the "name" extra of this RESULT_OK
                // intent.
                setResult(RESULT_OK, intent);
                finish();

                break;
        }
    }
}

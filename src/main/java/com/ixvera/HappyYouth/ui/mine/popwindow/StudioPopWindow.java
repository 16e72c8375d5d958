/*
 * Shows a bottom-sliding menu of studio actions: open the apply list, dissolve, change the head
 * image, rename, or cancel. The constructor binds the views and shows a notice marker only when
 * join_num is above zero. Clicks arrive through one ButterKnife handler. The apply-list entry
 * starts StudioApplyListActivity itself, while the other three actions go to a listener that can
 * only be supplied through setListener.
 */
package com.ixvera.HappyYouth.ui.mine.popwindow;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.mine.activity_consultant.StudioApplyListActivity;
import com.ixvera.HappyYouth.util.AnimationUtils;

import razerdp.basepopup.BasePopupWindow;

public class StudioPopWindow extends BasePopupWindow {

    @BindView(R.id.tv_dissolution_studio)
    TextView tv_dissolution_studio;
    @BindView(R.id.tv_edit_studio_head)
    TextView tv_edit_studio_head;
    @BindView(R.id.tv_edit_studio_name)
    TextView tv_edit_studio_name;
    @BindView(R.id.rl_apply_list)
    RelativeLayout rl_apply_list;

    private StudioPopWindow.OnSelectValueListener listener;

    /**
     * join_num decides the marker: 3 shows view_notice, while 0 or any negative count hides it.
     */
    public StudioPopWindow(Context context, int join_num) {
        super(context);
        setContentView(onCreateContentView());
        this.join_num = join_num;

        // This must come after setContentView, because view_notice and the other bound views are
        // looked up in the installed content before the marker check below.
        ButterKnife.bind(this, getContentView());
        setShowAnimation(AnimationUtils.bottomInmAnim());
        setDismissAnimation(AnimationUtils.bottomOutAnim());

        if (join_num > 0 ) {
            view_notice.setVisibility(View.VISIBLE);
        } else {
            view_notice.setVisibility(View.GONE);
        }

    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_studio_more);
    }

    /**
     * A new intent is built on each apply-list click and replaces the one held here.
     */
    private Intent intent;
    private int join_num;
    @BindView(R.id.view_notice)
    View view_notice;

    /**
     * Each case switches on the clicked view's id, and every path closes the popup.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_dissolution_studio, R.id.tv_edit_studio_head, R.id.tv_edit_studio_name , R.id.rl_apply_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.rl_apply_list://申请列表
                intent = new Intent(getContext() , StudioApplyListActivity.class);
                // The activity is started from the popup's own context before the popup closes.
                getContext().startActivity(intent);
                dismiss();
                break;
            case R.id.tv_dissolution_studio:
                dismiss();
                // With no listener set, dissolve and head editing only close the popup.
                if (listener != null) {
                    listener.onDissolution();
                }
                break;
            case R.id.tv_edit_studio_head:
                dismiss();
                if (listener != null) {
                    listener.onSelectHead();
                }
                break;
            // Unlike the other listener actions, renaming calls the listener before closing, so
            // the listener runs while the popup is still showing.
            case R.id.tv_edit_studio_name:
                if (listener != null) {
                    listener.onEditName();
                }
                dismiss();
                break;
        }
    }


    public void setListener(StudioPopWindow.OnSelectValueListener listener) {
        this.listener = listener;
    }

    /**
     * One callback exists per action. The apply-list entry has none, since the popup handles it
     * itself.
     */
    public interface OnSelectValueListener {
        void onDissolution();//解散工作室

        void onSelectHead();//编辑头像

        void onEditName();//编辑名称
    }
}

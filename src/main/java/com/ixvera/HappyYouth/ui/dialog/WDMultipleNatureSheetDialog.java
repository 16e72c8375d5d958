/*
 * Shows a bottom sheet with a title, a multi-select list of CommonListBean items, a cancel area
 * and a confirm button. Tapping a row flips that bean's selected flag in the caller's own list and
 * refreshes the adapter. Confirm gathers the selected beans and their names joined by commas and
 * passes both to the OnBottomClickListener, or shows a toast and stays open when nothing is
 * selected. The view is built in the three-argument constructor, so barName and datas must already
 * be set when createView runs, and datas must not be null.
 */
package com.ixvera.HappyYouth.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.CommonListBean;
import com.ixvera.HappyYouth.tencent.uikit.utils.ToastUtil;
import com.ixvera.HappyYouth.util.UIUtils;
import com.example.framwork.ricyclerview.DividerItemWideDecoration;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class WDMultipleNatureSheetDialog extends BottomSheetDialog {
    private Context context;
    private String barName;
    private RecyclerView recyclerViewDialog;
    private LinearLayoutCompat llCancel;
    private AppCompatTextView tvDialogBarName;
    private AppCompatTextView tv_ok;
    private BottomSheetBehavior<View> bottomSheetBehavior;
    private DialogMultipleChoiceRLAdapter nativeRLAdapter;
    /**
     * Holds the caller's list itself, so selection flags toggled here are visible on the caller's
     * beans.
     */
    private List<CommonListBean> datas;

    public WDMultipleNatureSheetDialog(Context context, String barName, List<CommonListBean> datas) {
        super(context);
        this.context = context;
        this.barName = barName;
        this.datas = datas;
        createView();
    }

    /**
     * This constructor and the next build no content view; createView runs only from the first
     * constructor.
     */
    public WDMultipleNatureSheetDialog(Context context, int theme) {
        super(context, theme);
    }

    protected WDMultipleNatureSheetDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void createView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_nature_multiple_choice, null);
        setContentView(view);
        recyclerViewDialog = view.findViewById(R.id.recyclerView_dialog);
        llCancel = view.findViewById(R.id.ll_cancel);
        tvDialogBarName = view.findViewById(R.id.tv_dialog_bar_name);
        tv_ok = view.findViewById(R.id.tv_ok);
        tvDialogBarName.setText(barName);
        // After setContentView the inflated view sits inside the bottom sheet container, which
        // BottomSheetBehavior.from needs, so this must come after setContentView.
        View mParent = (View) view.getParent();
        bottomSheetBehavior = BottomSheetBehavior.from(mParent);
        // Short lists get a lower peek height: for example 2 items peek at the dp_230 dimension,
        // while 3 or more use dp_360.
        if (datas.size() < 3) {
            bottomSheetBehavior.setPeekHeight(UIUtils.getDimention(R.dimen.dp_230));
        } else {
            bottomSheetBehavior.setPeekHeight(UIUtils.getDimention(R.dimen.dp_360));
        }

        // A transparent container lets the layout's own background show through.
        mParent.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, confirm skips the selection check and simply dismisses.
                if (null != bottomClickListener) {
                    List<CommonListBean> selectedBeans = new ArrayList<>();
                    StringBuffer selectedNames = new StringBuffer();
                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i).isSelected()) {
                            selectedBeans.add(datas.get(i));
                            selectedNames.append(datas.get(i).getName()).append(",");
                        }
                    }
                    // Each selected item appends at least a comma, so a non-empty buffer means at
                    // least one selection; the substring drops the trailing comma, turning "A,B,"
                    // into "A,B".
                    if (selectedNames.length() > 0) {
                        bottomClickListener.onSureClick(selectedBeans, selectedNames.toString().substring(0, selectedNames.toString().length() - 1));
                    } else {
                        ToastUtil.toastShortMessage("请选择至少一项");
                        // Returning here skips dismiss, keeping the sheet open so the user can
                        // pick an item.
                        return;
                    }

                }
                dismiss();
            }
        });

        recyclerViewDialog.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerViewDialog.setItemAnimator(new DefaultItemAnimator());
        recyclerViewDialog.addItemDecoration(new DividerItemWideDecoration(context, 1));
        nativeRLAdapter = new DialogMultipleChoiceRLAdapter(datas);
        recyclerViewDialog.setAdapter(nativeRLAdapter);
        nativeRLAdapter.setOnAdapterStateListener(new DialogMultipleChoiceRLAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {

                // Flips the flag on the shared bean in place, then hands the same list back to the
                // adapter to redraw the rows.
                datas.get(position).setSelected(!datas.get(position).isSelected());
                nativeRLAdapter.updateData(datas);
            }
        });
    }

    /**
     * Read only when confirm is pressed, so it may be set after construction.
     */
    private OnBottomClickListener bottomClickListener;

    public void setOnBottomClickListener(OnBottomClickListener clickListener) {
        this.bottomClickListener = clickListener;
    }

    public interface OnBottomClickListener {
        void onSureClick(List<CommonListBean> selectedBeans,String selectedNames);

        void onCancel();
    }
}

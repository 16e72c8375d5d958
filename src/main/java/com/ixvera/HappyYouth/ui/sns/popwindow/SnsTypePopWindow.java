/*
 * Shows a full-width popup with two single-select lists: top-level categories and the children of
 * the selected category. init copies the given SnsTypeBean list into checkable SnsClassBean rows,
 * checks the first row at each level and wires both adapters. Tapping a top-level row stores its
 * index in mPosition and rebuilds the child list. Tapping a child marks it and reports the
 * combined "parent-child" name, and the child id, through MyOnClick. Touches outside the llyt_pop
 * area close the popup.
 */
package com.ixvera.HappyYouth.ui.sns.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.home.adapter.HomeSearchTypeTextAdapter;
import com.ixvera.HappyYouth.ui.sns.bean.SnsClassBean;
import com.ixvera.HappyYouth.ui.sns.bean.SnsTypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SnsTypePopWindow extends PopupWindow {
    /**
     * Index of the selected top-level row. It starts at 0 to match the row checked in init, and
     * the child click handler reads it to build the label.
     */
    private int mPosition = 0;
    private Activity mContext;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rv_list2)
    RecyclerView rvList2;


    /**
     * mList must hold at least one entry whose getChildren() is non-null, because init reads
     * mList.get(0) to fill the second list.
     */
    public SnsTypePopWindow(AppCompatActivity context, List<SnsTypeBean> mList) {
        super(context);
        this.mContext = context;
        init(mList);
    }

    private void init(List<SnsTypeBean> mList) {
        View view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_home_search_type2, null);
        // Binding must happen before rvList and rvList2 are used below, because both fields stay
        // null until then.
        ButterKnife.bind(this, view);
        // Measuring with zero specs asks for an unspecified size, so the content gets its natural
        // size before it is attached.
        view.measure(0, 0);
        setContentView(view);
        setClippingEnabled(true);
        setAnimationStyle(R.style.AppTheme);
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // llyt_pop's bounds are compared with the touch position in the root view. For example, if
        // llyt_pop spans y 0 to 600, a touch at y 750 takes a dismiss branch.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int top = view.findViewById(R.id.llyt_pop).getTop();
                int left = view.findViewById(R.id.llyt_pop).getLeft();
                int right = view.findViewById(R.id.llyt_pop).getRight();
                int bottom = view.findViewById(R.id.llyt_pop).getBottom();
                int y = (int) motionEvent.getY();
                int x = (int) motionEvent.getX();
                // Touches outside the popup content dismiss it; touches inside pass through
                if (y < top || y > bottom) {
                    dismiss();
                } else {
                    if (x < left || x > right) {
                        dismiss();
                    } else {
                        // Returning false leaves the touch unconsumed so the lists inside still
                        // receive it. Both dismiss branches consume the touch by returning true.
                        return false;
                    }
                }
                return true;
            }
        });
        // Rows are built one-to-one and in the same order as mList, so a row index is also an
        // index into mList and into its children.
        List<SnsClassBean> list = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            SnsTypeBean snsTypeBean = mList.get(i);
            SnsClassBean snsClassBean = new SnsClassBean();
            // Only the first row starts checked; three categories give true, false, false.
            if (i == 0) {
                snsClassBean.setCheck(true);
            } else {
                snsClassBean.setCheck(false);
            }
            snsClassBean.setCategory_name(snsTypeBean.getCategory_name());
            snsClassBean.setId(snsTypeBean.getId());
            list.add(snsClassBean);
        }
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        HomeSearchTypeTextAdapter typeAdapter = new HomeSearchTypeTextAdapter(mContext, 1);
        rvList.setAdapter(typeAdapter);
        typeAdapter.setNewInstance(list);

        // On first display the child list shows the children of mList.get(0), since mPosition is
        // still 0.
        List<SnsClassBean> list1 = new ArrayList<>();
        for (int i = 0; i < mList.get(mPosition).getChildren().size(); i++) {
            SnsTypeBean.ChildrenBean snsTypeBean = mList.get(mPosition).getChildren().get(i);
            SnsClassBean snsClassBean = new SnsClassBean();
            if (i == 0) {
                snsClassBean.setCheck(true);
            } else {
                snsClassBean.setCheck(false);
            }
            snsClassBean.setCategory_name(snsTypeBean.getCategory_name());
            snsClassBean.setId(snsTypeBean.getId());
            list1.add(snsClassBean);
        }
        rvList2.setLayoutManager(new LinearLayoutManager(mContext));
        HomeSearchTypeTextAdapter typeChildAdapter = new HomeSearchTypeTextAdapter(mContext, 2);
        rvList2.setAdapter(typeChildAdapter);
        typeChildAdapter.setNewInstance(list1);

        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The index must be stored before the rebuild below, because that loop reads
                // mList.get(mPosition).
                mPosition = position;
                // Every check is cleared first, so exactly one top-level row is marked after the
                // tap.
                for (int i = 0; i < typeAdapter.getData().size(); i++) {
                    typeAdapter.getData().get(i).setCheck(false);
                }
                typeAdapter.getData().get(position).setCheck(true);
                typeAdapter.notifyDataSetChanged();

                // The child selection resets to the first child of the new category. A category
                // with no children gives an empty second list.
                List<SnsClassBean> list1 = new ArrayList<>();
                for (int i = 0; i < mList.get(mPosition).getChildren().size(); i++) {
                    SnsTypeBean.ChildrenBean snsTypeBean = mList.get(mPosition).getChildren().get(i);
                    SnsClassBean snsClassBean = new SnsClassBean();
                    if (i == 0) {
                        snsClassBean.setCheck(true);
                    } else {
                        snsClassBean.setCheck(false);
                    }
                    snsClassBean.setCategory_name(snsTypeBean.getCategory_name());
                    snsClassBean.setId(snsTypeBean.getId());
                    list1.add(snsClassBean);
                }
                // setNewInstance replaces the child adapter's data with the freshly built list.
                typeChildAdapter.setNewInstance(list1);
            }
        });

        typeChildAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                for (int i = 0; i < typeChildAdapter.getData().size(); i++) {
                    typeChildAdapter.getData().get(i).setCheck(false);
                }
                typeChildAdapter.getData().get(position).setCheck(true);
                typeChildAdapter.notifyDataSetChanged();

                // The label joins the selected top-level name and the tapped child name with a
                // hyphen; "Sports" and "Running" give "Sports-Running". mClick must be set through
                // setMyOnClick before any child is tapped.
                mClick.ivConfirm(typeAdapter.getData().get(mPosition).getCategory_name() + "-" + typeChildAdapter.getData().get(position).getCategory_name());
                // Both overloads fire on each child tap: first with the label alone, then with the
                // label and the child's id.
                mClick.ivConfirm(typeAdapter.getData().get(mPosition).getCategory_name() + "-" + typeChildAdapter.getData().get(position).getCategory_name(), typeChildAdapter.getData().get(position).getId());
            }
        });


    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface MyOnClick {
        void ivConfirm(String text);

        void ivConfirm(String text, String id);
    }

    public MyOnClick mClick;

    public void setMyOnClick(MyOnClick mClick) {
        this.mClick = mClick;
    }
}

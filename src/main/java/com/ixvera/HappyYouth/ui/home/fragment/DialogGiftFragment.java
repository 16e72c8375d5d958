/*
 * Shows the gifts from a GiveGiftBean in a four-column grid. getInstant packs the bean into the
 * arguments under "bean", and initViewsAndEvents reads it back under the same key to build the
 * adapter.
 */
package com.ixvera.HappyYouth.ui.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseFragment;
import com.ixvera.HappyYouth.ui.home.adapter.BannerGiftRLAdapter;
import com.ixvera.HappyYouth.ui.home.bean.GiveGiftBean;

public class DialogGiftFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public static Fragment getInstant(GiveGiftBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        DialogGiftFragment fragment = new DialogGiftFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Left empty; all setup runs in initViewsAndEvents.
     */
    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // Four gift cells per row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(manager);
        // Requires creation through getInstant. Without arguments, getArguments() returns null and
        // this line throws.
        GiveGiftBean giveGiftBean = (GiveGiftBean) getArguments().getSerializable("bean");
        BannerGiftRLAdapter adapter = new BannerGiftRLAdapter(giveGiftBean.getGiftBeans());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_recycerview;
    }
}

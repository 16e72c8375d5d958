/*
 * Shows a full-width bottom sheet where the user picks a gift, sets a quantity and gives it.
 * onCreate builds everything: it styles the window, wires the minus and plus buttons, the give
 * button and the balance text, then splits the gift list into pages of eight for a Banner
 * carousel. A tap on a gift in BannerGiftAdapter stores it in selectedGiftBean. The give button
 * reads that field together with number. Results go out only through the OnListener set with
 * setOnClickListener, which can be set before or after show.
 */
package com.ixvera.HappyYouth.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.chat.bean.ChatGiftBean;
import com.ixvera.HappyYouth.ui.home.adapter.BannerGiftAdapter;
import com.ixvera.HappyYouth.ui.home.bean.GiveGiftBean;
import com.ixvera.HappyYouth.ui.home.bean.HomeConsultGiveGiftBean;
import com.example.framwork.utils.DensityUtil;
import com.example.framwork.utils.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class GivingGiftDialog extends Dialog {

    private AppCompatTextView tv_number;
    private Banner banner;
    /**
     * Quantity to give. It starts at 1, showNumber keeps it at 1 or more, and it has no upper
     * limit.
     */
    private int number = 1;
    /**
     * Gift the user last tapped. It stays null until an item click, and while it is null the give
     * button only shows a toast.
     */
    private HomeConsultGiveGiftBean.GiftBean.DataBean selectedGiftBean;
    private HomeConsultGiveGiftBean giveGiftBean;
    /**
     * Extra gifts from the chat screen. Only the three-argument constructor sets it; otherwise it
     * is null and the page building skips it.
     */
    private List<ChatGiftBean> chatGiftBeans;
    private BannerGiftAdapter giftAdapter;


    public GivingGiftDialog(Context context, HomeConsultGiveGiftBean giveGiftBean) {
        super(context);
        this.giveGiftBean = giveGiftBean;
    }

    public GivingGiftDialog(Context context, HomeConsultGiveGiftBean giveGiftBean, List<ChatGiftBean> chatGiftBeans) {
        super(context);
        this.giveGiftBean = giveGiftBean;
        this.chatGiftBeans = chatGiftBeans;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_giving_gift);
        //设置窗口弹出动画
        Window mWindow = getWindow();
        WindowManager.LayoutParams mParams = mWindow.getAttributes();
        //获取屏幕的宽度
        mParams.width = DensityUtil.getScreenWidth(getContext());
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.popwindow_anim_style);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        AppCompatTextView tvMoney = findViewById(R.id.tv_money);//余额
        banner = (Banner) findViewById(R.id.banner_gift);
        // The banner is widened to the screen too, so each page of gifts fills the sheet.
        banner.getLayoutParams().width = DensityUtil.getScreenWidth(getContext());
        AppCompatImageView ivMinusSign = findViewById(R.id.iv_minus_sign);//-
        tv_number = findViewById(R.id.tv_number);//数据显示
        AppCompatImageView ivAddSign = findViewById(R.id.iv_add_sign);//+
        LinearLayoutCompat llGiveGift = findViewById(R.id.ll_give_gift);//赠送礼物
        tvMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        ivMinusSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This can reach 0, but showNumber puts it back to 1 before it is displayed, so
                // minus at 1 stays at 1.
                number--;
                showNumber();
            }
        });
        ivAddSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plus has no upper limit, so number grows by one per tap.
                number++;
                showNumber();
            }
        });
        llGiveGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A gift must be selected first. Otherwise the listener gets the selected gift and
                // the current number, and the dialog closes whether or not a listener is set.
                if (selectedGiftBean == null) {
                    ToastUtil.show(getContext(), "请选择礼物");
                } else {
                    selectedGiftBean.getPrice();
                    int total = number;
                    if (onListener != null) {
                        onListener.onGiveClick(selectedGiftBean, number);
                    }
                    dismiss();
                }
            }
        });
        // giveGiftBean is used here without a null check, so both constructors need a non-null
        // bean.
        tvMoney.setText("余额:" + giveGiftBean.getUser_money());
        // This replaces the empty listener set earlier, so tapping the balance asks the listener
        // to open the wallet.
        tvMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onListener != null) {
                    onListener.onMineWallet();
                }
            }
        });
        // Pages for the banner. It stays empty when the gift block or its data is null, and then
        // the carousel has no pages.
        List<GiveGiftBean> bannerGift = new ArrayList<>();
        if (giveGiftBean.getGift()!=null&&giveGiftBean.getGift().getData() != null) {
            List<HomeConsultGiveGiftBean.GiftBean.DataBean> dataBeans = giveGiftBean.getGift().getData();
            // Chat gifts become DataBean items with type 1 and are appended to the list inside
            // giveGiftBean itself, so they follow the server gifts and fall on the later pages.
            if (chatGiftBeans != null) {
                for (int j = 0; j < chatGiftBeans.size(); j++) {
                    ChatGiftBean cgb = chatGiftBeans.get(j);
                    HomeConsultGiveGiftBean.GiftBean.DataBean dataBean = new HomeConsultGiveGiftBean.GiftBean.DataBean();
                    dataBean.setId(cgb.getId());
                    dataBean.setType(1);
                    dataBean.setImg(cgb.getImg());
                    dataBean.setGif(cgb.getGif());
                    dataBean.setName(cgb.getName());
                    dataBean.setPrice(cgb.getPrice());
                    dataBeans.add(dataBean);
                }
            }
            // Gifts are cut into pages of at most eight, and each page's tab is its index. For
            // example, 19 gifts close a page at i=7 and i=15, then at the last item i=18, giving
            // pages of 8, 8 and 3 with tabs 0, 1 and 2.
            List<HomeConsultGiveGiftBean.GiftBean.DataBean> eightGiftBeans = new ArrayList<>();
            for (int i = 0; i < dataBeans.size(); i++) {
                eightGiftBeans.add(dataBeans.get(i));
                // The last-item check comes before the size check, so a list that ends on a full
                // page closes it only once. With 16 gifts, i=15 closes the second page of 8 and no
                // empty page is added.
                if (i == dataBeans.size() - 1) {
                    GiveGiftBean giveGiftBean = new GiveGiftBean();
                    giveGiftBean.setGiftBeans(eightGiftBeans);
                    giveGiftBean.setTab(bannerGift.size());
                    bannerGift.add(giveGiftBean);
                    eightGiftBeans = new ArrayList<>();
                } else if (eightGiftBeans.size() == 8) {
                    GiveGiftBean giveGiftBean = new GiveGiftBean();
                    giveGiftBean.setGiftBeans(eightGiftBeans);
                    giveGiftBean.setTab(bannerGift.size());
                    bannerGift.add(giveGiftBean);
                    eightGiftBeans = new ArrayList<>();
                }
            }
        }
        giftAdapter = new BannerGiftAdapter(bannerGift);
        banner.setAdapter(giftAdapter, false);
        CircleIndicator indicator = new CircleIndicator(getContext());
        banner.setIndicator(indicator);
        banner.setIndicatorGravity(1);
        // pos is the page index and index is the position within that page, as used to look up
        // bannerGift below.
        giftAdapter.setOnAdapterStateListener(new BannerGiftAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int pos, int index) {
                // Every gift on every page is cleared first, so only one gift is ever highlighted
                // across the carousel.
                for (int i = 0; i < bannerGift.size(); i++) {
                    for (int j = 0; j < bannerGift.get(i).getGiftBeans().size(); j++) {
                        bannerGift.get(i).getGiftBeans().get(j).setSelected(false);//将所有的设置为未选中
                    }
                }
                bannerGift.get(pos).getGiftBeans().get(index).setSelected(true);
                selectedGiftBean = bannerGift.get(pos).getGiftBeans().get(index);
                // The data is rebound so the highlight redraws. The carousel then jumps back to
                // the tapped page without animation, and the indicator is told the page count and
                // position so its dot matches.
                banner.setDatas(bannerGift);
                banner.setCurrentItem(pos, false);
                banner.getIndicator().onPageChanged(bannerGift.size(), pos);

            }
        });

    }

    /**
     * Clamps number to at least 1, then writes it into tv_number as text.
     */
    private void showNumber() {
        if (number <= 0) {
            number = 1;
        }

        tv_number.setText("" + number);
    }

    /**
     * Receiver for the give and wallet actions. While it is null, the give button still closes the
     * dialog and the balance tap does nothing.
     */
    private GivingGiftDialog.OnListener onListener;

    public void setOnClickListener(GivingGiftDialog.OnListener onListener) {
        this.onListener = onListener;
    }

    /**
     * Callbacks raised by the dialog. onGiveClick gets the selected gift and quantity;
     * onMineWallet comes from tapping the balance.
     */
    public interface OnListener {

        void onGiveClick(HomeConsultGiveGiftBean.GiftBean.DataBean giftBean, int number);

        void onMineWallet();

    }
}

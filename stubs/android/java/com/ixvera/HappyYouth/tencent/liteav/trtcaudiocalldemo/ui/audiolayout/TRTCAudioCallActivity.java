// Stand-in for the call screens the app copied (not in the tree; the TRTC media SDK is not
// served): shows the peer and the call's state, rings the peer by an IM signal, answers and hangs
// up. No sound or picture is carried.
package com.ixvera.HappyYouth.tencent.liteav.trtcaudiocalldemo.ui.audiolayout;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvera.HappyYouth.tencent.liteav.model.CallModel;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.Collections;
import java.util.List;

/**
 * Builds its layout in code for a CallModel from the intent extra, or for the static current call
 * when started without one, and finishes at once if neither exists. A call the logged-in user did
 * not send is incoming; its accept button shows only when it came in an extra, and accepting only
 * changes the screen. An outgoing call rings the peer unless it is already current, so reopening
 * it does not ring again. Hanging up sends the hangup signal and clears current.
 */
public class TRTCAudioCallActivity extends Activity {

    public static final String EXTRA_CALL = "call_model";

    /** The call on now, which a start without extras shows again. */
    private static CallModel current;

    private CallModel call;
    private TextView state;
    private TextView accept;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CallModel extra = (CallModel) getIntent().getSerializableExtra(EXTRA_CALL);
        call = extra != null ? extra : current;
        if (call == null) {
            finish();
            return;
        }
        boolean incoming = !call.sender.equals(V2TIMManager.getInstance().getLoginUser());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(0xFF2B2F3A);
        root.setPadding(0, dp(96), 0, 0);
        final RoundedImageView avatar = new RoundedImageView(this);
        avatar.setCornerRadius(dp(8));
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        avatar.setImageDrawable(new ColorDrawable(0xFFB0C4DE));
        root.addView(avatar, new LinearLayout.LayoutParams(dp(96), dp(96)));
        final TextView name = text(root, call.peer, 22);
        state = text(root, incoming ? (call.callType == CallModel.CALL_TYPE_VIDEO ? "邀请你视频通话" : "邀请你语音通话") : "正在等待对方接听…", 15);
        LinearLayout buttons = new LinearLayout(this);
        buttons.setGravity(Gravity.CENTER_HORIZONTAL);
        buttons.setPadding(0, dp(160), 0, 0);
        accept = button(buttons, "接听", 0xFF3DE41E);
        accept.setVisibility(incoming && extra != null ? View.VISIBLE : View.GONE);
        accept.setOnClickListener(v -> {
            state.setText("通话中");
            accept.setVisibility(View.GONE);
        });
        button(buttons, "挂断", 0xFFF02325).setOnClickListener(v -> hangUp());
        root.addView(buttons);
        setContentView(root);

        V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(call.peer), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> infos) {
                if (!infos.isEmpty()) {
                    name.setText(infos.get(0).getNickName());
                    if (infos.get(0).getFaceUrl() != null && !infos.get(0).getFaceUrl().isEmpty()) {
                        Glide.with(avatar).load(infos.get(0).getFaceUrl()).into(avatar);
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        if (!incoming && current != call) {
            signal(CallModel.VIDEO_CALL_ACTION_DIALING);
        }
        current = call;
    }

    private void hangUp() {
        signal(CallModel.VIDEO_CALL_ACTION_HANGUP);
        current = null;
        state.setText("通话结束");
        finish();
    }

    private void signal(int action) {
        V2TIMManager.getMessageManager().sendMessage(call.toMessage(action), call.peer, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
            }

            @Override
            public void onError(int code, String desc) {
                state.setText("呼叫失败");
            }
        });
    }

    private TextView text(LinearLayout parent, String value, int size) {
        TextView t = new TextView(this);
        t.setText(value);
        t.setTextSize(size);
        t.setTextColor(0xFFFFFFFF);
        t.setGravity(Gravity.CENTER);
        t.setPadding(0, dp(12), 0, 0);
        parent.addView(t);
        return t;
    }

    private TextView button(LinearLayout parent, String label, int color) {
        TextView b = new TextView(this);
        b.setText(label);
        b.setTextColor(0xFFFFFFFF);
        b.setGravity(Gravity.CENTER);
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(color);
        b.setBackground(shape);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(72), dp(72));
        lp.leftMargin = dp(24);
        lp.rightMargin = dp(24);
        parent.addView(b, lp);
        return b;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}

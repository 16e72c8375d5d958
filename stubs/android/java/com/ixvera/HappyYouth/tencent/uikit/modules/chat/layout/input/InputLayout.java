// Stand-in for the chat kit the app copied (not in the tree): the chat's input bar. It sends a
// typed text (an empty one is not sent), offers emoji, a gift button and a "more" panel that holds
// the app's own input fragment, and sends pictures, videos and calls for the app.
package com.ixvera.HappyYouth.tencent.uikit.modules.chat.layout.input;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.manager.EventMsgBean;
import com.ixvera.HappyYouth.tencent.liteav.model.CallModel;
import com.ixvera.HappyYouth.tencent.liteav.trtcaudiocalldemo.ui.audiolayout.TRTCAudioCallActivity;
import com.ixvera.HappyYouth.tencent.uikit.modules.chat.ChatLayout;
import com.ixvera.HappyYouth.tencent.uikit.modules.message.MessageInfoUtil;

import org.greenrobot.eventbus.EventBus;

public class InputLayout extends LinearLayout {

    private static final String[] EMOJI = {"😀", "😂", "😊", "😍", "😢", "😡", "👍", "🙏", "🌹", "❤"};

    private final EditText inputText;
    private final TextView emojiButton;
    private final TextView giftButton;
    private final TextView moreButton;
    private final TextView sendButton;
    private final LinearLayout emojiPanel;
    private final FrameLayout moreGroups;
    private ChatLayout chatLayout;
    private Fragment moreInputFragment;
    private boolean audioInputDisabled;
    private boolean captureDisabled;
    private boolean sendFileDisabled;
    private boolean sendPhotoDisabled;
    private boolean videoRecordDisabled;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFF5F5F5);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(dp(8), dp(6), dp(8), dp(6));
        inputText = new EditText(context);
        inputText.setId(R.id.chat_message_input);
        inputText.setBackgroundColor(0xFFFFFFFF);
        inputText.setPadding(dp(8), dp(6), dp(8), dp(6));
        inputText.setMaxLines(4);
        bar.addView(inputText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        emojiButton = button(bar, "😊", 0xFFFFFFFF, 0xFF333333);
        giftButton = button(bar, "礼物", 0xFFFFA134, 0xFFFFFFFF);
        moreButton = button(bar, "+", 0xFFFFFFFF, 0xFF333333);
        sendButton = button(bar, "发送", 0xFF3272EB, 0xFFFFFFFF);
        sendButton.setId(R.id.send_btn);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        emojiPanel = new LinearLayout(context);
        emojiPanel.setVisibility(GONE);
        for (final String emoji : EMOJI) {
            TextView e = new TextView(context);
            e.setText(emoji);
            e.setTextSize(22);
            e.setPadding(dp(6), dp(6), dp(6), dp(6));
            e.setOnClickListener(v -> inputText.getText().insert(inputText.getSelectionStart(), emoji));
            emojiPanel.addView(e);
        }
        addView(emojiPanel);
        moreGroups = new FrameLayout(context);
        moreGroups.setId(R.id.more_groups);
        moreGroups.setVisibility(GONE);
        addView(moreGroups, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        emojiButton.setOnClickListener(v -> toggle(emojiPanel, moreGroups));
        moreButton.setOnClickListener(v -> toggle(moreGroups, emojiPanel));
        giftButton.setOnClickListener(v -> EventBus.getDefault().post(new EventMsgBean("显示礼物框")));
        sendButton.setOnClickListener(v -> sendText());
    }

    private TextView button(LinearLayout bar, String text, int background, int color) {
        TextView b = new TextView(getContext());
        b.setText(text);
        b.setGravity(Gravity.CENTER);
        b.setTextColor(color);
        b.setBackgroundColor(background);
        b.setPadding(dp(10), dp(6), dp(10), dp(6));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = dp(6);
        bar.addView(b, lp);
        return b;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void toggle(View show, View hide) {
        hide.setVisibility(GONE);
        show.setVisibility(show.getVisibility() == VISIBLE ? GONE : VISIBLE);
        hideSoftInput();
    }

    public void setChatLayout(ChatLayout chatLayout) {
        this.chatLayout = chatLayout;
    }

    private void sendText() {
        String text = inputText.getText().toString();
        if (TextUtils.isEmpty(text.trim()) || chatLayout == null) {
            return;
        }
        chatLayout.sendMessage(MessageInfoUtil.buildTextMessage(text), false);
        inputText.setText("");
        EventBus.getDefault().post(new EventMsgBean("发送文字消息"));
    }

    public EditText getInputText() {
        return inputText;
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(inputText.getWindowToken(), 0);
    }

    /** The fragment the "more" panel shows; the caller puts it into the panel (R.id.more_groups). */
    public void replaceMoreInput(Fragment fragment) {
        // Only keeps the fragment, and nothing here reads it, so the "+" button opens the
        // more_groups frame empty. The chat kit's own version puts the fragment into that frame
        // itself when the panel opens.
        moreInputFragment = fragment;
    }

    public void disableEmojiInput(boolean disable) {
        emojiButton.setVisibility(disable ? GONE : VISIBLE);
        if (disable) {
            emojiPanel.setVisibility(GONE);
        }
    }

    public void disableAudioInput(boolean disable) {
        // Only records the flag, and nothing in this stub reads it, since the stub has no voice
        // input. The chat kit's version hides the voice-input switch.
        audioInputDisabled = disable;
    }

    public void disableMoreInput(boolean disable) {
        moreButton.setVisibility(disable ? GONE : VISIBLE);
        if (disable) {
            moreGroups.setVisibility(GONE);
        }
    }

    public void disableGiveGift(boolean disable) {
        giftButton.setVisibility(disable ? GONE : VISIBLE);
    }

    /**
     * This setter and the three after it only record a flag that nothing here reads. The chat
     * kit's versions leave the matching action out of the "more" panel.
     */
    public void disableCaptureAction(boolean disable) {
        captureDisabled = disable;
    }

    public void disableSendFileAction(boolean disable) {
        sendFileDisabled = disable;
    }

    public void disableSendPhotoAction(boolean disable) {
        sendPhotoDisabled = disable;
    }

    public void disableVideoRecordAction(boolean disable) {
        videoRecordDisabled = disable;
    }

    /** Mentions a member: adds "@name " to the text. */
    public void updateInputText(String name, String id) {
        // The id is ignored in this stub, and only the name is added to the text.
        inputText.append("@" + name + " ");
    }

    public void startAudioCall() {
        startCall(CallModel.CALL_TYPE_AUDIO);
    }

    public void startVideoCall() {
        startCall(CallModel.CALL_TYPE_VIDEO);
    }

    private void startCall(int callType) {
        if (chatLayout == null || chatLayout.getChatInfo() == null) {
            return;
        }
        Intent intent = new Intent(getContext(), TRTCAudioCallActivity.class);
        intent.putExtra(TRTCAudioCallActivity.EXTRA_CALL, CallModel.dial(chatLayout.getChatInfo().getId(), callType));
        if (!(getContext() instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        getContext().startActivity(intent);
    }

    public void startSendMorePhoto(String path) {
        if (chatLayout != null && !TextUtils.isEmpty(path)) {
            chatLayout.sendMessage(MessageInfoUtil.buildImageMessage(path), false);
        }
    }

    public void startSendMoreVideo(String path) {
        if (chatLayout != null && !TextUtils.isEmpty(path)) {
            chatLayout.sendMessage(MessageInfoUtil.buildVideoMessage(path), false);
        }
    }
}

/*
 * Drives the chat screen through the app's own navigation, on top of ChatTestBase's log-in, which
 * also waits for the IM. chatFromPage goes from a counselor's page through its private-letter
 * button, and chatFromMessages goes through the message tab's conversation list. Screen state is
 * read as joined text through row and texts. Server state is read through the ChatRecords tables,
 * and is prepared up front with OrderBilling, AppTestSupport.call and V2TIMManager.deliverMessage.
 * Network and IM results arrive asynchronously, so almost every check polls with waitUntil rather
 * than asserting at once.
 */
package com.ixvera.HappyYouth.ui.chat;

import static com.ixvera.HappyYouth.AppTestSupport.nextStarted;
import static com.ixvera.HappyYouth.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.ixvera.HappyYouth.AppTestSupport;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.tencent.liteav.model.CallModel;
import com.ixvera.HappyYouth.tencent.liteav.trtcaudiocalldemo.ui.audiolayout.TRTCAudioCallActivity;
import com.ixvera.HappyYouth.tencent.uikit.modules.chat.ChatLayout;
import com.ixvera.HappyYouth.tencent.uikit.modules.chat.base.ChatInfo;
import com.ixvera.HappyYouth.tencent.uikit.modules.conversation.ConversationLayout;
import com.ixvera.HappyYouth.tencent.uikit.modules.conversation.ConversationManagerKit;
import com.ixvera.HappyYouth.ui.MainActivity;
import com.ixvera.HappyYouth.ui.chat.chat_tui.MessageNotification;
import com.ixvera.HappyYouth.ui.dialog.AppointmentConsultationDialog;
import com.ixvera.HappyYouth.ui.dialog.ChatGiftCallDialog;
import com.ixvera.HappyYouth.ui.dialog.GivingGiftDialog;
import com.ixvera.HappyYouth.ui.dialog.PlaceOrderDialog;
import com.ixvera.HappyYouth.ui.home.activity.HomeConsultDetailActivity;
import com.ixvera.HappyYouth.ui.home.activity.HomeConsultOrderPayActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MineWalletChongZhiActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import stubs.server.ChatRecords;
import stubs.server.OrderBilling;

/**
 * H16, T1–T7: a logged-in user chats with a counselor, from the counselor's page.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends ChatTestBase {

    /** Logs in, opens the counselor's page as the home list does, and its 私信. */
    private ChatActivity chatFromPage(String mobile, String counselorId) {
        MainActivity main = logIn(mobile);
        // The counselor id goes in the "index" extra, the same extra the home list passes.
        HomeConsultDetailActivity page = open(HomeConsultDetailActivity.class,
                new Intent(main, HomeConsultDetailActivity.class).putExtra("index", counselorId));
        // A non-empty name is the sign the page data has loaded. Tapping the private-letter button
        // earlier could act on an empty page.
        waitUntil("the counselor's page", () -> text(page, R.id.tv_user_name).length() > 0);
        click(page.findViewById(R.id.ll_private_letter));
        ChatActivity chat = follow(page, ChatActivity.class);
        waitUntil("the chat's header", () -> text(chat, R.id.tv_title).length() > 0);
        return chat;
    }

    /** Logs in and opens the newest conversation from the message tab, once its row shows the text. */
    private ChatActivity chatFromMessages(String mobile, String shown) {
        MainActivity main = logIn(mobile);
        click(main.findViewById(R.id.tv_tab_message));
        RecyclerView conversations = ((ConversationLayout) main.findViewById(R.id.conversation_layout)).getConversationList();
        // Row 0 is the newest conversation. It counts as ready only when its joined text contains
        // the expected snippet, and row() lays the list out first so the row exists.
        waitUntil("the conversation with " + shown, () -> count(conversations) > 0 && texts(row(conversations, 0)).contains(shown));
        click(row(conversations, 0));
        return follow(main, ChatActivity.class);
    }

    private static ChatLayout layout(Activity chat) {
        return chat.findViewById(R.id.chat_layout);
    }

    private static RecyclerView messages(Activity chat) {
        return layout(chat).getMessageLayout();
    }

    /**
     * Returns "" for an empty list so callers' contains checks simply stay false while polling.
     * Otherwise it joins every text shown in the last row.
     */
    private static String lastMessage(Activity chat) {
        RecyclerView list = messages(chat);
        return count(list) == 0 ? "" : texts(row(list, count(list) - 1));
    }

    /**
     * Types into the input and taps send, just as a user would. Any validation runs in the app's
     * own send path.
     */
    private static void send(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.chat_message_input)).setText(text);
        click(chat.findViewById(R.id.send_btn));
    }

    /** H16, T1: header, the introduction, a text sent and shown as the conversation's last; an empty one is not sent. */
    @Test
    public void chatWithCounselorFromHisPage() {
        // Pays this order on the server first, so the chat shows the paid text order's countdown
        // notice.
        OrderBilling.payOrder(server, "40301");
        ChatActivity chat = chatFromPage(USER, "20001");
        assertEquals("王静老师", text(chat, R.id.tv_title));
        waitUntil("the role", () -> "心理师".equals(text(chat, R.id.tv_role)));
        waitUntil("the introduction", () -> lastMessage(chat).contains("从事心理咨询工作多年"));
        waitUntil("the paid text order's countdown", () -> texts(layout(chat).getNoticeLayout()).contains("文字咨询剩余:"));

        send(chat, "老师您好");
        waitUntil("the text shown", () -> lastMessage(chat).contains("老师您好"));
        // The count is taken right after the text shows. A whitespace-only message must leave it
        // unchanged.
        int shown = count(messages(chat));
        send(chat, "   ");
        assertEquals(shown, count(messages(chat)));

        // A fresh MainActivity (null intent) checks that the conversation list's top row now shows
        // the sent text.
        MainActivity main = open(MainActivity.class, null);
        click(main.findViewById(R.id.tv_tab_message));
        RecyclerView conversations = ((ConversationLayout) main.findViewById(R.id.conversation_layout)).getConversationList();
        waitUntil("the conversation's last message", () -> count(conversations) > 0 && texts(row(conversations, 0)).contains("老师您好"));
    }

    /** T1 rules: without an order, the free messages run out, input locks and the order prompt shows. */
    @Test
    public void freeMessagesRunOut() {
        ChatActivity chat = chatFromPage("13840000003", "20002");
        EditText input = chat.findViewById(R.id.chat_message_input);
        // The gift button becoming visible marks the input area as ready for free messages.
        waitUntil("the free messages offered", () -> findText(layout(chat).getInputLayout(), "礼物").getVisibility() == View.VISIBLE);
        // Sends three messages, waiting for each until the server's text_quota count equals its
        // number (1, 2, 3). Settling between sends keeps the next send from racing the previous
        // count. After the third, input must be locked.
        for (int i = 1; i <= 3; i++) {
            send(chat, "第" + i + "条");
            // An effectively final copy of i for the lambda.
            int sent = i;
            waitUntil("message " + i + " counted", () -> freeUsed("40003", "20002") == sent);
            AppTestSupport.settle();
        }
        waitUntil("input locked", () -> !input.isEnabled());
        // The hint is replaced with the used-up notice, and the order prompt appears as a
        // PlaceOrderDialog.
        assertEquals("免费消息已用完", input.getHint().toString());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PlaceOrderDialog);
    }

    /** T2: 立即下单 → the booking dialog → the pay screen. */
    @Test
    public void orderFromChatReachesPayScreen() {
        ChatActivity chat = chatFromPage("13840000003", "20004");
        // The click is repeated on every poll, because the button only opens the dialog once the
        // chat's data is in. The wait ends at the first poll where the booking dialog exists.
        waitUntil("the booking dialog", () -> {
            click(chat.findViewById(R.id.tv_place_order));
            return ShadowDialog.getLatestDialog() instanceof AppointmentConsultationDialog;
        });
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        Intent pay = nextStarted(chat);
        assertEquals(HomeConsultOrderPayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen receives the new order's number in "index", which starts with "HY".
        assertTrue(pay.getStringExtra("index").startsWith("HY"));
    }

    /** T3: a gift with a zero balance leads to recharge. */
    @Test
    public void giftWithoutBalanceLeadsToRecharge() {
        // This account has no balance, so choosing the first gift on page 0 and giving it must
        // start the recharge screen.
        ChatActivity chat = chatFromPage("13840000003", "20005");
        waitUntil("the gift button", () -> findText(layout(chat).getInputLayout(), "礼物").getVisibility() == View.VISIBLE);
        click(findText(layout(chat).getInputLayout(), "礼物"));
        waitUntil("the gift dialog", () -> ShadowDialog.getLatestDialog() instanceof GivingGiftDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(row(giftPage(dialog, 0), 0).findViewById(R.id.ll_body));
        click(dialog.findViewById(R.id.ll_give_gift));
        assertEquals(MineWalletChongZhiActivity.class.getName(), nextStarted(chat).getComponent().getClassName());
    }

    /** The gift dialog's grid on a page, swiped to. */
    private static RecyclerView giftPage(Dialog dialog, int page) {
        // Swipes the gift banner to the page without animation and waits until ViewPager2's inner
        // RecyclerView has a holder at that position. That holder's view is the page's own grid.
        Banner banner = dialog.findViewById(R.id.banner_gift);
        banner.setCurrentItem(page, false);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        waitUntil("the gifts", () -> pages.findViewHolderForAdapterPosition(page) != null);
        return (RecyclerView) pages.findViewHolderForAdapterPosition(page).itemView;
    }

    /** T3, T5: a 分钟 gift (shown with its picture) goes as a card; the counselor taps it and calls for the gift's time. */
    @Test
    public void minuteGiftCardOpensItsCall() throws java.io.IOException {
        // Grants audio, camera and storage permissions up front, so no permission prompt
        // interrupts the gift and call flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppTestSupport.call("13800020012", "6232dd065e630", "id", "60001");
        // Pays this account's last recharge on the server so it has a balance for the minute gift.
        OrderBilling.payLastRecharge(server, "20012");
        ChatActivity chat = chatFromPage("13800020012", "70004");
        waitUntil("the gift button", () -> findText(layout(chat).getInputLayout(), "礼物").getVisibility() == View.VISIBLE);
        click(findText(layout(chat).getInputLayout(), "礼物"));
        waitUntil("the gift dialog", () -> ShadowDialog.getLatestDialog() instanceof GivingGiftDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The third tile on the second page. Its joined text ends with a space because texts()
        // adds one after every TextView.
        View heart = row(giftPage(dialog, 1), 2);
        assertEquals("爱心 2分钟 ", texts(heart));
        waitUntil("the tile's picture", () -> ((ImageView) heart.findViewById(R.id.iv_gift)).getDrawable() != null);
        click(heart.findViewById(R.id.ll_body));
        click(dialog.findViewById(R.id.ll_give_gift));
        waitUntil("the card sent", () -> lastMessage(chat).contains("爱心"));

        // Switches to the counselor's account and opens the same conversation from her message
        // tab.
        ChatActivity counselor = chatFromMessages("13870000004", "朱琳老师");
        View[] card = new View[1];
        // Scans the rows until one contains the gift line. It then waits for that card's picture
        // to load, because the card is only tappable once both are there.
        waitUntil("the card with its picture", () -> {
            for (int i = 0; i < count(messages(counselor)) && card[0] == null; i++) {
                card[0] = texts(row(messages(counselor), i)).contains("为您送出了 爱心") ? row(messages(counselor), i) : null;
            }
            return card[0] != null && ((ImageView) card[0].findViewById(R.id.iv_gift)).getDrawable() != null;
        });
        click(card[0].findViewById(R.id.ll_body));
        waitUntil("the gift's call dialog", () -> ShadowDialog.getLatestDialog() instanceof ChatGiftCallDialog);
        Dialog call = ShadowDialog.getLatestDialog();
        // Content and tips are joined. 00:02:00 is the two minutes the gift carries.
        assertEquals("爱心 剩余时间：00:02:00 ", texts(call.findViewById(R.id.tv_content)) + texts(call.findViewById(R.id.tv_tips)));
        click(call.findViewById(R.id.tv_call));
        follow(counselor, TRTCAudioCallActivity.class);
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string exactly.
     * contentEquals compares against any CharSequence, styled text included. Returns null when
     * nothing matches.
     */
    private static View findText(View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = findText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** T4: a counselor's business card is drawn, saved and sent as a picture. */
    @Test
    public void counselorSendsBusinessCard() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Delivers a message from 40003 to the counselor's account, so a conversation exists for
        // her to open.
        V2TIMManager.deliverMessage("40003", "20006", V2TIMManager.getMessageManager().createTextMessage("老师在吗"));
        ChatActivity chat = chatFromMessages("13800020006", "老师在吗");
        waitUntil("the card offered", () -> chat.findViewById(R.id.ll_card) != null && chat.findViewById(R.id.ll_card).getVisibility() == View.VISIBLE);
        click(chat.findViewById(R.id.ll_card));
        // Two rows: the incoming message and the card sent as a picture, whose summary reads
        // "[图片]".
        waitUntil("the card sent", () -> count(messages(chat)) == 2);
        assertEquals("[图片]", String.valueOf(layout(chat).getMessageLayout().getMessages().get(1).getExtra()));
        // The drawn card is also saved as a PNG under DCIM, named after the counselor and her id.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "DCIM/share_黄磊老师_rs20006.png").exists());
    }

    /** T5, T1: with an accepted voice order the header says 服务中, and 通话 opens the call screen, which hangs up. */
    @Test
    public void callOpensCallScreenAndHangsUp() throws java.io.IOException {
        // A paid order, then its status set to 1 on the server, gives an accepted voice order, so
        // the header shows in-service.
        OrderBilling.payOrder(server, "40302");
        AppTestSupport.call("13800020007", "623ab9c77d89b", "aid", "40302", "status", "1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        ChatActivity chat = chatFromPage(USER, "20007");
        waitUntil("the counselor in service", () -> "服务中".equals(text(chat, R.id.tv_status)));
        // Taps the call icon until a popup is showing with the voice-call item. The last popup
        // Robolectric recorded is the one checked.
        waitUntil("the call choices", () -> {
            click(chat.findViewById(R.id.iv_call));
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing() && popup.getContentView().findViewById(R.id.ll_voice_call) != null;
        });
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_voice_call));
        TRTCAudioCallActivity call = follow(chat, TRTCAudioCallActivity.class);
        waitUntil("the callee's name", () -> texts(call.getWindow().getDecorView()).contains("周婷老师"));
        // The hang-up button is found by its label, and the call screen must be finishing right
        // after.
        click(findText(call.getWindow().getDecorView(), "挂断"));
        assertTrue(call.isFinishing());
    }

    /** T6: pin, do-not-disturb and block stick; unblocking clears the block. */
    @Test
    public void settingsStick() {
        ChatActivity chat = chatFromPage("13840000003", "20008");
        click(chat.findViewById(R.id.iv_right));
        ChatSettingActivity settings = follow(chat, ChatSettingActivity.class);
        // Each switch is marked pressed around its click, so the click looks like a user's touch
        // rather than a programmatic change.
        for (int id : new int[]{R.id.switch_top, R.id.switch_disturb, R.id.switch_block}) {
            View s = settings.findViewById(id);
            s.setPressed(true);
            click(s);
            s.setPressed(false);
        }
        // The block toast confirms the last switch took effect. Idling flushes main-thread work
        // before the server and pin state are checked.
        waitForToast("拉黑成功");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(blocked("40003", "20008"));
        assertTrue(ConversationManagerKit.getInstance().isTopConversation("20008"));
        // A new settings screen reads the values back. Do-not-disturb and block load
        // asynchronously, while pin is already set.
        ChatSettingActivity again = open(ChatSettingActivity.class, new Intent().putExtra("chatId", "20008"));
        waitUntil("do-not-disturb read back", () -> ((android.widget.Checkable) again.findViewById(R.id.switch_disturb)).isChecked());
        waitUntil("the block read back", () -> ((android.widget.Checkable) again.findViewById(R.id.switch_block)).isChecked());
        assertTrue(((android.widget.Checkable) again.findViewById(R.id.switch_top)).isChecked());

        View block = again.findViewById(R.id.switch_block);
        block.setPressed(true);
        click(block);
        waitForToast("移除成功");
        assertFalse(blocked("40003", "20008"));
        ChatSettingActivity unblocked = open(ChatSettingActivity.class, new Intent().putExtra("chatId", "20008"));
        // Settling before the check lets the reopened screen finish loading its block state.
        AppTestSupport.settle();
        assertFalse(((android.widget.Checkable) unblocked.findViewById(R.id.switch_block)).isChecked());
    }

    /** T6: do-not-disturb silences the peer, whose messages still arrive. */
    @Test
    public void doNotDisturbStillReceives() {
        ChatActivity chat = chatFromPage(USER, "20008");
        click(chat.findViewById(R.id.iv_right));
        // Turns on do-not-disturb for this peer, then has the peer send a message. It must still
        // appear in the open chat.
        View disturb = follow(chat, ChatSettingActivity.class).findViewById(R.id.switch_disturb);
        disturb.setPressed(true);
        click(disturb);
        disturb.setPressed(false);
        AppTestSupport.settle();
        V2TIMManager.deliverMessage("20008", USER_ID, V2TIMManager.getMessageManager().createTextMessage("明天见"));
        waitUntil("the message shown", () -> lastMessage(chat).contains("明天见"));
    }

    /**
     * Counts the free messages the user has used with this counselor, from the server's text_quota
     * row for the pair. Returns 0 when there is no row yet.
     */
    private int freeUsed(String user, String counselor) {
        JSONArray rows = ChatRecords.table(server, "text_quota");
        for (int i = 0; i < rows.size(); i++) {
            if (user.equals(rows.getJSONObject(i).getString("user_id")) && counselor.equals(rows.getJSONObject(i).getString("counselor_id"))) {
                return rows.getJSONObject(i).getIntValue("count");
            }
        }
        return 0;
    }

    /**
     * True when the server's blacklist has a row with this user blocking the other.
     */
    private boolean blocked(String user, String other) {
        JSONArray rows = ChatRecords.table(server, "blacklist");
        for (int i = 0; i < rows.size(); i++) {
            if (user.equals(rows.getJSONObject(i).getString("user_id")) && other.equals(rows.getJSONObject(i).getString("black_user_id"))) {
                return true;
            }
        }
        return false;
    }

    /** T7: in the background a message notifies and opens its chat; a call opens the main screen, which hands it to the call screen. */
    @Test
    public void backgroundMessageAndCallNotify() {
        logIn(USER);
        // Pausing the home screen puts the app in the background before anything is delivered.
        ActivityController<MainActivity> home = controller(MainActivity.class, null);
        home.pause();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Keeps the previous notification object, so the wait below can detect a new one by
        // reference.
        Notification before = notification();
        V2TIMManager.deliverMessage("20009", USER_ID, V2TIMManager.getMessageManager().createTextMessage("记得按时休息"));
        waitUntil("the message's notification", () -> notification() != before);
        // The notification's content intent must open the chat with that sender, carried as a
        // ChatInfo extra.
        Intent open = shadowOf(notification().contentIntent).getSavedIntent();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("20009", ((ChatInfo) open.getSerializableExtra("chatInfo")).getId());

        CallModel call = new CallModel();
        call.callId = "c1";
        call.callType = CallModel.CALL_TYPE_AUDIO;
        // A dialing audio call from the same sender. Its notification opens MainActivity instead,
        // and MainActivity then starts the audio call screen.
        V2TIMManager.deliverMessage("20009", USER_ID, call.toMessage(CallModel.VIDEO_CALL_ACTION_DIALING));
        waitUntil("the call notification", () -> MainActivity.class.getName().equals(shadowOf(notification().contentIntent).getSavedIntent().getComponent().getClassName()));
        MainActivity fromCall = open(MainActivity.class, shadowOf(notification().contentIntent).getSavedIntent());
        assertEquals(TRTCAudioCallActivity.class.getName(), nextStarted(fromCall).getComponent().getClassName());
        // Resumes the paused controller so the test ends with the home screen in a normal state.
        home.resume();
    }

    /** The notification last raised. */
    private static Notification notification() {
        // The last notification MessageNotification built, read straight from its singleton.
        return MessageNotification.getInstance().notification;
    }
}

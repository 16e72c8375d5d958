/*
 * Robolectric tests of the message tab of a logged-in user and of each screen its entries open.
 * The tests use ChatTestBase's logIn, click, follow, row, texts and count. They log in, tap a tab
 * entry, and use follow to open the screen the tap started. Server answers arrive asynchronously,
 * so the tests wait with waitUntil, then check rows, badges and the extras of the next started
 * intent. Messages from another user are pushed with V2TIMManager.deliverMessage before logging
 * in, so the conversation list already has them when the tab loads. One test holds the lock on the
 * server while a notices screen is built, backed out of and destroyed, then checks the tab still
 * opens that screen again.
 */
package com.ixvera.HappyYouth.ui.message;

import static com.ixvera.HappyYouth.AppTestSupport.nextStarted;
import static com.ixvera.HappyYouth.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.HappyYouth.AppTestSupport;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.tencent.uikit.modules.chat.base.ChatInfo;
import com.ixvera.HappyYouth.tencent.uikit.modules.conversation.ConversationLayout;
import com.ixvera.HappyYouth.tencent.uikit.modules.conversation.ConversationManagerKit;
import com.ixvera.HappyYouth.ui.MainActivity;
import com.ixvera.HappyYouth.ui.chat.ChatActivity;
import com.ixvera.HappyYouth.ui.chat.ChatTestBase;
import com.ixvera.HappyYouth.ui.home.activity.HomeConsultDetailActivity;
import com.ixvera.HappyYouth.ui.message.activity.BrowsingRecordsActivity;
import com.ixvera.HappyYouth.ui.message.activity.MessageOrderActivity;
import com.ixvera.HappyYouth.ui.message.activity.MessageOtherActivity;
import com.ixvera.HappyYouth.ui.message.activity.MessagePingActivity;
import com.ixvera.HappyYouth.ui.message.activity.MessagePlatformActivity;
import com.ixvera.HappyYouth.ui.message.activity.MessagePlatformDetailActivity;
import com.ixvera.HappyYouth.ui.message.activity.MessagePraiseActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MineOrderDetailActivity;
import com.ixvera.HappyYouth.ui.sns.activity.HomeUserMainActivity;
import com.ixvera.HappyYouth.ui.sns.activity.SnsDetailActivity;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * G1–G7: the 消息 tab of a logged-in user and the screens it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest extends ChatTestBase {

    /**
     * Every test reaches the tab this way: log in through the base, then tap the message tab on
     * the main screen it returns.
     */
    private MainActivity messageTab(String mobile) {
        MainActivity main = logIn(mobile);
        click(main.findViewById(R.id.tv_tab_message));
        return main;
    }

    /**
     * The message screens opened here share the list id rv_list.
     */
    private static RecyclerView list(android.app.Activity a) {
        return a.findViewById(R.id.rv_list);
    }

    /** G1: the counts the stand-in reports; another user's message as a conversation, opened, pinned, deleted. */
    @Test
    public void tabShowsCountsAndConversations() {
        // The message is delivered before login, so the conversation is already there when the
        // list first loads.
        V2TIMManager.deliverMessage("20003", "40003", V2TIMManager.getMessageManager().createTextMessage("明天下午有空吗？"));
        MainActivity main = messageTab("13840000003");
        // Waits on the platform badge, then reads the other badges without waiting, on the
        // assumption that they have been filled by then.
        waitUntil("badges", () -> "12".equals(text(main, R.id.tv_msg_num_platform)));
        assertEquals("1", text(main, R.id.tv_msg_num_order));
        assertEquals("1", text(main, R.id.tv_msg_num_ping));
        assertEquals("1", text(main, R.id.tv_msg_num_praise));
        // The browsing-record entry stays hidden for this ordinary account; the counselor test
        // shows it visible.
        assertEquals(View.GONE, main.findViewById(R.id.ll_browsing_record).getVisibility());

        ConversationLayout conversations = main.findViewById(R.id.conversation_layout);
        RecyclerView rows = conversations.getConversationList();
        // Row 0 is checked only once the delivered text shows, because the list loads after the
        // tab opens.
        waitUntil("the conversation", () -> texts(row(rows, 0)).contains("明天下午有空吗？"));
        assertTrue(texts(row(rows, 0)).contains("陈晨老师"));
        click(row(rows, 0));
        Intent chat = nextStarted(main);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is opened with a ChatInfo serialized under "chatInfo", whose id is the other
        // user's id.
        assertEquals("20003", ((ChatInfo) chat.getSerializableExtra("chatInfo")).getId());

        // Menu entry 0 pins the conversation, and entry 1 then deletes it.
        choose(row(rows, 0), 0);
        assertTrue(ConversationManagerKit.getInstance().isTopConversation("20003"));
        choose(row(rows, 0), 1);
        // After the delete, either the list is empty or another conversation has taken row 0; both
        // count as gone.
        waitUntil("the deleted conversation gone", () -> count(rows) == 0 || !texts(row(rows, 0)).contains("陈晨老师"));
    }

    /** A long press on the row, then the menu's entry at that position. */
    private static void choose(View row, int entry) {
        // A long press shows the row's menu as a popup window, which the shadow application
        // records as its latest popup.
        row.performLongClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView menu = popup.getContentView().findViewById(R.id.pop_menu_list);
        // The item view is built from the adapter for the click, and the position doubles as the
        // item id.
        menu.performItemClick(menu.getAdapter().getView(entry, null, menu), entry, entry);
    }

    /** G2: the notices page by ten, and a notice shows its HTML text. */
    @Test
    public void platformNoticesPageAndOpen() {
        // The tap returns the main screen, and follow opens the notices screen that the tap
        // started.
        MessagePlatformActivity notices = follow(click(messageTab(USER), R.id.ll_msg_platform), MessagePlatformActivity.class);
        // The first answer holds ten rows. Loading more brings the list to twelve, so the second
        // page holds two.
        waitUntil("first page", () -> count(list(notices)) == 10);
        ((SmartRefreshLayout) notices.findViewById(R.id.refresh_layout)).autoLoadMore();
        waitUntil("second page", () -> count(list(notices)) == 12);
        // Row 0 must open the notice titled issue 12, so the list puts the highest issue first.
        click(row(list(notices), 0));
        MessagePlatformDetailActivity detail = follow(notices, MessagePlatformDetailActivity.class);
        waitUntil("the notice's text", () -> text(detail, R.id.tv_msg_content).contains("请文明交流"));
        assertEquals("平台公告第12期", text(detail, R.id.tv_msg_title));
    }

    /** G2: backed out of before its answer comes (the stand-in held), the notices screen takes none. */
    @Test
    public void platformNoticesLeftBeforeTheirAnswer() {
        MainActivity main = click(messageTab(USER), R.id.ll_msg_platform);
        synchronized (server) {
            // Builds the notices screen from the intent main started and takes it through create,
            // start and resume while the lock is held.
            ActivityController<MessagePlatformActivity> notices = Robolectric.buildActivity(MessagePlatformActivity.class, nextStarted(main)).setup();
            click(notices.get().findViewById(R.id.iv_back));
            // The screen is destroyed before the lock is released, so any answer can only come
            // after it is gone.
            notices.pause().stop().destroy();
        }
        // Lets what was held back run. The test passes if nothing fails then and the same entry
        // still starts the notices screen.
        AppTestSupport.settle();
        click(main, R.id.ll_msg_platform);
        assertEquals(MessagePlatformActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    /** G1: a chat read from its row clears the row's unread count. */
    @Test
    public void readChatClearsItsCount() {
        // USER_ID comes from the base and is the id of the USER account, so the message lands in
        // that account's list.
        V2TIMManager.deliverMessage("20010", USER_ID, V2TIMManager.getMessageManager().createTextMessage("周末有空吗？"));
        MainActivity main = messageTab(USER);
        RecyclerView rows = ((ConversationLayout) main.findViewById(R.id.conversation_layout)).getConversationList();
        // The pattern matches the sender's name and the message, anything between, then an unread
        // count of 1 at the end.
        waitUntil("the unread message", () -> texts(row(rows, 0)).matches("孙悦老师 周末有空吗？ .* 1 "));
        click(row(rows, 0));
        follow(main, ChatActivity.class);
        // Opening the chat is what clears the count. The row in the list behind it changes to 0
        // without the tab being reopened.
        waitUntil("no unread count", () -> texts(row(rows, 0)).matches("孙悦老师 .* 0 "));
    }

    /** G3: an order message opens that order (other tests' payments add their own messages). */
    @Test
    public void orderMessageOpensTheOrder() {
        MessageOrderActivity orders = follow(click(messageTab(USER), R.id.ll_msg_order), MessageOrderActivity.class);
        waitUntil("the order message", () -> count(list(orders)) > 0);
        // Index of the first row mentioning payment due; other tests' payments can add order
        // messages ahead of it.
        int seeded = 0;
        while (!texts(row(list(orders), seeded)).contains("待支付")) {
            // Walks the rows until one mentions payment due; the assertion fails once the index
            // reaches the row count.
            assertTrue("no order message says 待支付", ++seeded < count(list(orders)));
        }
        click(row(list(orders), seeded));
        Intent order = nextStarted(orders);
        assertEquals(MineOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        // The order detail is opened with the order id under "index".
        assertEquals("40301", order.getStringExtra("index"));
    }

    /** G4: the other messages list. */
    @Test
    public void otherMessagesList() {
        MessageOtherActivity other = follow(click(messageTab(USER), R.id.ll_other_msg), MessageOtherActivity.class);
        // Both checks sit in one wait because the list can show rows before the expected message
        // is among them.
        waitUntil("the other message", () -> count(list(other)) > 0 && texts(row(list(other), 0)).contains("您的资料已更新。"));
    }

    /** G5: comment and like notices open their post; an avatar opens its user's page. */
    @Test
    public void commentAndLikeOpenThePost() {
        MainActivity main = messageTab(USER);
        MessagePingActivity ping = follow(click(main, R.id.ll_msg_ping), MessagePingActivity.class);
        waitUntil("the comment", () -> texts(row(list(ping), 0)).contains("写得真好"));
        click(row(list(ping), 0));
        Intent post = nextStarted(ping);
        // A comment notice opens its post, with the post id under "index".
        assertEquals(SnsDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("40701", post.getStringExtra("index"));
        // Waits until the list holds exactly one row again before tapping its avatar.
        waitUntil("the comment again", () -> count(list(ping)) == 1);
        // The avatar opens the commenter's page with that user's id under "user_id".
        click(row(list(ping), 0).findViewById(R.id.iv_header));
        assertEquals("20001", nextStarted(ping).getStringExtra("user_id"));

        // The same main screen is reused, so the like list is reached without logging in again.
        MessagePraiseActivity praise = follow(click(main, R.id.ll_msg_praise), MessagePraiseActivity.class);
        waitUntil("the like", () -> count(list(praise)) == 1);
        click(row(list(praise), 0));
        assertEquals("40701", nextStarted(praise).getStringExtra("index"));
        click(row(list(praise), 0).findViewById(R.id.iv_header));
        Intent user = nextStarted(praise);
        assertEquals(HomeUserMainActivity.class.getName(), user.getComponent().getClassName());
        // The liker's avatar opens HomeUserMainActivity with that user's id.
        assertEquals("20002", user.getStringExtra("user_id"));
    }

    /** G6: a counselor sees who browsed them. */
    @Test
    public void counselorSeesWhoBrowsed() {
        MainActivity main = messageTab(COUNSELOR);
        // For a counselor account the browsing-record entry is shown, unlike for an ordinary user.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_browsing_record).getVisibility());
        BrowsingRecordsActivity records = follow(click(main, R.id.ll_browsing_record), BrowsingRecordsActivity.class);
        RecyclerView rows = records.findViewById(R.id.recyclerView);
        // The seeded records for this counselor hold two visitors.
        waitUntil("the visitors", () -> count(rows) == 2);
        assertTrue(texts(row(rows, 0)).contains("小周"));
    }

    /** G6: opening a counselor's page lists the visitor under that counselor's 谁看过我, the day's newest first. */
    @Test
    public void openingAPageListsTheVisitor() {
        // Two accounts visit the same counselor page in turn, USER first. The later visitor is
        // expected in row 0.
        for (String visitor : new String[]{USER, "13840000003"}) {
            MainActivity main = logIn(visitor);
            HomeConsultDetailActivity page = open(HomeConsultDetailActivity.class,
                    new Intent(main, HomeConsultDetailActivity.class).putExtra("index", "20015"));
            // A filled name shows the page's answer arrived, which is when the visit is known to
            // be recorded.
            waitUntil("the counselor's page", () -> text(page, R.id.tv_user_name).length() > 0);
        }
        // Logs in as the counselor's own account to read who visited.
        BrowsingRecordsActivity records = follow(click(messageTab("13800020015"), R.id.ll_browsing_record), BrowsingRecordsActivity.class);
        RecyclerView rows = records.findViewById(R.id.recyclerView);
        waitUntil("the visitors", () -> count(rows) > 1 && texts(row(rows, 0)).contains("小吴") && texts(row(rows, 1)).contains("小周"));
    }

    /** G7: customer service opens with the user's name. */
    @Test
    public void customerServiceOpensWithTheUser() {
        MQConversationActivity service = follow(click(messageTab(USER), R.id.ll_mei_qia), MQConversationActivity.class);
        // The customer-service screen is expected to show the user's nickname first, in the view
        // with id text1.
        assertTrue(text(service, android.R.id.text1).startsWith("小周"));
    }

    /**
     * Returns the activity it tapped so a tap can be passed straight to follow.
     */
    private static <T extends android.app.Activity> T click(T a, int id) {
        click(a.findViewById(id));
        return a;
    }
}

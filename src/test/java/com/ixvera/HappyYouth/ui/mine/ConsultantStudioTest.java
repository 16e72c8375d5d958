/*
 * Drives the counselor's studio screens through Robolectric against a server. One test fills the
 * two-step creation form, including rejected input and pictures sent through the picker, then
 * searches for the new studio by name. Another has two counselors apply to a seeded studio, lets
 * its owner accept them, rename the studio and remove one member, then lets the other member
 * leave. The last test goes from a home banner to a ranked studio and a member's detail. search
 * and picture wrap the keyboard search action and the picker handshake, and applyToStudio closes
 * all screens at its end so the next step starts from a fresh mine tab.
 */
package com.ixvera.HappyYouth.ui.mine;

import static com.ixvera.HappyYouth.AppTestSupport.waitUntil;
import static com.ixvera.HappyYouth.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.home.activity.HomeConsultDetailActivity;
import com.ixvera.HappyYouth.ui.home.activity.HomeHotStudioActivity;
import com.ixvera.HappyYouth.ui.home.activity.HomeStudioActivity;
import com.ixvera.HappyYouth.ui.mine.activity_consultant.CreateStudioActivity;
import com.ixvera.HappyYouth.ui.mine.activity_consultant.CreateStudioNextActivity;
import com.ixvera.HappyYouth.ui.mine.activity_consultant.MyStudioCreateActivity;
import com.ixvera.HappyYouth.ui.mine.activity_consultant.StudioApplyListActivity;
import com.ixvera.HappyYouth.ui.mine.activity_consultant.StudioEditNameActivity;
import com.ixvera.HappyYouth.ui.mine.activity_consultant.StudioMemberActivity;
import com.ixvera.HappyYouth.ui.mine.activity_consultant.StudioMsgActivity;
import com.ixvera.HappyYouth.ui.mine.activity_consultant.StudioSearchActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.CounselorSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import stubs.server.OrderBilling;

/**
 * St1-St3: counselors create, find, join, manage and leave studios, against stubs/server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ConsultantStudioTest extends ConsultTestBase {

    /** The search key of the keyboard, typed in the focused search field. */
    private static void search(Activity activity) {
        EditText field = activity.findViewById(R.id.et_search);
        // Focus goes to the field first, as when a person types there, and onEditorAction then
        // passes IME_ACTION_SEARCH to the field's action listener.
        shadowOf(activity).setCurrentFocus(field);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Taps a view that opens the picture picker and picks a picture. */
    private void picture(Activity activity, android.view.View opener) throws IOException {
        // A tap while the last picture still uploads opens nothing; the person taps again.
        waitUntil("the picker", () -> {
            // Every attempt taps again, and success is judged by whether an activity start was
            // queued, not by the tap itself.
            click(opener);
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        // Runs only after the wait has seen a started activity, so there is a picker to answer.
        pickPicture(activity);
    }

    @Test
    public void studioIsCreatedWithPicturesAndName() throws IOException {
        mineTab(ZHOU);
        MyStudioCreateActivity studios = entry(R.id.recyclerView_business, "创建工作室", MyStudioCreateActivity.class);
        click(studios, R.id.tv_create_studio);
        CreateStudioActivity form = follow(studios, CreateStudioActivity.class);
        type(form, R.id.et_name, "周宁");
        type(form, R.id.et_id_card, "110105194912310021");
        // At this tap the contact, email, city and pictures are still empty, yet the toast names
        // the ID number, so the form checks its format ahead of those fields.
        click(form, R.id.tv_next);
        assertEquals("身份证号格式有误", ShadowToast.getTextOfLatestToast());
        // Only the last character changes, to X, and the form then accepts the number.
        type(form, R.id.et_id_card, "11010519491231002X");
        type(form, R.id.et_contact_type, ZHOU);
        type(form, R.id.et_email, "zhou@example.com");
        click(form, R.id.ll_location);
        // The city popup is confirmed with its preset choice; the label fills later, hence the
        // wait.
        clickInPopup(R.id.tv_confirm);
        waitUntil("the city", () -> !text(form, R.id.tv_loacation).isEmpty());
        picture(form, form.findViewById(R.id.ll_id_card_positive));
        picture(form, form.findViewById(R.id.ll_id_card_back));
        picture(form, form.findViewById(R.id.iv_xin_li_prove));
        type(form, R.id.et_du_dao_name, "冯远");
        type(form, R.id.et_du_dao_contact_type, "13870000004");
        RecyclerView proofs = form.findViewById(R.id.rv_zi_zhi_prove);
        // Row 0 is the slot tapped, and one picked picture must bring the list to two rows.
        picture(form, row(proofs, 0).findViewById(R.id.pic));
        waitUntil("the proof", () -> count(proofs) == 2);
        RecyclerView agreements = form.findViewById(R.id.rv_he_zuo_agreement);
        picture(form, row(agreements, 0).findViewById(R.id.pic));
        waitUntil("the agreement", () -> count(agreements) == 2);
        screenshot(form, "consult-studio-create.png");
        click(form, R.id.tv_next);
        CreateStudioNextActivity next = follow(form, CreateStudioNextActivity.class);
        click(next, R.id.tv_upload);
        // The second step refuses to upload until a studio name is typed, while the logo is still
        // empty.
        assertEquals("请输入工作室名称", ShadowToast.getTextOfLatestToast());
        type(next, R.id.et_studio_name, "周宁心理工作室");
        android.widget.ImageView logo = next.findViewById(R.id.iv_studio_logo);
        // The placeholder drawable is kept so the wait below can tell by reference when the chosen
        // logo replaces it.
        android.graphics.drawable.Drawable placeholder = logo.getDrawable();
        // The logo opens a popup first; both taps repeat until the picker actually starts, as in
        // picture.
        waitUntil("the picker", () -> {
            click(logo);
            clickInPopup(R.id.tv_select_picture);
            return shadowOf(next).peekNextStartedActivity() != null;
        });
        pickPicture(next);
        waitUntil("the logo", () -> logo.getDrawable() != placeholder);
        click(next, R.id.tv_upload);
        // Reaching the success screen shows the creation was accepted.
        follow(next, CounselorSuccessActivity.class);

        // Back on the studio screen kept from before, its search icon is used to look the new
        // studio up by name.
        click(studios, R.id.iv_right);
        StudioSearchActivity search = follow(studios, StudioSearchActivity.class);
        type(search, R.id.et_search, "周宁");
        search(search);
        RecyclerView found = search.findViewById(R.id.recyclerView);
        // Exactly one studio must match the name typed.
        waitUntil("the new studio", () -> count(found) == 1);
        assertEquals("周宁心理工作室", text(row(found, 0), R.id.tv_studio_name));
    }

    /** A counselor finds the seeded studio by its number and applies to join it. */
    private void applyToStudio(String mobile) {
        mineTab(mobile);
        MyStudioCreateActivity studios = entry(R.id.recyclerView_business, "创建工作室", MyStudioCreateActivity.class);
        click(studios, R.id.iv_right);
        StudioSearchActivity search = follow(studios, StudioSearchActivity.class);
        type(search, R.id.et_search, "S77001");
        search(search);
        RecyclerView found = search.findViewById(R.id.recyclerView);
        waitUntil("the studio", () -> count(found) == 1);
        // The apply button asks first, and tv_agree on the latest dialog confirms.
        click(row(found, 0).findViewById(R.id.tv_apply_join));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree));
        // The success tip is another dialog; the wait checks that its title view exists before
        // reading it, since the confirm dialog can still be the latest.
        waitUntil("the tip", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.fw_tv_title) != null
                && "加入申请已提交！".equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.fw_tv_title)));
        // Closing every screen ends this counselor's session, so the next call starts with no
        // screen open.
        closeScreens();
    }

    @Test
    public void membersJoinAreManagedAndLeave() throws IOException {
        // 郑欣 ends an order before she joins: it earns the studio nothing.
        String aid = call(USER, "62344193ba79b", "counselor_id", "70003", "type", "1", "time_id", "23001", "combo_status", "0").getJSONObject("data").getString("aid");
        // The order is paid before the two calls on it, so it can be finished before its counselor
        // joins any studio.
        OrderBilling.payOrder(server, aid);
        call(ZHENG, "623ab9c77d89b", "aid", aid, "status", "1");
        call(ZHENG, "628eebea4b178", "aid", aid);
        // The two counselors apply in this order, and row 0 of the application list is expected to
        // be the first applicant.
        applyToStudio(WU);
        applyToStudio(ZHENG);

        mineTab(QIN);
        StudioMsgActivity studio = entry(R.id.recyclerView_business, "我的工作室", StudioMsgActivity.class);
        waitForText(studio.getWindow().getDecorView(), R.id.tv_studio_name, "秦川心理工作室");
        click(studio, R.id.iv_right);
        clickInPopup(R.id.rl_apply_list);
        StudioApplyListActivity applies = follow(studio, StudioApplyListActivity.class);
        RecyclerView rows = applies.findViewById(R.id.recyclerView);
        waitUntil("the applications", () -> count(rows) == 2);
        assertEquals("吴越老师", text(row(rows, 0), R.id.tv_user_name));
        for (int i = 0; i < 2; i++) {
            // at is a per-pass copy because the lambda needs an effectively final index.
            int at = i;
            click(row(rows, at).findViewById(R.id.tv_studio_agree));
            // A hidden agree button is the sign that the row was handled.
            waitUntil("agreed", () -> row(rows, at).findViewById(R.id.tv_studio_agree).getVisibility() != android.view.View.VISIBLE);
        }

        click(studio, R.id.iv_right);
        clickInPopup(R.id.tv_edit_studio_name);
        // nextStarted gives the intent the studio screen started; Robolectric does not start it,
        // so it is opened by hand here and answered later with receiveResult.
        Intent asked = nextStarted(studio);
        StudioEditNameActivity rename = open(StudioEditNameActivity.class, asked);
        click(rename, R.id.tv_right);
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        type(rename, R.id.et_name, "秦川心理成长工作室");
        click(rename, R.id.tv_right);
        // Passes the rename screen's result back to the studio screen, after which the studio
        // screen shows the new name.
        shadowOf(studio).receiveResult(asked, Activity.RESULT_OK, shadowOf(rename).getResultIntent());
        waitForText(studio.getWindow().getDecorView(), R.id.tv_studio_name, "秦川心理成长工作室");
        RecyclerView members = studio.findViewById(R.id.recyclerView);
        waitUntil("three members", () -> count(members) == 3);
        screenshot(studio, "consult-studio.png");
        // Row 2 is the later applicant, whose member page must show 0元 for the order finished
        // before joining.
        click(row(members, 2));
        StudioMemberActivity member = follow(studio, StudioMemberActivity.class);
        waitForText(member.getWindow().getDecorView(), R.id.tv_user_name, "郑欣");
        assertEquals("0元", text(member.getWindow().getDecorView(), R.id.tv_money));
        assertEquals("吴越老师", text(row(members, 1), R.id.tv_user_name));
        // Row 1 is removed through its more menu, where tv_tips is the removal item, and the list
        // drops to two.
        click(row(members, 1).findViewById(R.id.iv_more_op));
        clickInPopup(R.id.tv_tips);
        waitUntil("the member removed", () -> count(members) == 2);
        closeScreens();

        mineTab(ZHENG);
        StudioMsgActivity joined = entry(R.id.recyclerView_business, "我的工作室", StudioMsgActivity.class);
        waitForText(joined.getWindow().getDecorView(), R.id.tv_studio_name, "秦川心理成长工作室");
        click(joined, R.id.iv_right);
        clickInPopup(R.id.tv_tips);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree));
        // After leaving, the member is sent back to the studio-creation screen.
        follow(joined, MyStudioCreateActivity.class);
        // Studio 77001's member list ends with one entry, since both accepted members are gone:
        // one removed, one left.
        assertEquals(1, call(ZHENG, "62305dd834c34", "id", "77001").getJSONObject("data").getJSONArray("user").size());
    }

    @Test
    public void hotStudiosLeadToAStudioAndItsCounselors() {
        logIn(USER);
        android.view.View banner = main.findViewById(R.id.iv_banner_studio_rank);
        // The banner lies on the home tab; isShown becomes true only once it is attached and
        // visible.
        waitUntil("the home tab", banner::isShown);
        click(banner);
        HomeHotStudioActivity hot = follow(main, HomeHotStudioActivity.class);
        RecyclerView studios = hot.findViewById(R.id.recyclerView);
        int[] at = {-1};
        waitUntil("the studio", () -> {
            for (int i = 0; i < count(studios); i++) {
                // The scan covers all rows and keeps the last match; at stays -1 until the name
                // appears.
                at[0] = "冯远督导工作室".equals(text(row(studios, i), R.id.tv_studio_name)) ? i : at[0];
            }
            return at[0] >= 0;
        });
        screenshot(hot, "consult-hot-studios.png");
        click(row(studios, at[0]));
        HomeStudioActivity studio = follow(hot, HomeStudioActivity.class);
        // The studio ID S77002 on the page confirms that the tapped row was the expected studio.
        waitForText(studio.getWindow().getDecorView(), R.id.tv_studio_id, "工作室ID：S77002");
        RecyclerView members = studio.findViewById(R.id.recyclerView);
        waitUntil("the members", () -> count(members) == 1);
        screenshot(studio, "consult-home-studio.png");
        click(row(members, 0));
        // The detail receives the counselor id 70004 as a string extra named index.
        assertEquals("70004", follow(studio, HomeConsultDetailActivity.class).getIntent().getStringExtra("index"));
    }
}

/*
 * Robolectric tests of a counselor's mine tab and the profile, fee, review and supervision screens
 * it opens, against the stub server. They run with native graphics on a fixed 360x640 dp xhdpi
 * screen, so the screenshots they take share one size. A test logs in a seeded counselor with
 * mineTab and reaches a screen with entry, follow or a tap. It changes data only through that
 * screen's controls. It then checks the result in a toast, in a list kept open behind, on the
 * screen opened again, or on the counselor's public page seen by an ordinary user. Some tests
 * first change server state with OrderBilling.payOrder and call, which act as another client of
 * the same accounts. Each seeded account is used for more than one test, so the expected counts
 * assume the seed state.
 */
package com.ixvera.HappyYouth.ui.mine;

import static com.ixvera.HappyYouth.AppTestSupport.nextStarted;
import static com.ixvera.HappyYouth.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.chat.ChatActivity;
import com.ixvera.HappyYouth.ui.home.activity.HomeConsultDetailActivity;
import com.ixvera.HappyYouth.ui.mine.activity_consultant.ConsultInfoActivity;
import com.ixvera.HappyYouth.ui.mine.activity_consultant.ConsultInfoChangeActivity;
import com.ixvera.HappyYouth.ui.mine.activity_consultant.ConsultingEditActivity;
import com.ixvera.HappyYouth.ui.mine.activity_consultant.ConsultingManagementActivity;
import com.ixvera.HappyYouth.ui.mine.activity_consultant.ExpertiseAreasActivity;
import com.ixvera.HappyYouth.ui.mine.activity_consultant.GoodTherapyActivity;
import com.ixvera.HappyYouth.ui.mine.activity_consultant.PriceChangeRecordActivity;
import com.ixvera.HappyYouth.ui.mine.activity_consultant.ProfessionAddSuccessActivity;
import com.ixvera.HappyYouth.ui.mine.activity_consultant.ProfessionQualificationAddActivity;
import com.ixvera.HappyYouth.ui.mine.activity_consultant.ProfessionalQualificationActivity;
import com.ixvera.HappyYouth.ui.mine.activity_consultant.ServicePingActivity;
import com.ixvera.HappyYouth.ui.mine.activity_consultant.SupervisionTrainingActivity;
import com.ixvera.HappyYouth.ui.mine.activity_consultant.TrainingExperienceActivity;
import com.ixvera.HappyYouth.ui.mine.activity_consultant.TrainingExperienceAddActivity;
import com.ixvera.HappyYouth.widget.FlowLayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.OrderBilling;

/**
 * E1-E12: the 我的 tab of a counselor and the profile screens it opens, against stubs/server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ConsultantMineTest extends ConsultTestBase {

    /** Picks the proof picture and waits until its upload shows in place of the placeholder. */
    private void uploadProof(android.app.Activity form) throws java.io.IOException {
        // Keeps the image shown before the pick, so a change can be told by object identity alone.
        android.widget.ImageView proof = form.findViewById(R.id.iv_cer);
        android.graphics.drawable.Drawable placeholder = proof.getDrawable();
        click(proof);
        // The tap on the proof opens a popup; choosing the picture option starts a pick that
        // pickPicture answers for the form.
        clickInPopup(R.id.tv_select_picture);
        pickPicture(form);
        // Any new drawable counts as the upload, because only the reference is compared.
        waitUntil("the upload", () -> proof.getDrawable() != placeholder);
    }

    @Test
    public void tabShowsRoleBadgesAndStats() throws java.io.IOException {
        // 秦川's seeded orders: 76001 stays unpaid, 76002 is paid, 76003 paid and done (one more
        // order and 30 minutes beside the seeded 24 and 1200), 76004 paid with a refund asked.
        for (String aid : new String[]{"76002", "76003", "76004"}) {
            // Pays the three orders on the server directly, not through a screen.
            OrderBilling.payOrder(server, aid);
        }
        // The next three calls act on orders 76003 and 76004 as the counselor and as the user, so
        // the tab opens with the states the seeded comment lists.
        call(QIN, "623ab9c77d89b", "aid", "76003", "status", "1");
        call(QIN, "628eebea4b178", "aid", "76003");
        // The refund request for 76004 carries a reason id and text and an empty image.
        call(USER, "62399b0c2bd31", "aid", "76004", "reason_id", "60011", "content", "临时有事", "img", "");
        View tab = mineTab(QIN);
        // 25 is the seeded 24 plus the one order taken to done.
        waitForText(tab, R.id.tv_order_number, "25");
        assertEquals("秦川老师", text(tab, R.id.tv_user_name));
        assertEquals("心理师", text(tab, R.id.tv_role));
        // 1230 minutes is the seeded 1200 plus the 30 of the done order.
        assertEquals("1230", text(tab, R.id.tv_service_time));
        // Waits once more because the order counts can fill after the figures above. The following
        // checks expect one unpaid order and one refund request, matching 76001 and 76004.
        waitForText(tab, R.id.tv_consult_wait_pay_num, "1");
        assertEquals("1", text(tab, R.id.tv_consult_wait_deal_num));
        assertEquals("1", text(tab, R.id.tv_consult_refund_num));
        assertEquals("1", text(tab, R.id.tv_order_num));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_consult_refund_num).getVisibility());
        // Saves an image of the main screen with its tab.
        screenshot(main, "consult-mine-tab.png");
    }

    @Test
    public void stateSwitchesToRestingAndBack() {
        View tab = mineTab(WU);
        click(tab.findViewById(R.id.ll_my_order_state));
        // The state row opens a popup. Choosing the no-online option switches the label to
        // resting, and the online option switches it back to accepting orders.
        clickInPopup(R.id.tv_no_online);
        waitForText(tab, R.id.tv_state, "休息中");
        click(tab.findViewById(R.id.ll_my_order_state));
        clickInPopup(R.id.tv_online);
        waitForText(tab, R.id.tv_state, "可接单");
    }

    @Test
    public void shareCardShowsTheCounselor() {
        View tab = mineTab(QIN);
        // Waits until the order count is no longer 0 before opening the card.
        waitUntil("the tab's figures", () -> !"0".equals(text(tab, R.id.tv_order_number)));
        click(tab.findViewById(R.id.ll_share_card));
        // The card is a dialog, read as the latest dialog shown.
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(card.isShowing());
        assertEquals("秦川老师", text(card.getWindow().getDecorView(), R.id.tv_user_name));
    }

    @Test
    public void profileSavesSignatureAndResume() {
        mineTab(ZHENG);
        ConsultInfoActivity info = entry(R.id.recyclerView_data, "基础信息", ConsultInfoActivity.class);
        // From the info screen, tv_change opens the editing screen.
        click(info, R.id.tv_change);
        ConsultInfoChangeActivity change = follow(info, ConsultInfoChangeActivity.class);
        // An empty signature is refused on the spot with a toast asking for one.
        type(change, R.id.et_person_sign, "");
        click(change, R.id.tv_save);
        assertEquals("请输入个人签名", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_person_sign, "温和而坚定");
        type(change, R.id.et_person_brief, "倾听师，陪伴你说出心里话。");
        click(change, R.id.tv_save);
        waitForToast("保存成功");
        screenshot(change, "consult-info-change.png");
        // Resuming main lets the tab reload the profile, which is when the app's stored user info
        // takes the new signature.
        backToMain();
        waitUntil("the new signature", () -> "温和而坚定".equals(AppApplication.getInstance().getUserInfo().idiograph));
        // Reopening the entry shows the saved signature and resume as the server now holds them.
        ConsultInfoActivity again = entry(R.id.recyclerView_data, "基础信息", ConsultInfoActivity.class);
        assertEquals("温和而坚定", text(again, R.id.et_person_sign));
        assertEquals("倾听师，陪伴你说出心里话。", text(again, R.id.et_person_brief));
        screenshot(again, "consult-info.png");

        // Logs in as the ordinary user and opens this counselor's public page, id 70003, to see
        // the saved text from outside.
        logIn(USER);
        HomeConsultDetailActivity page = open(HomeConsultDetailActivity.class, new Intent(main, HomeConsultDetailActivity.class).putExtra("index", "70003"));
        waitForText(page.getWindow().getDecorView(), R.id.tv_sign, "温和而坚定");
        assertEquals("倾听师，陪伴你说出心里话。", text(page, R.id.tv_resume));
    }

    @Test
    public void expertiseAreasAreChosenSavedAndShownAgain() {
        mineTab(ZHOU);
        ExpertiseAreasActivity areas = entry(R.id.recyclerView_data, "擅长领域", ExpertiseAreasActivity.class);
        TagFlowLayout all = areas.findViewById(R.id.fl_all_areas);
        // Eight areas are offered.
        waitUntil("the areas", () -> all.getChildCount() == 8);
        // Tapping the sixth area adds it to the chosen ones. The count of three afterwards means
        // two were chosen before.
        click(all.getChildAt(5).findViewById(R.id.tv_label_name));
        TagFlowLayout mine = areas.findViewById(R.id.fl_search_records);
        assertEquals(3, mine.getChildCount());
        // The title bar's right button saves, and the screen finishes once the save succeeds.
        click(areas, R.id.tv_right);
        waitUntil("saved", areas::isFinishing);
        screenshot(areas, "consult-expertise.png");
        ExpertiseAreasActivity again = entry(R.id.recyclerView_data, "擅长领域", ExpertiseAreasActivity.class);
        TagFlowLayout saved = again.findViewById(R.id.fl_search_records);
        waitUntil("the saved areas", () -> saved.getChildCount() == 3);
        // The added area is shown last among the saved ones.
        assertEquals("睡眠问题", text(saved.getChildAt(2), R.id.tv_label_name));
    }

    @Test
    public void therapySchoolsNeedTwoAndAreSaved() {
        mineTab(ZHENG);
        GoodTherapyActivity schools = entry(R.id.recyclerView_data, "咨询流派", GoodTherapyActivity.class);
        RecyclerView chosen = schools.findViewById(R.id.recyclerView_my);
        waitUntil("the chosen schools", () -> count(chosen) == 2);
        // Removing one of the two chosen schools leaves one, below the minimum of two, so saving
        // is refused with a toast.
        click(row(chosen, 0).findViewById(R.id.iv_deleted));
        assertEquals(1, count(chosen));
        click(schools, R.id.tv_right);
        assertEquals("最少选择2个", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        RecyclerView groups = schools.findViewById(R.id.recyclerView);
        // The third group's own nested list; its second entry is added as a chosen school.
        RecyclerView narrative = row(groups, 2).findViewById(R.id.recyclerView);
        click(row(narrative, 1));
        assertEquals(2, count(chosen));
        click(schools, R.id.tv_right);
        waitUntil("saved", schools::isFinishing);
        GoodTherapyActivity again = entry(R.id.recyclerView_data, "咨询流派", GoodTherapyActivity.class);
        RecyclerView saved = again.findViewById(R.id.recyclerView_my);
        waitUntil("the saved schools", () -> count(saved) == 2);
        // The added school is saved second, after the one kept.
        assertEquals("叙事疗法", text(row(saved, 1), R.id.tv_label_name));
        screenshot(again, "consult-schools.png");
    }

    @Test
    public void qualificationIsAddedAndListed() throws Exception {
        mineTab(WU);
        ProfessionalQualificationActivity list = entry(R.id.recyclerView_data, "从业资质", ProfessionalQualificationActivity.class);
        // The title bar's right button opens the add form.
        click(list, R.id.tv_right);
        ProfessionQualificationAddActivity add = follow(list, ProfessionQualificationAddActivity.class);
        type(add, R.id.et_cer_name, "婚姻家庭咨询师");
        click(add, R.id.tv_save);
        // A name alone is not enough; the form asks for the proof picture before saving.
        assertEquals("请上传资质证明图片", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        uploadProof(add);
        click(add, R.id.tv_save);
        // A saved qualification leads to a success screen.
        follow(add, ProfessionAddSuccessActivity.class);
        // The list screen stays open behind the form and shows the new row without being reopened.
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitUntil("the new qualification", () -> count(rows) == 1);
        assertEquals("婚姻家庭咨询师", text(row(rows, 0), R.id.tv_certification_name));
        screenshot(list, "consult-qualifications.png");
    }

    @Test
    public void trainingIsAddedChangedAndDeleted() throws Exception {
        mineTab(ZHENG);
        TrainingExperienceActivity list = entry(R.id.recyclerView_data, "培训经历", TrainingExperienceActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        click(list.findViewById(R.id.title_bar_right));
        TrainingExperienceAddActivity add = follow(list, TrainingExperienceAddActivity.class);
        type(add, R.id.et_train_experience, "叙事疗法工作坊");
        ((android.widget.TextView) add.findViewById(R.id.tv_train_start_time)).setText("2024-05-01");
        ((android.widget.TextView) add.findViewById(R.id.tv_train_end_time)).setText("2024-03-01");
        // Saving with an end date before the start is refused with a toast.
        click(add, R.id.tv_save);
        assertEquals("开始时间不能早于结束时间", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((android.widget.TextView) add.findViewById(R.id.tv_train_end_time)).setText("2024-06-01");
        uploadProof(add);
        click(add, R.id.tv_save);
        follow(add, ProfessionAddSuccessActivity.class);
        waitUntil("the new entry", () -> count(rows) == 1);
        assertEquals("叙事疗法工作坊", text(row(rows, 0), R.id.tv_train_name));
        // A new entry is listed as under review.
        assertEquals("审核中", text(row(rows, 0), R.id.tv_state));
        screenshot(list, "consult-training.png");

        // Tapping the row opens the same add screen, filled for editing.
        click(row(rows, 0));
        TrainingExperienceAddActivity edit = follow(list, TrainingExperienceAddActivity.class);
        type(edit, R.id.et_train_experience, "叙事疗法进阶工作坊");
        click(edit, R.id.tv_save);
        follow(edit, ProfessionAddSuccessActivity.class);
        // Still one row after the change, so the edit replaces the entry instead of adding one.
        waitUntil("the changed entry", () -> count(rows) == 1 && "叙事疗法进阶工作坊".equals(text(row(rows, 0), R.id.tv_train_name)));

        click(row(rows, 0));
        TrainingExperienceAddActivity delete = follow(list, TrainingExperienceAddActivity.class);
        // Deleting takes the title bar's right button and then the right button of the
        // confirmation dialog.
        click(delete, R.id.tv_right);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.fw_tv_right));
        waitUntil("the entry deleted", () -> count(rows) == 0);
    }

    @Test
    public void newFeeIsSavedAndRecorded() {
        mineTab(ZHOU);
        ConsultingManagementActivity fees = entry(R.id.recyclerView_business, "咨费管理", ConsultingManagementActivity.class);
        RecyclerView rows = fees.findViewById(R.id.recyclerView);
        // Three fee rows are seeded; the third is priced at 5 per minute.
        waitUntil("the fees", () -> count(rows) == 3);
        assertEquals("5元/分钟", text(row(rows, 2), R.id.tv_price));
        click(row(rows, 2).findViewById(R.id.tv_edit_state));
        ConsultingEditActivity edit = follow(fees, ConsultingEditActivity.class);
        // The edit screen starts from the current price, 5.
        waitForText(edit.getWindow().getDecorView(), R.id.et_price, "5");
        waitUntil("the rules", () -> text(edit, R.id.tv_edit_rule).contains("每种咨询的价格在上下限之间按步长调整"));
        // Two taps on the add button raise 5 to 7, one step of 1 each.
        click(edit, R.id.iv_add_num);
        click(edit, R.id.iv_add_num);
        assertEquals("7", ((EditText) edit.findViewById(R.id.et_price)).getText().toString());
        // Submitting asks for confirmation in a dialog; its right button sends the new price.
        click(edit, R.id.tv_submit);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.fw_tv_right));
        waitForToast("保存成功");
        // The fee list behind shows the new price without being reopened.
        waitUntil("the new fee", () -> "7元/分钟".equals(text(row(rows, 2), R.id.tv_price)));
        screenshot(edit, "consult-fee-edit.png");

        PriceChangeRecordActivity records = entry(R.id.recyclerView_business, "改价记录", PriceChangeRecordActivity.class);
        RecyclerView days = records.findViewById(R.id.recyclerView);
        // Price records are grouped by day; this counselor has one day, holding the change just
        // made.
        waitUntil("the record", () -> count(days) == 1);
        RecyclerView changes = row(days, 0).findViewById(R.id.recyclerView);
        // The change shows the consultation type it was made for and its new price of 7.
        assertEquals("视频咨询", text(row(changes, 0), R.id.tv_type_name));
        assertEquals("7元/分钟", text(row(changes, 0), R.id.tv_price_change_money));
        screenshot(records, "consult-price-records.png");
    }

    @Test
    public void feeStaysWithinTheLimits() {
        mineTab(WU);
        ConsultingManagementActivity fees = entry(R.id.recyclerView_business, "咨费管理", ConsultingManagementActivity.class);
        RecyclerView rows = fees.findViewById(R.id.recyclerView);
        waitUntil("the fees", () -> count(rows) == 3);
        // The first row's edit screen starts from a price of 2.
        click(row(rows, 0).findViewById(R.id.tv_edit_state));
        ConsultingEditActivity edit = follow(fees, ConsultingEditActivity.class);
        waitForText(edit.getWindow().getDecorView(), R.id.et_price, "2");
        // The first tap lowers 2 to 1. The second is refused with a toast, and the price stays 1.
        click(edit, R.id.iv_reduce_num);
        click(edit, R.id.iv_reduce_num);
        assertEquals("最低价格不能小于1", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("1", ((EditText) edit.findViewById(R.id.et_price)).getText().toString());
    }

    @Test
    public void reviewsListWhatTheServerHolds() {
        mineTab(ZHOU);
        ServicePingActivity reviews = entry(R.id.recyclerView_business, "服务评价", ServicePingActivity.class);
        RecyclerView rows = reviews.findViewById(R.id.recyclerView);
        // Two seeded reviews. The second is shown under the anonymous name instead of the
        // reviewer's.
        waitUntil("the reviews", () -> count(rows) == 2);
        assertEquals("周老师很专业，帮我理清了思路。", text(row(rows, 0), R.id.tv_content));
        assertEquals("匿名用户", text(row(rows, 1), R.id.tv_name));
        screenshot(reviews, "consult-reviews.png");
    }

    @Test
    public void supervisionListsOnlySupervisors() {
        mineTab(ZHOU);
        SupervisionTrainingActivity supervisors = entry(R.id.recyclerView_business, "督导培训", SupervisionTrainingActivity.class);
        androidx.viewpager.widget.ViewPager pager = supervisors.findViewById(R.id.viewPager);
        // The rows of the pager's first page.
        RecyclerView rows = pager.getChildAt(0).findViewById(R.id.recyclerView);
        waitUntil("the supervisors", () -> count(rows) > 0);
        // Every listed row must carry the supervisor role.
        for (int i = 0; i < count(rows); i++) {
            assertEquals("督导师", text(row(rows, i), R.id.tv_role));
        }
        // Tapping a row opens the supervisor's counselor page.
        click(row(rows, 0));
        assertEquals(HomeConsultDetailActivity.class.getName(), nextStarted(supervisors).getComponent().getClassName());
        // Tapping the row's head area opens a chat instead.
        click(row(rows, 0).findViewById(R.id.rl_head));
        assertEquals(ChatActivity.class.getName(), nextStarted(supervisors).getComponent().getClassName());
        screenshot(supervisors, "consult-supervisors.png");
    }
}

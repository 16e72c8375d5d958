/*
 * Drives the community screens under Robolectric to check blocking and reporting end to end. Each
 * test logs in a seeded account through SnsTestBase and taps through posts, popups and screens. It
 * then polls the server's recorded rows and the app's already loaded lists with waitUntil, because
 * every request lands asynchronously. Blocking is checked twice: from a post's menu, and from a
 * comment on the user's own post. Reporting first checks the form's two refusals and then the
 * stored report row.
 */
package com.ixvera.HappyYouth.ui.sns;

import static com.ixvera.HappyYouth.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.MainActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MinePublishActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MinePublishSnsDetailActivity;
import com.ixvera.HappyYouth.ui.sns.activity.ReportActivity;
import com.ixvera.HappyYouth.ui.sns.activity.SnsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * C4, C5: blocking a post's author or a commenter on my post, and reporting a post or a comment.
 */
@RunWith(RobolectricTestRunner.class)
public class BlockReportTest extends SnsTestBase {

    @Test
    public void blockingAnAuthorIsRecordedAndTheListReloadsWithoutThem() {
        // The menu's tv_tips entry opens a confirmation popup, so inPopup is used twice, each time
        // waiting until the latest popup holds the wanted view.
        MainActivity main = logIn(AJIE);
        RecyclerView teachers = list(snsTab(main), 0);
        SnsDetailActivity detail = openPost(main, teachers, "30301");
        click(detail.findViewById(R.id.iv_right));
        click(inPopup(R.id.tv_tips));
        assertEquals("确认要拉黑ta吗？", ((android.widget.TextView) inPopup(R.id.tv_tips2)).getText().toString());
        click(inPopup(R.id.tv_ok));
        // The block is a server request, so the blacklist row is polled for; exactly one row keyed
        // by 30103 is expected, naming 30101 as the blocked user.
        waitUntil("the block", () -> rows("blacklist", "user_id", "30103").size() == 1);
        assertEquals("30101", rows("blacklist", "user_id", "30103").getJSONObject(0).getString("black_user_id"));
        // The same teachers list loaded before the block is watched: it must reload by itself so
        // that both 30301 and 30302 drop out.
        waitUntil("the list without the author", () -> position(teachers, "30301") < 0 && position(teachers, "30302") < 0);
    }

    @Test
    public void blockingACommenterOnMyPostReloadsTheListWithoutThem() {
        MainActivity main = logIn(AMEI);
        // The second page is opened first so its list exists and can be watched after the block
        // made from the mine tab.
        RecyclerView voices = page(snsTab(main), 1);
        waitUntil("小林's post", () -> position(voices, "30304") >= 0);
        click(main.findViewById(R.id.tv_tab_mine));
        click(main.findViewById(R.id.ll_publish));
        MinePublishActivity mine = follow(main, MinePublishActivity.class);
        waitUntil("my post", () -> ((RecyclerView) mine.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 1);
        click(row(mine.findViewById(R.id.rv_list), 0));
        MinePublishSnsDetailActivity post = follow(mine, MinePublishSnsDetailActivity.class);
        waitUntil("小林's comment", () -> ((RecyclerView) post.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 1);
        // Tapping 小林's single comment on the user's own post raises the popup whose tv_tips entry,
        // once confirmed, blocks the commenter.
        click(row(post.findViewById(R.id.rv_list), 0));
        click(inPopup(R.id.tv_tips));
        click(inPopup(R.id.tv_ok));
        waitUntil("the list without 小林", () -> position(voices, "30304") < 0);
    }

    @Test
    public void aReportNeedsAReasonAndATextAndIsRecorded() {
        MainActivity main = logIn(AMEI);
        SnsDetailActivity detail = openPost(main, list(snsTab(main), 0), "30301");
        waitUntil("the comments", () -> comments(detail).size() == 3);
        // The report entry of comment row 1 is not followed; only the started intent's extras are
        // checked: type 2 and the comment's own id under index.
        click(row(detail.findViewById(R.id.rv_list), 1));
        click(inPopup(R.id.tv_report));
        Intent aboutComment = shadowOf(detail).getNextStartedActivity();
        assertEquals(2, aboutComment.getIntExtra("type", 0));
        assertEquals(comments(detail).get(1).getId(), aboutComment.getStringExtra("index"));

        click(detail.findViewById(R.id.iv_right));
        click(inPopup(R.id.tv_report));
        ReportActivity report = follow(detail, ReportActivity.class);
        // Submitting is refused twice in order, first with no reason type picked, then with a type
        // but empty text, each refusal read from the latest toast.
        click(report.findViewById(R.id.tv_submit));
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());
        click(row(report.findViewById(R.id.recyclerView), 1));
        click(report.findViewById(R.id.tv_submit));
        assertEquals("请填写举报理由", ShadowToast.getTextOfLatestToast());
        type(report, R.id.et_reason_content, "内容与事实不符");
        // The counter shows typed characters over the 300 limit: 内容与事实不符 has 7 characters, hence
        // 7/300.
        assertEquals("7/300", text(report, R.id.tv_surplus_num));
        click(report.findViewById(R.id.tv_submit));
        // The screen finishing signals the report was sent; only then is the server row read.
        waitUntil("the report", report::isFinishing);
        JSONObject recorded = rows("reports", "user_id", "30104").getJSONObject(0);
        assertEquals("30301", recorded.getString("id"));
        // Picking row 1 of the reason list is expected to store type 1 with reason 不实信息.
        assertEquals(1, recorded.getIntValue("type"));
        assertEquals("不实信息", recorded.getString("reason"));
        assertEquals("内容与事实不符", recorded.getString("content"));
    }
}

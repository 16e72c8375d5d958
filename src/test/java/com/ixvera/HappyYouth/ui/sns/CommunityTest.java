/*
 * Walks the community tab of a logged-in main screen under Robolectric. It lists posts by category
 * and likes one, and opens a post's detail with its comments and picture preview. It comments on a
 * post and has the author reply, which produces a notice, and it covers following, deleting one's
 * own post and another user's page. Each test reaches its screen by tapping as a user would. It
 * then polls both the views and the server's rows with waitUntil, since loads and writes are
 * asynchronous. The local helpers send text through the comment box, measure how far a screen
 * scrolls when its list takes focus, and search views by type.
 */
package com.ixvera.HappyYouth.ui.sns;

import static com.ixvera.HappyYouth.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.framwork.widget.ninegrid.ImageInfo;
import com.example.framwork.widget.ninegrid.preview.ImagePreviewActivity;
import com.ixvera.HappyYouth.AppTestSupport;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.MainActivity;
import com.ixvera.HappyYouth.ui.home.bean.DetailCommentListBean;
import com.ixvera.HappyYouth.ui.message.activity.MessagePingActivity;
import com.ixvera.HappyYouth.ui.sns.activity.HomeUserMainActivity;
import com.ixvera.HappyYouth.ui.sns.activity.SnsDetailActivity;
import com.ixvera.HappyYouth.ui.sns.adapter.HomeCommentAdapter;
import com.ixvera.HappyYouth.ui.sns.adapter.SnsAdapter;
import com.ixvera.HappyYouth.ui.sns.bean.SnsListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * C1, C2, C3, C6, C7: browsing the 说吧 tab, a post with its comments, commenting and replying
 * (the author's 评论 notice), deleting one's post and a user's page, from the main screen of a logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest extends SnsTestBase {

    /** Writes in the comment box that the last tap opened, and sends it. */
    static void send(String text) {
        // The comment box is a Dialog, not a popup window, so it is found through ShadowDialog;
        // the caller must have tapped the control that opens it just before.
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.et_input_message)).setText(text);
        click(box.findViewById(R.id.tv_send));
    }

    @Test
    public void communityListsPostsByCategoryAndCountsALike() {
        SnsFragment tab = snsTab(logIn(XIAOLIN));
        RecyclerView teachers = list(tab, 0);
        // Every post in the first page's first category must be stored under category 30011 in the
        // server's posts table.
        for (SnsListBean post : ((SnsAdapter) teachers.getAdapter()).getData()) {
            assertEquals("30011", rows("posts", "id", post.getId()).getJSONObject(0).getString("community_category_id"));
        }
        int at = position(teachers, "30302");
        SnsListBean post = ((SnsAdapter) teachers.getAdapter()).getData().get(at);
        assertEquals("睡不好怎么办", text(row(teachers, at), R.id.tv_title));
        assertEquals("王老师", text(row(teachers, at), R.id.tv_user_name));
        // The count is read from the bean before the tap, and that same bean must be bumped in
        // place; with 5 likes, the row text, the stored praise_count and the bean must all reach
        // 6, plus one post_likes row for 30102.
        int likes = post.getPraise_count();
        click(row(teachers, at).findViewById(R.id.ll_praise));
        waitUntil("the like", () -> post.getPraise_count() == likes + 1);
        assertEquals(String.valueOf(likes + 1), text(row(teachers, at), R.id.tv_praise));
        assertEquals(likes + 1, rows("posts", "id", "30302").getJSONObject(0).getIntValue("praise_count"));
        assertEquals(1, rows("post_likes", "user_id", "30102").size());

        // Taps the second tab of the first page's category bar; the same teachers list must switch
        // to that category, gaining 30303 and losing 30302.
        click(((ViewGroup) tab.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.tb_layout)).getChildAt(1));
        waitUntil("the second category", () -> position(teachers, "30303") >= 0 && position(teachers, "30302") < 0);
        assertTrue(position(page(tab, 1), "30304") >= 0);
    }

    @Test
    public void postShowsItsTextPicturesAndCommentsThreeFirstThenAll() {
        MainActivity main = logIn(XIAOLIN);
        SnsDetailActivity detail = openPost(main, list(snsTab(main), 0), "30301");
        assertEquals("如何缓解考试焦虑", text(detail, R.id.tv_sns_title));
        assertEquals("王老师", text(detail, R.id.tv_name));
        // The banner counter reads 1/2 on the first of the post's two pictures, matching the two
        // images the preview receives below.
        assertEquals("1/2", text(detail, R.id.tv_banner_position));
        waitUntil("three comments", () -> comments(detail).size() == 3);
        // Focus reaching the comment list must not scroll the screen; a scroll of 0 keeps the
        // post's top in view.
        assertEquals("the post stays at its author", 0, scrollOnFocus(detail.findViewById(R.id.rv_list)));
        // Only three of the four comments load first; the link names the total, and tapping it
        // loads the fourth and hides the link.
        assertEquals("查看全部4条评论", text(detail, R.id.tv_ping_more));
        assertEquals("不客气，加油", comments(detail).get(0).getReply_list().get(0).getComment_content());

        click(detail.findViewById(R.id.tv_ping_more));
        waitUntil("all comments", () -> comments(detail).size() == 4);
        assertEquals(View.GONE, detail.findViewById(R.id.tv_ping_more).getVisibility());

        ViewPager pages = find(detail.findViewById(R.id.banner), ViewPager.class);
        // Robolectric lays out nothing by itself, so the banner's ViewPager is measured and laid
        // out at 720 by 600 to give it a first child that can take a click.
        pages.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 720, 600);
        click(pages.getChildAt(0));
        // The preview is checked through the started intent: two ImageInfo entries under
        // IMAGE_INFO, the second ending in sns_2.png.
        Intent preview = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        List<?> pictures = (List<?>) preview.getSerializableExtra("IMAGE_INFO");
        assertEquals(2, pictures.size());
        assertTrue(((ImageInfo) pictures.get(1)).getBigImageUrl().endsWith("/files/sns_2.png"));
    }

    /** How far the list's screen scrolls when the focus comes to the list, as a phone gives it on opening. */
    static int scrollOnFocus(View list) {
        list.requestFocus();
        // settle lets the scroll triggered by the focus request run before it is read.
        AppTestSupport.settle();
        // The scroll is read from the list's grandparent, so this holds only where the list sits
        // two levels under the scrolling view.
        return ((View) list.getParent().getParent()).getScrollY();
    }

    static <V> V find(View view, Class<V> type) {
        // Depth-first search: returns the view itself if it has the type, else the first match
        // among its descendants in child order, else null.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aCommentAndTheAuthorsReplyAppearUnderThePost() {
        MainActivity main = logIn(XIAOLIN);
        SnsDetailActivity detail = openPost(main, list(snsTab(main), 0), "30302");
        // For a post by someone else the menu icon shows; deletingMyPostRemovesIt checks that the
        // owner gets tv_right instead.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_right).getVisibility());
        click(detail.findViewById(R.id.tv_comment));
        send("谢谢分享，很实用");
        waitUntil("the comment", () -> comments(detail).size() == 1);
        // The row's name line joins commenter and text; with no reply yet, the reply control is
        // not visible to the commenter.
        assertEquals("小林: 谢谢分享，很实用", text(row(detail.findViewById(R.id.rv_list), 0), R.id.tv_name));
        assertNotEquals(View.VISIBLE, row(detail.findViewById(R.id.rv_list), 0).findViewById(R.id.tv_reply).getVisibility());

        // A second MainActivity logs in as the post's author, who sees the comment as read back
        // from the server.
        MainActivity teacher = logIn(TEACHER);
        SnsDetailActivity mine = openPost(teacher, list(snsTab(teacher), 0), "30302");
        waitUntil("the comment", () -> comments(mine).size() == 1);
        click(row(mine.findViewById(R.id.rv_list), 0).findViewById(R.id.tv_reply));
        send("早睡早起");
        waitUntil("the reply", () -> comments(mine).get(0).getReply_list() != null && comments(mine).get(0).getReply_list().size() == 1);
        assertEquals("早睡早起", comments(mine).get(0).getReply_list().get(0).getComment_content());
        // The reply is stored as exactly one comments row whose p_id is the comment's id.
        assertEquals(1, rows("comments", "p_id", comments(mine).get(0).getId()).size());

        click(teacher.findViewById(R.id.tv_tab_message));
        click(teacher.findViewById(R.id.ll_msg_ping));
        RecyclerView notices = follow(teacher, MessagePingActivity.class).findViewById(R.id.rv_list);
        // The author's 评论 notice list must show 小林's comment text in its first row.
        waitUntil("the comment's notice", () -> count(notices) > 0 && "谢谢分享，很实用".equals(text(row(notices, 0), R.id.tv_content)));
    }

    /** C2: 关注 tapped before the post has come (the stand-in held) does nothing. */
    @Test
    public void followBeforeThePostCameDoesNothing() {
        MainActivity main = logIn(XIAOLIN);
        SnsDetailActivity detail;
        // The open and the tap both run while this thread holds server's monitor; the wait for the
        // post begins only after the monitor is released.
        synchronized (server) {
            detail = open(SnsDetailActivity.class, new Intent(main, SnsDetailActivity.class).putExtra("index", "30301"));
            click(detail.findViewById(R.id.tv_follow));
        }
        waitUntil("the post", () -> text(detail, R.id.tv_content).length() > 0);
        // Once the post has shown, no follows row for 30101 may exist.
        assertEquals(0, rows("follows", "attention_user_id", "30101").size());
    }

    @Test
    public void deletingMyPostRemovesIt() {
        MainActivity main = logIn(XIAOLIN);
        SnsFragment tab = snsTab(main);
        RecyclerView diaries = page(tab, 1);
        // On the second page the second category tab is tapped to reach 成长日记, where 30305 is
        // listed.
        click(((ViewGroup) tab.getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.tb_layout)).getChildAt(1));
        waitUntil("成长日记", () -> position(diaries, "30305") >= 0);
        SnsDetailActivity detail = openPost(main, diaries, "30305");
        // As the post's owner, 小林 gets the text action tv_right and no menu icon.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_right).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.iv_right).getVisibility());
        click(detail.findViewById(R.id.tv_right));
        // The confirm dialog's right button deletes; the detail finishing signals the request
        // returned.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.fw_tv_right));
        waitUntil("the post to go", () -> detail.isFinishing());
        assertEquals(0, rows("posts", "id", "30305").size());
        // The list opened before the delete must reload without the deleted post.
        waitUntil("the list without it", () -> position(diaries, "30305") < 0);
    }

    @Test
    public void aUsersPageShowsTheirPostsAndFollowState() {
        MainActivity main = logIn(XIAOLIN);
        SnsDetailActivity detail = openPost(main, list(snsTab(main), 0), "30301");
        click(detail.findViewById(R.id.iv_header));
        HomeUserMainActivity page = follow(detail, HomeUserMainActivity.class);
        waitUntil("the user", () -> "王老师".equals(text(page, R.id.tv_user_name)));
        assertEquals("+ 关注", text(page, R.id.tv_follow));
        RecyclerView posts = page.findViewById(R.id.recyclerView);
        // The page's list must hold as many posts as the posts table has for user 30101.
        waitUntil("the posts", () -> count(posts) == rows("posts", "user_id", "30101").size());
        assertEquals("the page stays at its header", 0, scrollOnFocus(posts));
        // The fan count is read as text before following so the +1 afterwards can be checked;
        // parseInt requires a plain number there.
        String fans = text(page, R.id.tv_fans_num);

        click(page.findViewById(R.id.tv_follow));
        waitUntil("following", () -> "已关注".equals(text(page, R.id.tv_follow)));
        assertEquals(String.valueOf(Integer.parseInt(fans) + 1), text(page, R.id.tv_fans_num));
        assertEquals(1, rows("follows", "attention_user_id", "30101").size());
    }
}

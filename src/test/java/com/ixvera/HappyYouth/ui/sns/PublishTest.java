/*
 * Publishes community posts through the publish form under Robolectric. publishScreen opens the
 * form with its first category chosen. pick answers the gallery's started intent with a result
 * built from local files, which file writes to the cache, and fetch reads back by URL what the
 * server stored. The picture test checks the form's refusals, publishes two pictures and compares
 * the stored files byte for byte. The video test checks the 15-second minimum through
 * Robolectric's metadata shadow, then the stored object-store address and the detail player's
 * display of it.
 */
package com.ixvera.HappyYouth.ui.sns;

import static com.ixvera.HappyYouth.AppTestSupport.nextStarted;
import static com.ixvera.HappyYouth.AppTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.MainActivity;
import com.ixvera.HappyYouth.ui.home.adapter.SelectImageAdapter;
import com.ixvera.HappyYouth.ui.sns.activity.PublishSnsActivity;
import com.ixvera.HappyYouth.ui.sns.activity.PublishSnsSuccessActivity;
import com.ixvera.HappyYouth.ui.sns.activity.SnsDetailActivity;
import com.ixvera.HappyYouth.ui.sns.activity.VideoActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * C8: publishing a post with pictures or a video from the 说吧 tab, and what the form refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishTest extends SnsTestBase {

    /** The publish screen, opened from the tab's publish button, with the first category chosen. */
    PublishSnsActivity publishScreen(MainActivity main) {
        // The type popup's confirm keeps its first entry, which is expected to be 心理科普.
        click(snsTab(main).getView().findViewById(R.id.iv_publish));
        PublishSnsActivity publish = follow(main, PublishSnsActivity.class);
        click(publish.findViewById(R.id.tv_type));
        click(inPopup(R.id.tv_confirm));
        assertEquals("心理科普", text(publish, R.id.tv_type));
        return publish;
    }

    /** Picks files in the gallery that the add tile opens through the choice given (tv_0 video, tv_1 pictures). */
    static void pick(PublishSnsActivity publish, int choice, File... files) {
        // The three permissions are granted first so the add tile can reach the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView tiles = publish.findViewById(R.id.rv_list);
        // The add tile is taken as the list's last row.
        click(row(tiles, tiles.getAdapter().getItemCount() - 1).findViewById(R.id.pic));
        click(inPopup(choice));
        // The gallery is never run: its intent is answered with RESULT_OK and a LocalMedia list
        // that carries only each file's path.
        Intent gallery = nextStarted(publish);
        List<LocalMedia> picked = new ArrayList<>();
        for (File file : files) {
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            picked.add(media);
        }
        shadowOf(publish).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    }

    /**
     * Writes the bytes to a named file in the app's cache dir, replacing any earlier file of that
     * name.
     */
    static File file(String name, byte[] bytes) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    /**
     * Reads a URL fully into a byte array in 4096-byte chunks, stopping at the first read that
     * yields no bytes.
     */
    static byte[] fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    @Test
    public void aPostWithTwoPicturesIsPublishedAndShowsInItsCategory() throws IOException {
        PublishSnsActivity publish = publishScreen(logIn(XIAOLIN));
        type(publish, R.id.et_title, "睡前读");
        type(publish, R.id.tv_content, "每晚睡前读二十页书，心慢慢静下来。");
        click(publish.findViewById(R.id.tv_submit));
        // The 3-character title 睡前读 is refused against a minimum of 5; the 7-character 睡前读书的习惯
        // passes, which exposes the missing-media refusal next.
        assertEquals("标题长度应该不小于5个字符", ShadowToast.getTextOfLatestToast());
        type(publish, R.id.et_title, "睡前读书的习惯");
        click(publish.findViewById(R.id.tv_submit));
        assertEquals("请上传帖子图片或视频文件", ShadowToast.getTextOfLatestToast());

        // The picture bytes come from the server's files folder, relative to the working
        // directory, so they can be compared with what the server stores.
        byte[] first = Files.readAllBytes(new File("stubs/server/files/sns_1.png").toPath());
        byte[] second = Files.readAllBytes(new File("stubs/server/files/sns_2.png").toPath());
        pick(publish, R.id.tv_1, file("a.png", first), file("b.png", second));
        // Once pictures are picked, the chooser's video entry is expected to be hidden.
        assertEquals(View.GONE, inPopup(R.id.tv_0).getVisibility());
        SelectImageAdapter tiles = (SelectImageAdapter) ((RecyclerView) publish.findViewById(R.id.rv_list)).getAdapter();
        // Three tiles means the two pictures plus the add tile.
        waitUntil("two pictures", () -> tiles.getData().size() == 3);
        click(publish.findViewById(R.id.tv_submit));
        follow(publish, PublishSnsSuccessActivity.class);

        JSONObject post = rows("posts", "community_title", "睡前读书的习惯").getJSONObject(0);
        assertEquals("30011", post.getString("community_category_id"));
        assertEquals("30102", post.getString("user_id"));
        MainActivity again = logIn(XIAOLIN);
        SnsDetailActivity detail = openPost(again, list(snsTab(again), 0), post.getString("id"));
        assertEquals("1/2", text(detail, R.id.tv_banner_position));
        // upload_id holds the file ids comma-separated in picked order; each id's stored path is
        // fetched and compared with the picked bytes.
        String[] ids = post.getString("upload_id").split(",");
        assertArrayEquals(first, fetch(rows("files", "id", ids[0]).getJSONObject(0).getString("path")));
        assertArrayEquals(second, fetch(rows("files", "id", ids[1]).getJSONObject(0).getString("path")));
    }

    @Test
    public void aVideoPostUploadsItsFileToTheObjectStoreAndPlaysItsAddress() throws IOException {
        PublishSnsActivity publish = publishScreen(logIn(TEACHER));
        byte[] video = "not really a video, only its bytes".getBytes();
        File shortClip = file("short.mp4", video), clip = file("clip.mp4", video);
        // Durations are in milliseconds: 14999 is just under the 15-second minimum and must be
        // refused, while 20000 passes.
        ShadowMediaMetadataRetriever.addMetadata(shortClip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "14999");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "20000");
        pick(publish, R.id.tv_0, shortClip);
        assertEquals(View.VISIBLE, inPopup(R.id.tv_0).getVisibility());
        assertEquals("视频时长最少15秒", ShadowToast.getTextOfLatestToast());
        // Waits 900 ms of wall time so the gallery takes the second pick.
        long later = System.currentTimeMillis() + 900;
        waitUntil("the gallery to take a new pick", () -> System.currentTimeMillis() > later);
        pick(publish, R.id.tv_0, clip);
        SelectImageAdapter tiles = (SelectImageAdapter) ((RecyclerView) publish.findViewById(R.id.rv_list)).getAdapter();
        // A single tile whose getDir() is 2 is taken as the finished video upload.
        waitUntil("the uploaded video", () -> tiles.getData().size() == 1 && tiles.getData().get(0).getDir() == 2);
        click(row(publish.findViewById(R.id.rv_list), 0).findViewById(R.id.pic));
        assertEquals(VideoActivity.class.getName(), nextStarted(publish).getComponent().getClassName());

        type(publish, R.id.et_title, "三分钟放松练习");
        type(publish, R.id.tv_content, "跟着视频做三分钟的呼吸放松练习。");
        click(publish.findViewById(R.id.tv_submit));
        follow(publish, PublishSnsSuccessActivity.class);
        JSONObject post = rows("posts", "community_title", "三分钟放松练习").getJSONObject(0);
        // A video post stores upload_type 2, and upload_url must end in digits plus _file.mp4
        // under the object store's audio folder, with bytes equal to the picked clip's.
        assertEquals("2", post.getString("upload_type"));
        String address = post.getString("upload_url");
        assertTrue(address.matches(".*/oss/uploads/audio/\\d+_file\\.mp4"));
        assertArrayEquals(video, fetch(address));

        MainActivity again = logIn(XIAOLIN);
        SnsDetailActivity detail = openPost(again, list(snsTab(again), 0), post.getString("id"));
        View player = detail.findViewById(R.id.video_play);
        assertEquals(View.VISIBLE, player.getVisibility());
        // The player is checked through its text: the address with 未播放 before the ▶ tap, and with
        // 播放中 after.
        assertTrue(withText(player, address + "\n未播放") != null);
        click(withText(player, "▶"));
        assertTrue(withText(player, address + "\n播放中") != null);
    }
}

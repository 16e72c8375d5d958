// Stand-in for the app's backend, written for runs and tests: the service codes of the community tab.
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Posts ("posts": upload_url is the cover, upload_id the ids of its files), files ("files"),
 * likes ("post_likes": user_id liked post_id), comments ("comments"), follows ("follows":
 * user_id follows attention_user_id), blocks ("blacklist": user_id blocked black_user_id) and
 * reports ("reports"). A file is kept by its name under /files/ or by its full address.
 */
class SnsApi implements StubServer.Area {
    private static final String[] REASONS = {"垃圾广告", "不实信息", "有害信息", "涉嫌侵权", "辱骂、人身攻击等不友善行为"};
    /** The object store's one bucket: the SDK puts an object to {domain}/{bucket}/{key}. */
    static final String BUCKET = "oss";
    private static final List<String> OPEN = Arrays.asList("622958609bb69", "6229987a9e279", "62299f0758161", "62de4a96d40c8");
    private static final List<String> CODES = Arrays.asList("622966696dd09", "6229bd748b5b1", "622975b2d2a51", "6229a7e891759",
            "6229a92b5b041", "6229b69ac0941", "6229a33207851", "62faf2d18362d", "6229bede50849", "6229c7e180201", "62b5132c84714",
            "5d5fa8984f0c2", "62b513afd788b", "6229662a19d49");
    private final StubServer server;

    SnsApi(StubServer server) {
        this.server = server;
    }

    @Override
    public JSONObject call(String code, Map<String, String> p, StubServer.User me) {
        if (me == null && !OPEN.contains(code)) {
            return CODES.contains(code) ? StubServer.reply(-1, "请先登录", null) : null;
        }
        switch (code) {
            case "622958609bb69":
                return StubServer.reply(1, "获取成功", server.table("sns_categories"));
            case "6229987a9e279":
                return publishCategories();
            case "622966696dd09":
                return list(p, me, "community_category_id", StubServer.arg(p, "community_category_id"));
            case "6229bd748b5b1":
                return list(p, me, "user_id", StubServer.arg(p, "id").isEmpty() ? me.id : StubServer.arg(p, "id"));
            case "6229a7e891759":
                return praise(StubServer.arg(p, "dynamic_id"), me);
            case "622975b2d2a51":
                return detail(StubServer.arg(p, "dynamic_id"), me);
            case "62299f0758161":
                return comments(p);
            case "6229a92b5b041":
                return addComment(p, me);
            case "6229a33207851":
                return block(StubServer.arg(p, "black_user_id"), me);
            case "62faf2d18362d":
                return report(p, me);
            case "6229bede50849":
                return delete(StubServer.arg(p, "dynamic_id"), me);
            case "6229c7e180201":
                return userMain(StubServer.arg(p, "attention_user_id"), me);
            case "62b5132c84714":
                return ossMsg(me);
            case "62de4a96d40c8":
                return communityPics();
            case "5d5fa8984f0c2":
                return upload(StubServer.arg(p, "file[]") + "," + StubServer.arg(p, "file"));
            case "62b513afd788b":
                return videoFile(StubServer.arg(p, "name"));
            case "6229662a19d49":
                return publish(p, me);
            default:
                return null;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static JSONObject find(JSONArray table, String field, String value) {
        for (int i = 0; i < table.size(); i++) {
            if (value.equals(table.getJSONObject(i).getString(field))) {
                return table.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject pair(JSONArray table, String a, String aValue, String b, String bValue) {
        for (int i = 0; i < table.size(); i++) {
            JSONObject row = table.getJSONObject(i);
            if (aValue.equals(row.getString(a)) && bValue.equals(row.getString(b))) {
                return row;
            }
        }
        return null;
    }

    private boolean blocked(StubServer.User me, String userId) {
        return pair(server.table("blacklist"), "user_id", me.id, "black_user_id", userId) != null;
    }

    /** The child categories of every top category, the ones a post is filed under. */
    private JSONObject publishCategories() {
        JSONArray list = new JSONArray();
        JSONArray tops = server.table("sns_categories");
        for (int i = 0; i < tops.size(); i++) {
            list.addAll(tops.getJSONObject(i).getJSONArray("children"));
        }
        return StubServer.reply(1, "获取成功", list);
    }

    /** A post as the lists show it (SnsListBean): its first file is its cover. */
    JSONObject item(JSONObject post, StubServer.User me) {
        JSONObject o = new JSONObject(true);
        StubServer.User author = server.user(post.getString("user_id"));
        o.put("id", post.getString("id"));
        o.put("user_id", post.getString("user_id"));
        o.put("head_img", author == null ? "" : server.url(author.row.getString("head_img")));
        o.put("user_nickname", author == null ? "" : author.nickname);
        o.put("user_identity", author == null ? "0" : String.valueOf(author.identity));
        o.put("address_name", post.getString("address_name") == null ? "" : post.getString("address_name"));
        o.put("community_title", post.getString("community_title"));
        o.put("upload_type", post.getString("upload_type"));
        o.put("upload_url", server.url(post.getString("upload_url")));
        o.put("praise_count", post.getIntValue("praise_count"));
        o.put("is_praise", me != null && pair(server.table("post_likes"), "user_id", me.id, "post_id", post.getString("id")) != null ? "1" : "0");
        o.put("create_time", post.getString("create_time"));
        return o;
    }

    /**
     * A page of posts, newest first, of one category (0: all) or of one author (without an id:
     * the user's own), without the authors the user blocked.
     */
    private JSONObject list(Map<String, String> p, StubServer.User me, String field, String value) {
        int page = Math.max(1, parseInt(StubServer.arg(p, "page"), 1));
        int size = Math.max(1, parseInt(StubServer.arg(p, "pagesize"), 10));
        List<JSONObject> found = new ArrayList<>();
        JSONArray posts = server.table("posts");
        for (int i = posts.size() - 1; i >= 0; i--) {
            JSONObject post = posts.getJSONObject(i);
            boolean all = "0".equals(value) && "community_category_id".equals(field);
            if ((all || value.equals(post.getString(field))) && !blocked(me, post.getString("user_id"))) {
                found.add(post);
            }
        }
        JSONArray data = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            data.add(item(found.get(i), me));
        }
        JSONObject o = new JSONObject(true);
        o.put("total", found.size());
        o.put("data", data);
        return StubServer.reply(1, "获取成功", o);
    }

    private static int parseInt(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private JSONObject detail(String id, StubServer.User me) {
        JSONObject post = find(server.table("posts"), "id", id);
        if (post == null) {
            return StubServer.fail("帖子不存在");
        }
        JSONObject o = item(post, me);
        StubServer.User author = server.user(post.getString("user_id"));
        JSONArray urls = new JSONArray();
        for (String fileId : (post.getString("upload_id") == null ? "" : post.getString("upload_id")).split(",")) {
            JSONObject file = find(server.table("files"), "id", fileId);
            if (file != null) {
                urls.add(server.url(file.getString("path")));
            }
        }
        if (urls.isEmpty()) {
            urls.add(server.url(post.getString("upload_url")));
        }
        o.put("user_identity", author == null ? 0 : author.identity);
        o.put("community_content", post.getString("community_content"));
        o.put("upload_type", post.getIntValue("upload_type"));
        o.put("upload_url", urls);
        o.put("is_attention", pair(server.table("follows"), "user_id", me.id, "attention_user_id", post.getString("user_id")) == null ? 0 : 1);
        return StubServer.reply(1, "获取成功", o);
    }

    private JSONObject praise(String id, StubServer.User me) {
        JSONObject post = find(server.table("posts"), "id", id);
        if (post == null) {
            return StubServer.fail("帖子不存在");
        }
        JSONArray likes = server.table("post_likes");
        JSONObject mine = pair(likes, "user_id", me.id, "post_id", id);
        if (mine != null) {
            likes.remove(mine);
            post.put("praise_count", post.getIntValue("praise_count") - 1);
            return StubServer.reply(1, "取消点赞", null);
        }
        JSONObject row = new JSONObject(true);
        row.put("user_id", me.id);
        row.put("post_id", id);
        likes.add(row);
        post.put("praise_count", post.getIntValue("praise_count") + 1);
        notice(post, me, ChatApi.PRAISE, null);
        return StubServer.reply(1, "点赞成功", null);
    }

    /** A comment (with its text) or like notice to the post's author, as the 消息 tab lists them; none on one's own post. */
    private void notice(JSONObject post, StubServer.User me, int msgtype, String comment) {
        if (me.id.equals(post.getString("user_id"))) {
            return;
        }
        JSONObject m = new JSONObject(true);
        m.put("id", String.valueOf(server.nextId()));
        m.put("msgtype", msgtype);
        m.put("user_id", post.getString("user_id"));
        m.put("from_user_id", me.id);
        m.put("dynamic_id", post.getIntValue("id"));
        m.put("title_two", comment == null ? "赞了你的动态" : "评论了你的动态");
        m.put("comment_content", comment);
        m.put("community_title", post.getString("community_title"));
        m.put("upload_id", Arrays.asList(server.url(post.getString("upload_url"))));
        m.put("is_delete", 0);
        m.put("create_time", now());
        server.table("messages").add(m);
    }

    private JSONObject comment(JSONObject row) {
        StubServer.User u = server.user(row.getString("user_id"));
        JSONObject o = new JSONObject(true);
        o.put("id", row.getString("id"));
        o.put("user_id", row.getString("user_id"));
        o.put("user_nickname", u == null ? "" : u.nickname);
        o.put("head_img", u == null ? "" : server.url(u.row.getString("head_img")));
        o.put("comment_content", row.getString("comment_content"));
        o.put("create_time", row.getString("create_time"));
        return o;
    }

    /** A page of a post's comments, oldest first, each with the replies to it. */
    private JSONObject comments(Map<String, String> p) {
        String id = StubServer.arg(p, "dynamic_id");
        int page = Math.max(1, parseInt(StubServer.arg(p, "page"), 1));
        int size = Math.max(1, parseInt(StubServer.arg(p, "pagesize"), 10));
        JSONArray all = server.table("comments");
        List<JSONObject> top = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            JSONObject c = all.getJSONObject(i);
            if (id.equals(c.getString("dynamic_id")) && "0".equals(c.getString("p_id"))) {
                top.add(c);
            }
        }
        JSONArray data = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(top.size(), page * size); i++) {
            JSONObject o = comment(top.get(i));
            JSONArray replies = new JSONArray();
            for (int j = 0; j < all.size(); j++) {
                if (top.get(i).getString("id").equals(all.getJSONObject(j).getString("p_id"))) {
                    replies.add(comment(all.getJSONObject(j)));
                }
            }
            o.put("reply_status", replies.isEmpty() ? "0" : "1");
            o.put("reply_list", replies);
            data.add(o);
        }
        JSONObject o = new JSONObject(true);
        o.put("total", top.size());
        o.put("data", data);
        return StubServer.reply(1, "获取成功", o);
    }

    private JSONObject addComment(Map<String, String> p, StubServer.User me) {
        String id = StubServer.arg(p, "dynamic_id");
        String pid = StubServer.arg(p, "p_id").isEmpty() ? "0" : StubServer.arg(p, "p_id");
        String content = StubServer.arg(p, "comment_content");
        if (find(server.table("posts"), "id", id) == null) {
            return StubServer.fail("帖子不存在");
        }
        if (content.isEmpty()) {
            return StubServer.fail("请输入评论内容");
        }
        JSONObject parent = find(server.table("comments"), "id", pid);
        if (!"0".equals(pid) && (parent == null || !id.equals(parent.getString("dynamic_id")))) {
            return StubServer.fail("评论不存在");
        }
        JSONObject row = new JSONObject(true);
        row.put("id", String.valueOf(server.nextId()));
        row.put("dynamic_id", id);
        row.put("user_id", me.id);
        row.put("p_id", pid);
        row.put("comment_content", content);
        row.put("create_time", now());
        server.table("comments").add(row);
        notice(find(server.table("posts"), "id", id), me, ChatApi.COMMENT, content);
        return StubServer.reply(1, "评论成功", null);
    }

    private JSONObject block(String userId, StubServer.User me) {
        if (server.user(userId) == null) {
            return StubServer.fail("用户不存在");
        }
        if (me.id.equals(userId)) {
            return StubServer.fail("不能拉黑自己");
        }
        if (!blocked(me, userId)) {
            JSONObject row = new JSONObject(true);
            row.put("id", String.valueOf(server.nextId()));
            row.put("user_id", me.id);
            row.put("black_user_id", userId);
            row.put("create_time", now());
            server.table("blacklist").add(row);
        }
        return StubServer.reply(1, "拉黑成功", null);
    }

    private JSONObject report(Map<String, String> p, StubServer.User me) {
        int type = parseInt(StubServer.arg(p, "type"), 0);
        int reason = parseInt(StubServer.arg(p, "reason_id"), -1);
        if (type < 1 || type > 3) {
            return StubServer.fail("举报类型错误");
        }
        if (reason < 0 || reason >= REASONS.length) {
            return StubServer.fail("请选择举报类型");
        }
        if (StubServer.arg(p, "content").isEmpty()) {
            return StubServer.fail("请填写举报理由");
        }
        JSONObject row = new JSONObject(true);
        row.put("user_id", me.id);
        row.put("id", StubServer.arg(p, "id"));
        row.put("type", type);
        row.put("reason_id", reason);
        row.put("reason", REASONS[reason]);
        row.put("content", StubServer.arg(p, "content"));
        row.put("create_time", now());
        server.table("reports").add(row);
        return StubServer.reply(1, "举报成功", null);
    }

    private JSONObject delete(String id, StubServer.User me) {
        JSONObject post = find(server.table("posts"), "id", id);
        if (post == null) {
            return StubServer.fail("帖子不存在");
        }
        if (!me.id.equals(post.getString("user_id"))) {
            return StubServer.fail("只能删除自己的帖子");
        }
        server.table("posts").remove(post);
        return StubServer.reply(1, "删除成功", null);
    }

    private JSONObject userMain(String userId, StubServer.User me) {
        StubServer.User u = server.user(userId);
        if (u == null) {
            return StubServer.fail("用户不存在");
        }
        int following = 0, fans = 0;
        JSONArray follows = server.table("follows");
        for (int i = 0; i < follows.size(); i++) {
            following += userId.equals(follows.getJSONObject(i).getString("user_id")) ? 1 : 0;
            fans += userId.equals(follows.getJSONObject(i).getString("attention_user_id")) ? 1 : 0;
        }
        JSONObject o = new JSONObject(true);
        o.put("head_img", server.url(u.row.getString("head_img")));
        o.put("user_nickname", u.nickname);
        o.put("user_identity", u.identity);
        o.put("birthday", u.row.getString("birthday") == null ? "" : u.row.getString("birthday"));
        o.put("address", u.row.getString("address") == null ? "" : u.row.getString("address"));
        o.put("attention_number", String.valueOf(following));
        o.put("fans_number", String.valueOf(fans));
        o.put("is_attention", pair(follows, "user_id", me.id, "attention_user_id", userId) == null ? 0 : 1);
        return StubServer.reply(1, "获取成功", o);
    }

    /** Upload keys for the object store: the server's own, valid for any object of the bucket. */
    private JSONObject ossMsg(StubServer.User me) {
        JSONObject o = new JSONObject(true);
        o.put("accessKeyId", "STS." + me.id);
        o.put("accessKeySecret", Integer.toHexString(me.id.hashCode()));
        o.put("securityToken", "token-" + me.id);
        o.put("domain", server.baseUrl());
        o.put("bucket", BUCKET);
        return StubServer.reply(1, "获取成功", o);
    }

    private JSONObject communityPics() {
        JSONArray list = new JSONArray();
        JSONArray pics = server.table("community_pics");
        for (int i = 0; i < pics.size(); i++) {
            JSONObject file = find(server.table("files"), "id", pics.getJSONObject(i).getString("pic"));
            JSONObject o = new JSONObject(true);
            o.put("pic", pics.getJSONObject(i).getString("pic"));
            o.put("pic_path", file == null ? "" : server.url(file.getString("path")));
            list.add(o);
        }
        return StubServer.reply(1, "获取成功", list);
    }

    private JSONObject newFile(String path) {
        JSONObject file = new JSONObject(true);
        file.put("id", String.valueOf(server.nextId()));
        file.put("path", server.baseUrl() + path);
        file.put("thumb", server.baseUrl() + path);
        server.table("files").add(file);
        return file;
    }

    /** The files of a multipart upload, which the server put in its object store: one record each. */
    private JSONObject upload(String keys) {
        JSONArray list = new JSONArray();
        for (String key : keys.split(",")) {
            if (!key.isEmpty()) {
                list.add(newFile("/oss/" + key));
            }
        }
        return list.isEmpty() ? StubServer.fail("请选择文件") : StubServer.reply(1, "上传成功", list);
    }

    /** A video the app put in the object store itself: recorded once it is there. */
    private JSONObject videoFile(String name) {
        String key = "uploads/audio/" + name;
        if (name.isEmpty() || !server.hasObject(key)) {
            return StubServer.fail("视频未上传");
        }
        JSONObject o = new JSONObject();
        o.put("fileId", newFile("/oss/" + key).getString("id"));
        return StubServer.reply(1, "上传成功", o);
    }

    private JSONObject publish(Map<String, String> p, StubServer.User me) {
        String category = StubServer.arg(p, "community_category_id");
        String title = StubServer.arg(p, "community_title");
        String content = StubServer.arg(p, "community_content");
        JSONObject categories = publishCategories();
        if (find(categories.getJSONArray("data"), "id", category) == null) {
            return StubServer.fail("请选择分类");
        }
        if (title.length() < 5) {
            return StubServer.fail("标题长度应该不小于5个字符");
        }
        if (content.length() < 10) {
            return StubServer.fail("帖子内容应该不小于10个字符");
        }
        List<JSONObject> files = new ArrayList<>();
        for (String id : StubServer.arg(p, "upload_id").split(",")) {
            files.add(find(server.table("files"), "id", id.trim()));
            if (files.contains(null)) {
                return StubServer.fail("请上传帖子图片或视频文件");
            }
        }
        String type = StubServer.arg(p, "upload_type");
        if (!"1".equals(type) && !"2".equals(type)) {
            return StubServer.fail("文件类型错误");
        }
        JSONObject post = new JSONObject(true);
        post.put("id", String.valueOf(server.nextId()));
        post.put("user_id", me.id);
        post.put("community_category_id", category);
        post.put("community_title", title);
        post.put("community_content", content);
        post.put("upload_type", type);
        post.put("upload_id", StubServer.arg(p, "upload_id"));
        post.put("upload_url", files.get(0).getString("path"));
        post.put("praise_count", 0);
        post.put("address_name", "");
        post.put("create_time", now());
        server.table("posts").add(post);
        return StubServer.reply(1, "发布成功", null);
    }
}

// Stand-in for the chat kit the app copied (not in the tree): the list of a chat's messages, the
// peer's on the left and mine on the right, styled by the app's setters; custom messages are
// drawn by the app's listener.
package com.ixvera.HappyYouth.tencent.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.tencent.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.ixvera.HappyYouth.tencent.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.ixvera.HappyYouth.tencent.uikit.modules.message.MessageInfo;
import com.ixvera.HappyYouth.tencent.uikit.utils.DateTimeUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MessageLayout extends RecyclerView {

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    /** Tips messages (recalls, group notices) don't occur in one-to-one chats here; their style is kept. */
    private Drawable tipsBubble;
    private int tipsFontSize = 12;
    private int tipsFontColor = 0xFF999999;
    /** A time line shows above a message sent this long after the one before it. */
    private static final long TIME_GAP_SECONDS = 5 * 60;

    private final List<MessageInfo> messages = new ArrayList<>();
    private IOnCustomMessageDrawListener customDrawListener;
    private OnItemClickListener itemClickListener;
    private int avatarRes;
    private int avatarRadius = 4;
    private int[] avatarSize = {40, 40};
    private int nameFontSize = 12;
    private int nameFontColor = 0xFF999999;
    private Drawable rightBubble;
    private Drawable leftBubble;
    private int contentFontSize = 15;
    private int rightContentColor = 0xFF333333;
    private int leftContentColor = 0xFF333333;
    private int timeFontSize = 12;
    private int timeFontColor = 0xFF999999;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<Holder>() {
            @NonNull
            @Override
            public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new Holder(parent.getContext());
            }

            @Override
            public void onBindViewHolder(@NonNull Holder holder, int position) {
                holder.bind(position);
            }

            @Override
            public int getItemCount() {
                return messages.size();
            }
        });
    }

    /** Shows these messages, oldest first, and scrolls to the newest. */
    public void setMessages(List<MessageInfo> list) {
        messages.clear();
        messages.addAll(list);
        getAdapter().notifyDataSetChanged();
        scrollToEnd();
    }

    public void addMessage(MessageInfo info) {
        messages.add(info);
        getAdapter().notifyItemInserted(messages.size() - 1);
        scrollToEnd();
    }

    public List<MessageInfo> getMessages() {
        return messages;
    }

    private void scrollToEnd() {
        if (!messages.isEmpty()) {
            scrollToPosition(messages.size() - 1);
        }
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        customDrawListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Offers to copy a text message. */
    public void showItemPopMenu(int index, final MessageInfo messageInfo, View view) {
        if (messageInfo.getTimMessage() == null || messageInfo.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            return;
        }
        // Offers copy only. The chat kit's long-press menu also has entries to delete and recall
        // the message.
        PopupMenu menu = new PopupMenu(getContext(), view);
        menu.getMenu().add("复制").setOnMenuItemClickListener(item -> {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("message", String.valueOf(messageInfo.getExtra())));
            return true;
        });
        menu.show();
    }

    public void setAvatar(int resId) {
        avatarRes = resId;
    }

    public void setAvatarRadius(int radius) {
        avatarRadius = radius;
    }

    public void setAvatarSize(int[] size) {
        avatarSize = size;
    }

    public void setNameFontSize(int size) {
        nameFontSize = size;
    }

    public void setNameFontColor(int color) {
        nameFontColor = color;
    }

    public void setRightBubble(Drawable bubble) {
        rightBubble = bubble;
    }

    public void setLeftBubble(Drawable bubble) {
        leftBubble = bubble;
    }

    public void setChatContextFontSize(int size) {
        contentFontSize = size;
    }

    public void setRightChatContentFontColor(int color) {
        rightContentColor = color;
    }

    public void setLeftChatContentFontColor(int color) {
        leftContentColor = color;
    }

    public void setChatTimeFontSize(int size) {
        timeFontSize = size;
    }

    public void setChatTimeFontColor(int color) {
        timeFontColor = color;
    }

    public void setTipsMessageBubble(Drawable bubble) {
        tipsBubble = bubble;
    }

    public void setTipsMessageFontSize(int size) {
        tipsFontSize = size;
    }

    public void setTipsMessageFontColor(int color) {
        tipsFontColor = color;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class Holder extends ViewHolder implements ICustomMessageViewGroup {
        private final LinearLayout root;
        private final TextView time;
        private final LinearLayout line;
        private final RoundedImageView avatar;
        private final LinearLayout column;
        private final TextView name;
        private final FrameLayout content;

        Holder(Context context) {
            super(new LinearLayout(context));
            root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            root.setPadding(dp(12), dp(6), dp(12), dp(6));
            time = new TextView(context);
            time.setGravity(Gravity.CENTER);
            // The time sits on a dark mark, so that a light time colour reads on the list.
            time.setBackgroundResource(R.drawable.chat_time_bg);
            time.setPadding(dp(6), dp(1), dp(6), dp(1));
            LinearLayout.LayoutParams tp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tp.gravity = Gravity.CENTER_HORIZONTAL;
            time.setLayoutParams(tp);
            line = new LinearLayout(context);
            avatar = new RoundedImageView(context);
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            name = new TextView(context);
            content = new FrameLayout(context);
            column.addView(name);
            column.addView(content, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        void bind(final int position) {
            final MessageInfo info = messages.get(position);
            root.removeAllViews();
            line.removeAllViews();
            content.removeAllViews();
            long previous = position == 0 ? 0 : messages.get(position - 1).getMsgTime();
            if (info.getMsgTime() - previous >= TIME_GAP_SECONDS) {
                time.setText(DateTimeUtil.getTimeFormatText(new Date(info.getMsgTime() * 1000)));
                time.setTextSize(timeFontSize);
                time.setTextColor(timeFontColor);
                root.addView(time);
            }
            root.addView(line);
            boolean self = info.isSelf();
            line.setGravity(self ? Gravity.END : Gravity.START);
            LinearLayout.LayoutParams ap = new LinearLayout.LayoutParams(dp(avatarSize[0]), dp(avatarSize[1]));
            avatar.setCornerRadius(dp(avatarRadius));
            V2TIMMessage tim = info.getTimMessage();
            String face = tim == null ? null : tim.getFaceUrl();
            if (face == null || face.isEmpty()) {
                avatar.setImageResource(avatarRes);
            } else {
                Glide.with(avatar).load(face).placeholder(avatarRes).into(avatar);
            }
            avatar.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onUserIconClick(v, position, info);
                }
            });
            column.setGravity(self ? Gravity.END : Gravity.START);
            column.setPadding(dp(8), 0, dp(8), 0);
            name.setText(self || tim == null ? "" : tim.getNickName());
            name.setVisibility(self ? View.GONE : View.VISIBLE);
            name.setTextSize(nameFontSize);
            name.setTextColor(nameFontColor);
            content.setBackground(self ? rightBubble : leftBubble);
            content.setPadding(dp(10), dp(8), dp(10), dp(8));
            content.setOnLongClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onMessageLongClick(v, position, info);
                }
                return true;
            });
            if (self) {
                line.addView(column);
                line.addView(avatar, ap);
            } else {
                line.addView(avatar, ap);
                line.addView(column);
            }
            int type = tim == null ? V2TIMMessage.V2TIM_ELEM_TYPE_TEXT : tim.getElemType();
            if (type == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM && customDrawListener != null) {
                customDrawListener.onDraw(this, info);
            }
            if (root.indexOfChild(line) >= 0 && content.getChildCount() == 0) {
                if (type == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
                    ImageView image = new ImageView(getContext());
                    image.setAdjustViewBounds(true);
                    image.setMaxWidth(dp(160));
                    image.setMaxHeight(dp(160));
                    // Shows only the file at the image element's local path. The chat kit also
                    // downloads the picture from the server when no local file is there.
                    Glide.with(image).load(new File(tim.getImageElem().getPath())).into(image);
                    content.addView(image, new FrameLayout.LayoutParams(dp(120), dp(120)));
                } else {
                    // Every type other than custom and image is drawn as the text of its extra,
                    // video, sound and file messages included. The chat kit gives those types
                    // views of their own.
                    TextView text = new TextView(getContext());
                    text.setText(String.valueOf(info.getExtra()));
                    text.setTextSize(contentFontSize);
                    text.setTextColor(self ? rightContentColor : leftContentColor);
                    content.addView(text);
                }
            }
        }

        @Override
        public void addMessageContentView(View view) {
            content.removeAllViews();
            content.addView(view);
        }

        @Override
        public void addMessageItemView(View view) {
            root.removeAllViews();
            root.addView(view);
        }
    }
}

// Stand-in for the chat kit the app copied (not in the tree): the list of conversations, pinned
// ones first: the peer's avatar and name, the last message, its time and the unread count.
package com.ixvera.HappyYouth.tencent.uikit.modules.conversation;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvera.HappyYouth.tencent.uikit.modules.conversation.base.ConversationInfo;
import com.ixvera.HappyYouth.tencent.uikit.modules.message.MessageInfoUtil;
import com.ixvera.HappyYouth.tencent.uikit.utils.DateTimeUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.imsdk.v2.V2TIMConversation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ConversationListLayout extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(android.view.View view, int position, ConversationInfo messageInfo);
    }

    public interface OnItemLongClickListener {
        void OnItemLongClick(android.view.View view, int position, ConversationInfo messageInfo);
    }

    private final List<ConversationInfo> infos = new ArrayList<>();
    private final List<V2TIMConversation> conversations = new ArrayList<>();
    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;
    private int topTextSize = 16;
    private int bottomTextSize = 13;
    private int dateTextSize = 12;
    private int avatarRadius;

    public ConversationListLayout(Context context) {
        this(context, null);
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<Row>() {
            @NonNull
            @Override
            public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new Row(parent.getContext());
            }

            @Override
            public void onBindViewHolder(@NonNull Row holder, int position) {
                holder.bind(position);
            }

            @Override
            public int getItemCount() {
                return infos.size();
            }
        });
    }

    /** Shows these conversations: the pinned ones first, each group newest first. */
    void setConversations(List<V2TIMConversation> list) {
        infos.clear();
        conversations.clear();
        for (boolean pinned : new boolean[]{true, false}) {
            for (V2TIMConversation c : list) {
                if (ConversationManagerKit.getInstance().isTopConversation(c.getUserID()) == pinned) {
                    ConversationInfo info = new ConversationInfo();
                    info.setId(c.getUserID());
                    info.setTitle(c.getShowName());
                    info.setGroup(c.getType() == V2TIMConversation.V2TIM_GROUP);
                    info.setTop(pinned);
                    infos.add(info);
                    conversations.add(c);
                }
            }
        }
        getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        longClickListener = listener;
    }

    public void setItemTopTextSize(int size) {
        topTextSize = size;
    }

    public void setItemBottomTextSize(int size) {
        bottomTextSize = size;
    }

    public void setItemDateTextSize(int size) {
        dateTextSize = size;
    }

    /** In pixels. */
    public void setItemAvatarRadius(int radius) {
        avatarRadius = radius;
    }

    public void setBackground(int resId) {
        setBackgroundResource(resId);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class Row extends ViewHolder {
        private final RoundedImageView avatar;
        private final TextView title;
        private final TextView last;
        private final TextView time;
        private final TextView unread;

        Row(Context context) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            root.setGravity(Gravity.CENTER_VERTICAL);
            root.setPadding(dp(12), dp(10), dp(12), dp(10));
            avatar = new RoundedImageView(context);
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            root.addView(avatar, new LinearLayout.LayoutParams(dp(48), dp(48)));
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setPadding(dp(10), 0, dp(10), 0);
            title = new TextView(context);
            title.setTextColor(0xFF333333);
            last = new TextView(context);
            last.setTextColor(0xFF999999);
            last.setSingleLine(true);
            column.addView(title);
            column.addView(last);
            root.addView(column, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            LinearLayout side = new LinearLayout(context);
            side.setOrientation(LinearLayout.VERTICAL);
            side.setGravity(Gravity.END);
            time = new TextView(context);
            time.setTextColor(0xFF999999);
            unread = new TextView(context);
            unread.setTextColor(0xFFFFFFFF);
            unread.setGravity(Gravity.CENTER);
            GradientDrawable dot = new GradientDrawable();
            dot.setColor(0xFFF02325);
            dot.setCornerRadius(dp(9));
            unread.setBackground(dot);
            unread.setMinWidth(dp(18));
            side.addView(time);
            side.addView(unread);
            root.addView(side);
        }

        void bind(final int position) {
            final ConversationInfo info = infos.get(position);
            V2TIMConversation c = conversations.get(position);
            itemView.setBackgroundColor(info.isTop() ? 0xFFF2F6FF : 0x00000000);
            avatar.setCornerRadius(avatarRadius);
            String face = c.getFaceUrl();
            if (face == null || face.isEmpty()) {
                avatar.setImageDrawable(new ColorDrawable(0xFFB0C4DE));
            } else {
                Glide.with(avatar).load(face).into(avatar);
            }
            title.setText(info.getTitle());
            title.setTextSize(topTextSize);
            last.setText(c.getLastMessage() == null ? "" : String.valueOf(MessageInfoUtil.createMessageInfo(c.getLastMessage()).getExtra()));
            last.setTextSize(bottomTextSize);
            time.setText(c.getLastMessage() == null ? "" : DateTimeUtil.getTimeFormatText(new Date(c.getLastMessage().getTimestamp() * 1000)));
            time.setTextSize(dateTextSize);
            // Shows the unread count as it is, however large. The chat kit shows "99+" above 99.
            unread.setText(String.valueOf(c.getUnreadCount()));
            unread.setVisibility(c.getUnreadCount() > 0 ? VISIBLE : INVISIBLE);
            itemView.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onItemClick(v, position, info);
                }
            });
            itemView.setOnLongClickListener(v -> {
                if (longClickListener != null) {
                    longClickListener.OnItemLongClick(v, position, info);
                }
                return true;
            });
        }
    }
}

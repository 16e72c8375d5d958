package com.ixvera.HappyYouth.ui.chat;

import static com.ixvera.HappyYouth.AppTestSupport.waitUntil;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.HappyYouth.AppTestBase;
import com.ixvera.HappyYouth.ui.MainActivity;
import com.tencent.imsdk.v2.V2TIMManager;

/**
 * What the message and chat tests share beside {@link AppTestBase}: the seeded accounts, a log-in
 * that waits for the IM, and the texts a view shows.
 */
public abstract class ChatTestBase extends AppTestBase {

    /** Seeded accounts (stubs/server/data/chat.json and home.json), all with the password abc123. */
    protected static final String USER = "13840000001", USER_ID = "40001", COUNSELOR = "13840000002";

    /** Logs in as the base does, and waits for the IM's log-in too. */
    @Override
    protected MainActivity logIn(String mobile) {
        MainActivity main = super.logIn(mobile);
        waitUntil("IM log-in", () -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED);
        return main;
    }

    /** The list's row at a position, laid out; a blank view while the list has none there. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 100000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? new View(list.getContext()) : holder.itemView;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Every text a view shows, joined. */
    protected static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}

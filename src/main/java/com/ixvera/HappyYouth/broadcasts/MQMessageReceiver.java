/*
 * Logs events from the chat SDK's broadcasts by matching the intent action. For a new message it
 * looks the message up by its "msgId" extra through the shared MQMessageManager. For agent typing
 * and agent assignment it logs a note, the second with the current agent's nickname.
 */
package com.ixvera.HappyYouth.broadcasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.framwork.utils.LogUtil;
import com.meiqia.core.MQMessageManager;

public class MQMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        MQMessageManager manager = MQMessageManager.getInstance(context);

        // An action that matches no branch is ignored, and nothing is logged.
        if("new_msg_received_action".equals(action)) {
            // 收到消息的广播
            String messageId = intent.getStringExtra("msgId");
            LogUtil.i("美洽：" + manager.getMQMessage(messageId).getContent());
        } else if("agent_inputting_action".equals(action)) {
            // 客服正在输入广播
            LogUtil.i("美洽：客服正在输入");
        } else if("agent_change_action".equals(action)) {
            // 客服分配广播
            LogUtil.i("美洽：mqAgent  " + manager.getCurrentAgent().getNickname());
        }
    }
}

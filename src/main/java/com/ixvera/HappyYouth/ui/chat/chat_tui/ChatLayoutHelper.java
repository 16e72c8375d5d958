package com.ixvera.HappyYouth.ui.chat.chat_tui;

import android.content.Context;

import com.ixvera.HappyYouth.ui.chat.customer.CustomerChatHelper;

/**
 * Styles a one-to-one chat and draws its gift and order cards, as the customer-service chat does.
 */
public class ChatLayoutHelper extends CustomerChatHelper {

    public ChatLayoutHelper(Context context) {
        super(context);
    }
}

/*
 * The activity the WeChat SDK starts with its answer. Both onCreate and onNewIntent pass the
 * intent to handleIntent, which calls back onReq or onResp. Only a successful login answer goes
 * further: it is posted on EventBus with its auth code. Other answers are dropped.
 */
package com.ixvera.HappyYouth.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixvera.HappyYouth.common.EventBusBean;
import com.ixvera.HappyYouth.manager.EventTypes;
import com.ixvera.HappyYouth.manager.WeChatConstants;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Where WeChat answers: an agreed login hands its code to the login screen (event 103).
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WeChatConstants.APP_ID, false);
        api.handleIntent(getIntent(), this);
        // Finishes straight after handing the intent over; the activity has no screen of its own.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest answer before handling it.
        setIntent(intent);
        // Relies on api having been set in onCreate.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Cancelled or failed logins, and answers that are not login answers, post nothing.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new EventBusBean(EventTypes.WE_CHAT_LOGIN_SUCCESS, ((SendAuth.Resp) resp).code));
        }
    }
}

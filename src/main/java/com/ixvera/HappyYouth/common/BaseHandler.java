/*
 * Handler bound to the given Looper that passes each message to a CallBack, so the owner handles
 * messages on that looper's thread. sendMyMessage posts either a code with a string payload or a
 * bare code.
 */
package com.ixvera.HappyYouth.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class BaseHandler extends Handler {
    private CallBack callBack;
    public BaseHandler(CallBack callBack,Looper looper) {
        super(looper);
        this.callBack=callBack;
    }

    @Override
    public void handleMessage(Message msg) {
        // With no callback, messages are silently dropped.
        if(callBack!=null){
            callBack.handleMessage(msg);
        }
    }
    public void sendMyMessage(int what,String message){
        // Builds a new Message each time instead of taking one from the pool with obtainMessage.
        Message msg=new Message();
        msg.what=what;
        msg.obj=message;
        sendMessage(msg);
    }
    public void sendMyMessage(int what){
        sendEmptyMessage(what);
    }

    public interface CallBack{
        public void  handleMessage(Message msg);
    }
}

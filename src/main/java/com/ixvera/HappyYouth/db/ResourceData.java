/*
 * Resolves named raw sound resources into android.resource URIs for playback, returning null when
 * a sound is absent or the lookup fails. All four methods repeat one pattern with a different
 * resource name: check that the name exists via getIdentifier against the app's own package, then
 * build the URI from the package name and a raw/name path, logging either result.
 */
package com.ixvera.HappyYouth.db;

import android.net.Uri;

import com.ixvera.HappyYouth.AppApplication;
import com.example.framwork.utils.LogUtil;

public class ResourceData {
    public static Uri findJiGuangUri() {
        try {
            // getIdentifier returns 0 when no raw resource has this name, so the URI is built only
            // after the resource is known to exist.
            int resId = AppApplication.getContext().getResources().getIdentifier("push_ringing" , "raw", AppApplication.getContext().getPackageName());
            if (0 != resId) {
                Uri uri = Uri.parse("android.resource://" + AppApplication.getContext().getPackageName() + "/raw/push_ringing");
                LogUtil.i("极光推送  found sound uri:" + uri);
                return uri;
            } else {
                LogUtil.i("极光推送  not found sound:  push_ringing");
                return null;
            }
        } catch (Throwable t) {
            LogUtil.e("极光推送：" + t.getMessage());
        }
        return null;
    }

    public static Uri findCallVideoUri() {
        try {
            int resId = AppApplication.getContext().getResources().getIdentifier("call_waiting" , "raw", AppApplication.getContext().getPackageName());
            if (0 != resId) {
                Uri uri = Uri.parse("android.resource://" + AppApplication.getContext().getPackageName() + "/raw/call_waiting");
                LogUtil.i("极光推送  found sound uri:" + uri);
                return uri;
            } else {
                LogUtil.i("极光推送  not found sound:  call_waiting");
                return null;
            }
        } catch (Throwable t) {
            LogUtil.e("极光推送：" + t.getMessage());
        }
        return null;
    }


    public static Uri findCalledVideoUri() {
        try {
            int resId = AppApplication.getContext().getResources().getIdentifier("called_waiting" , "raw", AppApplication.getContext().getPackageName());
            if (0 != resId) {
                Uri uri = Uri.parse("android.resource://" + AppApplication.getContext().getPackageName() + "/raw/called_waiting");
                LogUtil.i("极光推送  found sound uri:" + uri);
                return uri;
            } else {
                LogUtil.i("极光推送  not found sound:  called_waiting");
                return null;
            }
        } catch (Throwable t) {
            LogUtil.e("极光推送：" + t.getMessage());
        }
        return null;
    }

    /**
     * Same check-then-build steps as the methods above, for msg_tip, with its own log prefix.
     */
    public static Uri findChatMsgUri() {
        try {
            int resId = AppApplication.getContext().getResources().getIdentifier("msg_tip", "raw", AppApplication.getContext().getPackageName());
            if (0 != resId) {
                Uri uri = Uri.parse("android.resource://" + AppApplication.getContext().getPackageName() + "/raw/msg_tip");
                LogUtil.i("im推送  found sound uri:" + uri);
                return uri;
            } else {
                LogUtil.i("im推送  not found sound:  msg_tip");
                return null;
            }
        } catch (Throwable t) {
            LogUtil.e("im推送：" + t.getMessage());
        }
        return null;
    }
}

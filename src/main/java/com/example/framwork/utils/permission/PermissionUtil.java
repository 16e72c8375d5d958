package com.example.framwork.utils.permission;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.PermissionBuilder;

/**
 * Asks the user for permissions, by PermissionX, and says whether all were granted.
 */
public class PermissionUtil {

    private static final PermissionUtil INSTANCE = new PermissionUtil();

    public interface IPermissionsCallBck {
        void premissionsCallback(boolean isSuccess);
    }

    public static PermissionUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Asks; after a refusal the user is told why they are needed and may grant them again.
     */
    public void requestPermission(Activity activity, IPermissionsCallBck callBack, String... permissions) {
        builder(activity, permissions)
                .onExplainRequestReason((scope, deniedList) ->
                        scope.showRequestReasonDialog(deniedList, "需要这些权限才能继续", "确定", "取消"))
                .request((allGranted, grantedList, deniedList) -> callBack.premissionsCallback(allGranted));
    }

    /**
     * Asks once, without a reason.
     */
    public void requestPermissionNoRa(Activity activity, IPermissionsCallBck callBack, String... permissions) {
        builder(activity, permissions)
                .request((allGranted, grantedList, deniedList) -> callBack.premissionsCallback(allGranted));
    }

    private PermissionBuilder builder(Activity activity, String... permissions) {
        return PermissionX.init((FragmentActivity) activity).permissions(permissions);
    }
}

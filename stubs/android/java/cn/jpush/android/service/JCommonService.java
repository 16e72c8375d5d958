// Stand-in for JPush's JCommonService (no registry serves the JPush Android SDK): a plain Service
// that the app's subclass extends and the manifest registers; no push connection is made.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

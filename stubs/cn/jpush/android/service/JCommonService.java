// Stand-in for the JPush SDK (cn.jpush, not served by a registry): the service the app declares for JPush. Nothing
// registers with a push server here, so the service offers no binding and does nothing.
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

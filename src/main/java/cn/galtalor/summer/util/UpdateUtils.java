/*
 * Asks the server whether a newer Android build exists, using the UpdateWrapper library, and can
 * tell the user when none does. checkUpdate puts the installed version code in the query string
 * and leaves downloading and notifications to the library. Its callback compares version codes and
 * posts the "already latest" toast through a static Handler instead of showing it directly.
 */
package cn.galtalor.summer.util;

import android.os.Handler;
import android.os.Message;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.common.SLog;

import com.kcode.lib.UpdateWrapper;
import com.kcode.lib.bean.VersionModel;
import com.kcode.lib.net.CheckUpdateTask;

public class UpdateUtils {

    private static final String TAG = "UpdateUtils";
    private static final int what_no_update = 1001;

    /**
     * Built at class load with the no-argument constructor, so it binds to the looper of whichever
     * thread first uses UpdateUtils.
     */
    private static Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case what_no_update:
                    ToastUtils.show("已是最新版本！");
                    break;
                default:
                    break;
            }
        }
    };

    public static void checkUpdate(final boolean showToastIfNoUpdate) {
        // Declared final so the callback can compare against it.
        final int versionCode = ToolUtils.getVersionCode(SummerApplication.getInstance().getApplicationContext());
        new UpdateWrapper.Builder(SummerApplication.getInstance().getApplicationContext())
                .setTime(10 * 60 * 1000)
                .setNotificationIcon(R.mipmap.summer_icon)
                .setUrl(ServiceGenerator.getApiBaseUrl() + "latest_version?platform=android&version_code=" + versionCode)
                .setIsShowToast(false)
                .setCallback(new CheckUpdateTask.Callback() {
                    @Override
                    public void callBack(VersionModel versionModel) {
                        SLog.d(TAG, "new version :" + versionModel.getVersion());
                        int newCode = versionModel.getVersion_code();
                        // Example: installed 12 and server 12 or 11, with showToastIfNoUpdate
                        // true, posts the toast; server 13 posts nothing here.
                        if (showToastIfNoUpdate && versionCode >= newCode) {
                            handler.sendEmptyMessage(what_no_update);
                        }
                    }
                }).build()
                .start();
    }
}

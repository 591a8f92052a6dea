/*
 * Obtains the device OAID through the mdid SDK: getDeviceIds starts the SDK with this object as
 * its listener, the SDK calls OnSupport, and that method reads the OAID, shuts the supplier down
 * and passes the id to the AppIdsUpdater supplied at construction.
 */
package cn.galtalor.summer.third.msa;

import android.content.Context;

import cn.galtalor.summer.common.SLog;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.MdidSdk;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;

public class MiitHelper implements IIdentifierListener {
    private AppIdsUpdater _listener;


    public MiitHelper(AppIdsUpdater callback) {
        // A null callback is allowed; OnSupport then reads the id but passes it to no one.
        _listener = callback;
    }

    public void getDeviceIds(Context cxt) {
        int nres;
        long timeCost;

        timeCost = System.currentTimeMillis();
        // The SDK's integer result is only logged, so the caller learns nothing here; the id
        // arrives solely through OnSupport.
        nres = CallFromReflect(cxt);
        timeCost = System.currentTimeMillis();
        SLog.d("!!!!!!", "return value: " + String.valueOf(nres));
    }

    //方式一：
    private int CallFromReflect(Context cxt) {
        // Passes this helper as the SDK's listener, which is how OnSupport gets invoked.
        return MdidSdkHelper.InitSdk(cxt, true, this);
    }

    //方式二：
    private int DirectCall(Context cxt) {
        MdidSdk sdk = new MdidSdk();
        return sdk.InitSdk(cxt, this);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        // With no supplier the method returns early, and the AppIdsUpdater is never called for
        // this request.
        if (_supplier == null) {
            SLog.d("!!!!!!", "_supplier is null");
            return;
        }
        // The OAID is read before shutDown, because the supplier is released right after.
        String oaid = _supplier.getOAID();
        _supplier.shutDown();

        SLog.d("!!!!!!!", "_listener=" + _listener);
        if (_listener != null) {
            _listener.OnIdsAvalid(oaid);
        }
    }






    /**
     * 获取设备标识的回调接口
     */
    public interface AppIdsUpdater {
        /**
         * Receives the OAID string read from the SDK's supplier.
         */
        void OnIdsAvalid(String oaid);
    }

}

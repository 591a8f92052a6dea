// Stand-in for the MSA device-ID SDK (com.bun.miitmdid, not served by a registry): no device here
// offers an OAID: the listener is told "not supported", with no supplier.
package com.bun.miitmdid.core;

import android.content.Context;

public class MdidSdk {

    /** InitSdk's answer when the device doesn't support the IDs. */
    static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public int InitSdk(Context context, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, null);
        }
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}

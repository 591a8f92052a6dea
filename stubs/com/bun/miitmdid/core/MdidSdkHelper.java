// Stand-in for the MSA device-ID SDK (com.bun.miitmdid, not served by a registry): the same as
// MdidSdk: no OAID is available.
package com.bun.miitmdid.core;

import android.content.Context;

public final class MdidSdkHelper {

    private MdidSdkHelper() {
    }

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        return new MdidSdk().InitSdk(context, listener);
    }
}

// Stand-in for the MSA device-ID SDK (com.bun.miitmdid, not served by a registry): told whether the
// device supports the IDs, with their supplier when it does.
package com.bun.miitmdid.core;

import com.bun.miitmdid.supplier.IdSupplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}

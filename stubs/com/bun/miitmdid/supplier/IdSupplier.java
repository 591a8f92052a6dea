// Stand-in for the MSA device-ID SDK (com.bun.miitmdid, not served by a registry): what hands out the
// device's IDs when the device supports them.
package com.bun.miitmdid.supplier;

public interface IdSupplier {

    String getOAID();

    void shutDown();
}

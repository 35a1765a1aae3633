/*
 * Stand-in for the MSA (移动安全联盟) OAID SDK: the listener that receives the device identifiers
 * from MdidSdkHelper.InitSdk.
 */
package com.bun.supplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}

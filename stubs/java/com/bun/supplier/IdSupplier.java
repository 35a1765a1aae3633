/*
 * Stand-in for the MSA (移动安全联盟) OAID SDK: the identifiers handed to IIdentifierListener.
 */
package com.bun.supplier;

public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();
}

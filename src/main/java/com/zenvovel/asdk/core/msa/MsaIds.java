/*
 * Immutable holder for three identifier strings, built through its nested Builder. Fields left
 * unset on the builder stay null, and MiitHelper fills all three with empty strings when no ids
 * are available.
 */
package com.zenvovel.asdk.core.msa;

public class MsaIds {
    private String oaid;
    private String vaid;
    private String aaid;

    private MsaIds(Builder builder) {
        this.oaid = builder.oaid;
        this.vaid = builder.vaid;
        this.aaid = builder.aaid;
    }

    public String getOaid() {
        return oaid;
    }

    public String getVaid() {
        return vaid;
    }

    public String getAaid() {
        return aaid;
    }

    /**
     * Each setter returns the builder so the calls chain before build.
     */
    public static final class Builder {
        private String oaid;
        private String vaid;
        private String aaid;

        public Builder oaid(String val) {
            oaid = val;
            return this;
        }

        public Builder vaid(String val) {
            vaid = val;
            return this;
        }

        public Builder aaid(String val) {
            aaid = val;
            return this;
        }

        public MsaIds build() {
            return new MsaIds(this);
        }
    }
}

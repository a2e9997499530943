// Stand-in for Alibaba real-person verification's outcome: passed, failed or not done, with the
// numeric code of the answer that carried it.
package com.alibaba.security.realidentity;

public enum RPResult {
    AUDIT_PASS,
    AUDIT_FAIL,
    AUDIT_NOT;

    /** The code of the latest answer with this outcome. */
    public int code;
}

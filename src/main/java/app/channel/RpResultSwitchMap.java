/*
 * Maps each RPResult constant's ordinal to a case number: AUDIT_PASS 1, AUDIT_FAIL 2, AUDIT_NOT 3;
 * any other constant keeps the default 0.
 */
package app.channel;

import com.alibaba.security.realidentity.RPResult;

public final class RpResultSwitchMap {
    public static final int[] $SwitchMap$com$alibaba$security$realidentity$RPResult = new int[RPResult.values().length];

    static {
        $SwitchMap$com$alibaba$security$realidentity$RPResult[RPResult.AUDIT_PASS.ordinal()] = 1;
        $SwitchMap$com$alibaba$security$realidentity$RPResult[RPResult.AUDIT_FAIL.ordinal()] = 2;
        $SwitchMap$com$alibaba$security$realidentity$RPResult[RPResult.AUDIT_NOT.ordinal()] = 3;
    }
}

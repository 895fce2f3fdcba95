// Stand-in for the WeChat pay SDK (libammsdk; a billing service that can't be had here).
package com.tencent.mm.sdk.constants;

public final class ConstantsAPI {
    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}

// Stand-in for the WeChat pay SDK (libammsdk; a billing service that can't be had here).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}

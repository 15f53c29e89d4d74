// Stand-in for the old WeChat SDK (com.tencent.mm.sdk, not served): base of requests to WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}

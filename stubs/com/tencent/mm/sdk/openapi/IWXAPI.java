// Stand-in for WeChat's old SDK, served nowhere here.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();

    /** Hands req to WeChat; false when it could not be handed on. */
    boolean sendReq(BaseReq req);
}

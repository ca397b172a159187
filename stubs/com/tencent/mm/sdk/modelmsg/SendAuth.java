// Stand-in for WeChat's old SDK, served nowhere here.
package com.tencent.mm.sdk.modelmsg;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class SendAuth {
    private SendAuth() {
    }

    /** A sign-in request. */
    public static class Req extends BaseReq {
        public String scope;
        public String state;

        @Override
        public void putInto(Intent intent) {
            super.putInto(intent);
            intent.putExtra("scope", scope).putExtra("state", state);
        }
    }
}

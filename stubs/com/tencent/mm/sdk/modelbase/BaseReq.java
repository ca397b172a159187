// Stand-in for WeChat's old SDK, served nowhere here.
package com.tencent.mm.sdk.modelbase;

import android.content.Intent;

/** A request to WeChat. */
public abstract class BaseReq {
    public String transaction;

    /** Puts this request's fields into the Intent that carries it to WeChat. */
    public void putInto(Intent intent) {
        intent.putExtra("transaction", transaction);
    }
}

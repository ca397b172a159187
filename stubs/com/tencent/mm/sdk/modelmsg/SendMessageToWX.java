// Stand-in for WeChat's old SDK, served nowhere here.
package com.tencent.mm.sdk.modelmsg;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class SendMessageToWX {
    private SendMessageToWX() {
    }

    /** A share of message to a scene (0 a chat, 1 the timeline). */
    public static class Req extends BaseReq {
        public int scene;
        public WXMediaMessage message;

        @Override
        public void putInto(Intent intent) {
            super.putInto(intent);
            intent.putExtra("scene", scene)
                    .putExtra("title", message.title)
                    .putExtra("description", message.description)
                    .putExtra("thumbData", message.thumbData)
                    .putExtra("webpageUrl", message.mediaObject.webpageUrl);
        }
    }
}

/*
 * Shares a web page to WeChat, and without a webpageUrl it only shows a failure toast. Otherwise
 * it stores wxKey as the app id and checks that WeChat is installed and supports the API. It then
 * builds a WXMediaMessage with title, description, thumbnail and a WXWebpageObject, picks the
 * scene and sends a SendMessageToWX request. WxShareActionFactory fills the fields; scene stays a
 * string and is parsed only here.
 */
package com.abc.niba.android.actions;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.abc.niba.android.R;
import com.abc.niba.android.util.AppPreferences;
import com.abc.niba.android.util.CommandRouter;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import la.dahuo.command.Command;

public class WxShareAction extends Command {
    /**
     * Raw scene parameter, parsed to an int just before sending in the scene selection below.
     */
    String scene;
    String title;
    String content;
    /**
     * Base64 text of the thumbnail image bytes.
     */
    String thumbData;
    String webpageUrl;
    String wxKey;

    @Override
    public void execute() {
        if (TextUtils.isEmpty(this.webpageUrl)) {
            Toast.makeText(CommandRouter.getContext(), R.string.share_to_wx_failed, Toast.LENGTH_SHORT).show();
        } else {
            // The key is stored first and then read back, so createWXAPI uses whatever
            // AppPreferences holds after setWxAppId.
            AppPreferences.getInstance().setWxAppId(wxKey);
            IWXAPI wxApi = WXAPIFactory.createWXAPI(CommandRouter.getContext(), AppPreferences.getInstance().getWxAppId());

            if (!wxApi.isWXAppInstalled()) {
                Toast.makeText(CommandRouter.getContext(), R.string.wx_not_installed, Toast.LENGTH_SHORT).show();
            } else if (!wxApi.isWXAppSupportAPI()) {
                Toast.makeText(CommandRouter.getContext(), R.string.wx_not_supported, Toast.LENGTH_SHORT).show();
            } else {

                WXMediaMessage msg = new WXMediaMessage();
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = webpageUrl;
                msg.title = title;
                msg.description = content;

                // The thumbnail comes as Base64 image data; fall back to the app icon if it is missing or invalid
                if (TextUtils.isEmpty(thumbData)) {
                    setDefaultThumb(msg);

                } else {

                    try {
                        // Base64.decode throws IllegalArgumentException on malformed input, and
                        // getBytes declares UnsupportedEncodingException; the catch below turns
                        // both into the default thumbnail.
                        byte[] thumbArray = Base64.decode(thumbData.getBytes("UTF-8"), Base64.DEFAULT);
                        if (thumbArray == null || thumbArray.length == 0) {
                            setDefaultThumb(msg);
                        } else {

                            Bitmap thumb = BitmapFactory.decodeByteArray(thumbArray, 0, thumbArray.length);
                            // decodeByteArray returns null when the bytes are not a decodable
                            // image, for example valid Base64 of plain text.
                            if (thumb == null) {
                                setDefaultThumb(msg);
                            } else {
                                msg.setThumbImage(thumb);
                            }

                        }
                    }
                    catch (Exception e) {
                        setDefaultThumb(msg);
                    }
                }

                msg.mediaObject = webpage;

                SendMessageToWX.Req req = new SendMessageToWX.Req();

                // Only scenes 0 and 1 are accepted; anything else falls back to 0
                if (TextUtils.isEmpty(this.scene)) {
                    req.scene = 0;
                } else {
                    try {
                        // Example: "1" gives 1, "2" gives 0, and "abc" throws
                        // NumberFormatException and gives 0.
                        int newScene = Integer.parseInt(this.scene);
                        if (newScene != 0 && newScene != 1) {
                            req.scene = 0;
                        } else {
                            req.scene = newScene;
                        }
                    }
                    catch (Exception e) {
                        req.scene = 0;
                    }
                }

                // The current time in milliseconds becomes the transaction id, so requests sent at
                // different milliseconds get different ids.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                wxApi.sendReq(req);
            }
        }
    }

    /**
     * Decodes the launcher icon from resources and uses it as the thumbnail on every fallback
     * path.
     */
    private void setDefaultThumb(WXMediaMessage msg) {
        msg.setThumbImage(BitmapFactory.decodeResource(CommandRouter.getContext().getResources(), R.mipmap.ic_launcher));
    }
}

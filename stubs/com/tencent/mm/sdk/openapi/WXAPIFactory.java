// Stand-in for WeChat's old SDK, served nowhere here: it hands requests to the WeChat app as Intents.
package com.tencent.mm.sdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class WXAPIFactory {
    /** The oldest WeChat versionCode that this stand-in takes to support the API. */
    public static final int MIN_SUPPORTED_VERSION_CODE = 600;

    public static IWXAPI createWXAPI(final Context context, final String appId) {
        return new IWXAPI() {
            @Override
            public boolean isWXAppInstalled() {
                return versionCode() >= 0;
            }

            @Override
            public boolean isWXAppSupportAPI() {
                return versionCode() >= MIN_SUPPORTED_VERSION_CODE;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                // Sends without checking the request's arguments, unlike the WeChat SDK, whose
                // sendReq returns false when the request fails its own argument check.
                Intent intent = new Intent("com.tencent.mm.sdk.REQUEST").setPackage("com.tencent.mm");
                req.putInto(intent.putExtra("appId", appId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                try {
                    context.startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException e) {
                    return false;
                }
            }

            private int versionCode() {
                try {
                    return context.getPackageManager().getPackageInfo("com.tencent.mm", 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    return -1;
                }
            }
        };
    }
}

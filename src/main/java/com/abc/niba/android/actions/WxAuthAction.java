/*
 * Starts a WeChat login. It stores wxKey as the app id in AppPreferences, creates an IWXAPI with
 * the stored id, and checks that WeChat is installed and supports the API. If both checks pass, it
 * sends a SendAuth request; if either fails, it shows a toast and sends nothing.
 */
package com.abc.niba.android.actions;

import android.content.Context;
import android.widget.Toast;

import com.abc.niba.android.R;
import com.abc.niba.android.util.AppPreferences;
import com.abc.niba.android.util.CommandRouter;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.UUID;

import la.dahuo.command.Command;

public class WxAuthAction extends Command {
    public String wxKey;

    @Override
    public void execute() {
        startAuth(CommandRouter.getContext(), this.wxKey);
    }

    /**
     * Being static, it can be called without building a WxAuthAction; the context passed in
     * creates the API, but the toasts always use CommandRouter's context.
     */
    public static void startAuth(Context context, String wxKey) {
        AppPreferences.getInstance().setWxAppId(wxKey);
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, AppPreferences.getInstance().getWxAppId());

        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(CommandRouter.getContext(), R.string.wx_not_installed, Toast.LENGTH_SHORT).show();
        } else if (!wxApi.isWXAppSupportAPI()) {
            Toast.makeText(CommandRouter.getContext(), R.string.wx_not_supported, Toast.LENGTH_SHORT).show();
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // Each request carries a fresh random UUID as its state value.
            req.state = generateState();
            wxApi.sendReq(req);
        }
    }

    private static String generateState() {
        return UUID.randomUUID().toString();
    }
}

/*
 * Keeps the WeChat app id in the app's private "niba" shared preferences, the file that the test
 * reads after wxAuth.
 */
package com.abc.niba.android.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    private static final String WX_APP_ID = "wxAppId";

    private final SharedPreferences preferences;

    private AppPreferences(Context context) {
        preferences = context.getSharedPreferences("niba", Context.MODE_PRIVATE);
    }

    /**
     * Builds a fresh wrapper on each call from the context of the command that last ran. It
     * therefore works only after CommandRouter has set that context; before any command runs,
     * getContext() is null.
     */
    public static AppPreferences getInstance() {
        return new AppPreferences(CommandRouter.getContext().getApplicationContext());
    }

    public void setWxAppId(String wxAppId) {
        // apply saves to disk in the background, while the new value can be read at once.
        preferences.edit().putString(WX_APP_ID, wxAppId).apply();
    }

    public String getWxAppId() {
        return preferences.getString(WX_APP_ID, null);
    }
}

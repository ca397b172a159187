/*
 * Starts WebViewActivity on the given url. When exitCurrent is set, it also finishes the activity
 * hosting the current WebViewFragment, so the new page replaces it.
 */
package com.abc.niba.android.actions;

import android.app.Activity;

import com.abc.niba.android.MainActivity;
import com.abc.niba.android.WebViewActivity;
import com.abc.niba.android.WebViewFragment;
import com.abc.niba.android.util.CommandRouter;

import la.dahuo.command.Command;

public class OpenWebViewAction extends Command {
    String url;
    boolean exitCurrent;

    @Override
    public void execute() {
        WebViewActivity.start(CommandRouter.getContext(), this.url);
        // MainActivity is kept even when exitCurrent is true, as in CloseActivityAction.
        WebViewFragment fragment = WebViewFragment.getCurrent();
        if (fragment != null && this.exitCurrent) {
            Activity activity = fragment.getHostActivity();
            if (!(activity instanceof MainActivity)) {
                activity.finish();
            }
        }
    }
}

/*
 * Finishes the activity returned by CommandRouter.getContext. Nothing happens when that context is
 * not an Activity or is MainActivity, which is never closed this way.
 */
package com.abc.niba.android.actions;

import android.app.Activity;

import com.abc.niba.android.MainActivity;
import com.abc.niba.android.util.CommandRouter;

import la.dahuo.command.Command;

public class CloseActivityAction extends Command {

    @Override
    public void execute() {
        if (CommandRouter.getContext() instanceof Activity) {
            Activity activity = (Activity) CommandRouter.getContext();
            if (!(activity instanceof MainActivity)) {
                activity.finish();
            }
        }
    }
}

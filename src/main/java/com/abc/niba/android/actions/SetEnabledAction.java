/*
 * Passes the enabled flag to the current WebViewFragment's setEnabled; when no fragment is
 * current, the command is silently dropped.
 */
package com.abc.niba.android.actions;

import com.abc.niba.android.WebViewFragment;

import la.dahuo.command.Command;

public class SetEnabledAction extends Command {
    public boolean enabled;

    @Override
    public void execute() {
        WebViewFragment fragment = WebViewFragment.getCurrent();
        if (fragment != null) {
            fragment.setEnabled(this.enabled);
        }
    }
}

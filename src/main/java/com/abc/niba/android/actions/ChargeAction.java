/*
 * Passes the charge string, set by ChargeActionFactory, to the current WebViewFragment; does
 * nothing when no fragment is current.
 */
package com.abc.niba.android.actions;

import com.abc.niba.android.WebViewFragment;

import la.dahuo.command.Command;

public class ChargeAction extends Command {
    String charge;

    @Override
    public void execute() {
        WebViewFragment fragment = WebViewFragment.getCurrent();
        if (fragment != null) {
            fragment.charge(this.charge);
        }
    }
}

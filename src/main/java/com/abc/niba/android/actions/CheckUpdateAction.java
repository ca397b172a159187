/*
 * Compares a version code from the command with the installed package's version code. When the
 * command's code is newer, it shows a dialog whose upgrade button passes this action to
 * UpgradeClickListener, which opens downloadUrl. CheckUpdateActionFactory fills the fields before
 * execute runs.
 */
package com.abc.niba.android.actions;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.abc.niba.android.R;
import com.abc.niba.android.util.CommandRouter;

import la.dahuo.command.Command;

public class CheckUpdateAction extends Command {
    String versionName;
    String updateNote;
    String downloadUrl;
    /**
     * Version code of the offered build, compared against PackageInfo.versionCode; an equal or
     * lower value shows nothing.
     */
    int versionCode;

    @Override
    public void execute() {
        try {
            Context context = CommandRouter.getContext();
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            int currentVerCode = pi.versionCode;
            // Offer the upgrade only when the announced version is newer than the installed one
            if (versionCode > currentVerCode) {
                // Dialog failures are caught and logged here, so they never escape execute.
                try {
                    new AlertDialog.Builder(context)
                            .setTitle(String.format("新版本(%s)升级", versionName))
                            .setMessage(updateNote)
                            .setPositiveButton(R.string.upgrade, new UpgradeClickListener(this, context))
                            .setNegativeButton(R.string.cancel, null).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // getPackageInfo declares this checked exception; it is only logged, and no dialog
            // appears.
            e.printStackTrace();
        }
    }
}

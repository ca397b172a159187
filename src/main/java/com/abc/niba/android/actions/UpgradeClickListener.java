/*
 * Handles the upgrade button of the dialog built in CheckUpdateAction by opening the action's
 * downloadUrl as a browsable view intent. The action and context are fixed at construction.
 */
package com.abc.niba.android.actions;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class UpgradeClickListener implements DialogInterface.OnClickListener {

    final CheckUpdateAction action;
    final Context context;

    UpgradeClickListener(CheckUpdateAction action, Context context) {
        this.action = action;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(action.downloadUrl));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // The stored context is typed only as Context, so the new-task flag lets it start an
            // activity; any failure, such as no app for the URL, is logged.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Broadcasts the member count inside the app through LocalBroadcastManager. The intent action is
 * MainActivity.ACTION_MEMBER_COUNT and the count travels as an int extra under
 * MemberConstants.memberCountKey, so only local receivers registered for that action get it.
 */
package com.abc.niba.android.actions;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.abc.niba.android.MainActivity;
import com.abc.niba.android.util.CommandRouter;
import com.abc.niba.android.util.MemberConstants;

import la.dahuo.command.Command;

public class MemberCountAction extends Command {
    int memberCount;

    @Override
    public void execute() {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(CommandRouter.getContext());
        Intent intent = new Intent(MainActivity.ACTION_MEMBER_COUNT);
        intent.putExtra(MemberConstants.memberCountKey, memberCount);
        manager.sendBroadcast(intent);
    }
}

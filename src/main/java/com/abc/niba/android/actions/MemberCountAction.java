package com.abc.niba.android.actions;

import android.content.Intent;
import android.support.v4.a.m;

import com.abc.niba.android.util.CommandRouter;
import com.abc.niba.android.util.MemberConstants;

import la.dahuo.command.Command;

public class MemberCountAction extends Command {
    int memberCount;

    @Override
    public void execute() {
        m manager = m.a(CommandRouter.getContext());
        Intent intent = new Intent("com.abc.niba.android.ACTION_MEMBER_COUNT");
        intent.putExtra(MemberConstants.memberCountKey, memberCount);
        manager.a(intent);
    }
}

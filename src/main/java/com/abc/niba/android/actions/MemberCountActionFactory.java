/*
 * Creates a MemberCountAction from the "count" parameter, parsed to an int by ValueParser; the key
 * differs from the field name memberCount.
 */
package com.abc.niba.android.actions;

import java.util.Map;

import la.dahuo.command.Command;
import la.dahuo.command.CommandFactory;
import la.dahuo.command.ValueParser;

public class MemberCountActionFactory implements CommandFactory {

    @Override
    public Command create(Map<String, Object> params) {
        MemberCountAction action = new MemberCountAction();
        action.memberCount = ValueParser.parseInt(params.get("count"));
        return action;
    }
}

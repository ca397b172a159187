/*
 * Creates a CopyToClipboardAction whose text comes from the "text" parameter via
 * ValueParser.parseString; an empty result makes the action a no-op.
 */
package com.abc.niba.android.actions;

import java.util.Map;

import la.dahuo.command.Command;
import la.dahuo.command.CommandFactory;
import la.dahuo.command.ValueParser;

public class CopyToClipboardActionFactory implements CommandFactory {

    @Override
    public Command create(Map<String, Object> params) {
        CopyToClipboardAction action = new CopyToClipboardAction();
        action.text = ValueParser.parseString(params.get("text"));
        return action;
    }
}

/*
 * Creates a SetEnabledAction whose enabled flag comes from the "enabled" parameter via
 * ValueParser.parseBoolean, and returns it for execution.
 */
package com.abc.niba.android.actions;

import java.util.Map;

import la.dahuo.command.Command;
import la.dahuo.command.CommandFactory;
import la.dahuo.command.ValueParser;

public class SetEnabledActionFactory implements CommandFactory {
    @Override
    public Command create(Map<String, Object> params) {
        SetEnabledAction action = new SetEnabledAction();
        action.enabled = ValueParser.parseBoolean(params.get("enabled"));
        return action;
    }
}

/*
 * Builds a ChargeAction from a parameter map. The "charge" entry is read through
 * ValueParser.parseString into the action's package-private field.
 */
package com.abc.niba.android.actions;

import java.util.Map;

import la.dahuo.command.Command;
import la.dahuo.command.CommandFactory;
import la.dahuo.command.ValueParser;

public class ChargeActionFactory implements CommandFactory {
    @Override
    public Command create(Map<String, Object> param) {
        ChargeAction action = new ChargeAction();
        action.charge = ValueParser.parseString(param.get("charge"));
        return action;
    }
}

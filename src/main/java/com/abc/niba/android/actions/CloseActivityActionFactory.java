/*
 * Creates a CloseActivityAction; the action takes no parameters, so the map is ignored.
 */
package com.abc.niba.android.actions;

import java.util.Map;

import la.dahuo.command.Command;
import la.dahuo.command.CommandFactory;

public class CloseActivityActionFactory implements CommandFactory {
    @Override
    public Command create(Map<String, Object> param) {
        return new CloseActivityAction();
    }
}

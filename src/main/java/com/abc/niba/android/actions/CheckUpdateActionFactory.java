/*
 * Fills a CheckUpdateAction from the command parameters, all read through ValueParser:
 * versionName, updateNote and downloadUrl as strings, and versionCode as an int.
 */
package com.abc.niba.android.actions;

import java.util.Map;

import la.dahuo.command.Command;
import la.dahuo.command.CommandFactory;
import la.dahuo.command.ValueParser;

public class CheckUpdateActionFactory implements CommandFactory {
    @Override
    public Command create(Map<String, Object> param) {
        CheckUpdateAction action = new CheckUpdateAction();

        action.versionName = ValueParser.parseString(param.get("versionName"));
        action.updateNote = ValueParser.parseString(param.get("updateNote"));
        action.downloadUrl = ValueParser.parseString(param.get("downloadUrl"));
        // versionCode is the only numeric field, and it drives the newer-version comparison in
        // CheckUpdateAction.execute.
        action.versionCode = ValueParser.parseInt(param.get("versionCode"));

        return action;
    }
}

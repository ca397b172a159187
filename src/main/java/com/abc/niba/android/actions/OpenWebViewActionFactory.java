/*
 * Builds an OpenWebViewAction from the "url" string and the "exitCurrent" boolean, both read
 * through ValueParser. The boolean decides whether the calling page's activity is finished.
 */
package com.abc.niba.android.actions;

import java.util.Map;

import la.dahuo.command.Command;
import la.dahuo.command.CommandFactory;
import la.dahuo.command.ValueParser;

public class OpenWebViewActionFactory implements CommandFactory {

    @Override
    public Command create(Map<String, Object> param) {

        OpenWebViewAction action = new OpenWebViewAction();
        action.url = ValueParser.parseString(param.get("url"));
        action.exitCurrent = ValueParser.parseBoolean(param.get("exitCurrent"));

        return action;
    }
}

/*
 * Creates a WxAuthAction whose wxKey comes from the "wxKey" parameter via ValueParser.parseString;
 * the key is later saved as the WeChat app id.
 */
package com.abc.niba.android.actions;

import java.util.Map;

import la.dahuo.command.Command;
import la.dahuo.command.CommandFactory;
import la.dahuo.command.ValueParser;

public class WxAuthActionFactory implements CommandFactory {

    @Override
    public Command create(Map<String, Object> param) {
        WxAuthAction action = new WxAuthAction();
        action.wxKey = ValueParser.parseString(param.get("wxKey"));
        return action;
    }
}

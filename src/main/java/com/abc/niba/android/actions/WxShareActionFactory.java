/*
 * Copies six string parameters into a WxShareAction via ValueParser.parseString. This includes
 * scene, which stays a string so WxShareAction can parse it and fall back when it is empty or
 * invalid.
 */
package com.abc.niba.android.actions;

import java.util.Map;

import la.dahuo.command.Command;
import la.dahuo.command.CommandFactory;
import la.dahuo.command.ValueParser;

public class WxShareActionFactory implements CommandFactory {
    @Override
    public Command create(Map<String, Object> param) {
        WxShareAction action = new WxShareAction();
        action.scene = ValueParser.parseString(param.get("scene"));
        action.title = ValueParser.parseString(param.get("title"));
        action.content = ValueParser.parseString(param.get("content"));
        action.thumbData = ValueParser.parseString(param.get("thumbData"));
        action.webpageUrl = ValueParser.parseString(param.get("webpageUrl"));
        // wxKey is written to AppPreferences as the WeChat app id when the share runs.
        action.wxKey = ValueParser.parseString(param.get("wxKey"));

        return action;
    }
}

/*
 * Turns a page's command into a Command and runs it. The name picks a factory class by reflection,
 * the params JSON becomes a map for that factory, and the built command is posted to the main
 * thread. Building happens on the calling thread, and a failure there drops the command. The
 * static context is set just before execute, so the command and AppPreferences reach the sending
 * activity through getContext.
 */
package com.abc.niba.android.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import la.dahuo.command.Command;
import la.dahuo.command.CommandFactory;

/** Carries out the commands that pages send: a name, e.g. copyToClipboard, is run by its CopyToClipboardActionFactory. */
public class CommandRouter {
    private static final String ACTIONS = "com.abc.niba.android.actions.";

    private static Context context;

    /** The activity whose page sent the command that is running. */
    public static Context getContext() {
        return context;
    }

    /** Builds the command from params, a JSON object's text, and runs it on the main thread; logs and ignores what fails. */
    public static void route(final Context sender, String name, String params) {
        final Command command;
        try {
            // Only the first letter is upper-cased, so copyToClipboard loads
            // com.abc.niba.android.actions.CopyToClipboardActionFactory. An unknown name throws
            // ClassNotFoundException and an empty name StringIndexOutOfBoundsException, and both
            // are caught below.
            CommandFactory factory = (CommandFactory) Class.forName(ACTIONS + Character.toUpperCase(name.charAt(0))
                    + name.substring(1) + "ActionFactory").getDeclaredConstructor().newInstance();
            // Null or empty params count as {}. Malformed text such as {count: throws
            // JSONException, and the command is dropped.
            JSONObject json = new JSONObject(params == null || params.isEmpty() ? "{}" : params);
            Map<String, Object> param = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // JSON null becomes Java null, so a command reads it the same as a missing key;
                // other values stay as JSONObject gives them, such as String, Integer, Boolean or
                // a nested JSONObject.
                param.put(key, json.isNull(key) ? null : json.get(key));
            }
            command = factory.create(param);
        } catch (Exception e) {
            // Any exception while building lands here and drops the command with only this
            // warning, including a class that is not a CommandFactory or an exception thrown by
            // the factory.
            Log.w("CommandRouter", "ignored command " + name + ": " + params, e);
            return;
        }
        // Posts even when already on the main thread, so execute always runs later on the main
        // thread, never inside the send call.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Set on the main thread right before execute, so a command sees its own sender;
                // the field keeps that value after the command ends.
                context = sender;
                command.execute();
            }
        });
    }
}

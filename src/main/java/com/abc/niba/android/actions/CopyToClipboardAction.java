/*
 * Puts the given text on the system clipboard as a plain-text clip and confirms with a short
 * toast. Null or empty text does nothing, not even the toast.
 */
package com.abc.niba.android.actions;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.abc.niba.android.R;
import com.abc.niba.android.util.CommandRouter;

import la.dahuo.command.Command;

public class CopyToClipboardAction extends Command {
    String text;

    @Override
    public void execute() {
        if (!TextUtils.isEmpty(this.text)) {
            Context context = CommandRouter.getContext();
            ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", this.text));
            Toast.makeText(context, R.string.copyed_to_clipboard, Toast.LENGTH_SHORT).show();
        }
    }
}

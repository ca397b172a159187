/*
 * Opens a page as a screen of its own: start() puts the url into the launching intent, and
 * onCreate hands that url to WebViewFragment.show.
 */
package com.abc.niba.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** A screen that shows one page in a {@link WebViewFragment}. */
public class WebViewActivity extends Activity {
    private static final String EXTRA_URL = "url";

    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra(EXTRA_URL, url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only on first creation, since a restored fragment keeps the url in its
        // arguments.
        if (savedInstanceState == null) {
            WebViewFragment.show(this, getIntent().getStringExtra(EXTRA_URL));
        }
    }
}

/*
 * Loads a page in a WebView with JavaScript on and exposes a PageCommands object as window.niba,
 * so each send call goes to CommandRouter along with the host activity. The static current field
 * tracks the resumed fragment: it is set in onResume and cleared in onPause, which lets code
 * outside the fragment reach the page on screen through getCurrent. The url travels in the
 * fragment arguments, so a fragment that the system restores loads the same page.
 */
package com.abc.niba.android;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.abc.niba.android.util.CommandRouter;

import org.json.JSONObject;

import billing.BillingService;

/** Shows one page, which sends commands as window.niba.send(name, JSON.stringify(params)). */
public class WebViewFragment extends Fragment {
    public static final String JS_INTERFACE = "niba";

    /**
     * Static, so one value spans all activities: it holds the most recently resumed fragment that
     * has not paused since.
     */
    private static WebViewFragment current;

    private WebView webView;

    /** Shows url in a new fragment that fills the activity. */
    public static void show(Activity activity, String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        activity.getFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }

    /** The fragment on screen, or null when none is. */
    public static WebViewFragment getCurrent() {
        return current;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new PageCommands(getActivity()), JS_INTERFACE);
        webView.loadUrl(getArguments().getString("url"));
        return webView;
    }

    @Override
    public void onResume() {
        super.onResume();
        current = this;
    }

    @Override
    public void onPause() {
        // Clears only its own entry, so it never wipes a fragment that resumed in between.
        if (current == this) {
            current = null;
        }
        super.onPause();
    }

    public Activity getHostActivity() {
        return getActivity();
    }

    /**
     * Requires onCreateView to have run, because webView is null before that; charge has the same
     * precondition.
     */
    public void setEnabled(boolean enabled) {
        webView.setEnabled(enabled);
    }

    /** Pays charge through the billing service and tells the page its answer: onChargeResult(answer). */
    public void charge(String charge) {
        // JSONObject.quote turns the answer into a JavaScript string literal, so the answer unpaid
        // runs as onChargeResult("unpaid"). evaluateJavascript must be called on the main thread,
        // which is where commands run.
        webView.evaluateJavascript("onChargeResult(" + JSONObject.quote(BillingService.pay(charge)) + ")", null);
    }

    static class PageCommands {
        private final Activity activity;

        PageCommands(Activity activity) {
            this.activity = activity;
        }

        /**
         * The WebView calls this on its own background thread rather than the main thread, which
         * is why CommandRouter posts the built command to the main looper.
         */
        @JavascriptInterface
        public void send(String name, String params) {
            CommandRouter.route(activity, name, params);
        }
    }
}

/*
 * Drives each page command end to end under Robolectric. A test starts MainActivity, takes the
 * PageCommands object registered as niba on the fragment's WebView, calls send with a name and
 * JSON, then idles the main looper so the posted command runs. Results are read from shadows:
 * started intents, toasts, dialogs, log lines, titles, and the WebView's loaded url or evaluated
 * script. WeChat is faked by installing package info under its package name with a chosen
 * versionCode, which the WXAPIFactory stub reads.
 */
package com.abc.niba.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Each command sent as a page sends it, window.niba.send(name, params), from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PageCommandsTest {
    /**
     * JUnit makes a new test instance per method, so each test gets a fresh MainActivity.
     * setupActivity takes it through create, start and resume, so its fragment is already current.
     */
    private final MainActivity main = Robolectric.setupActivity(MainActivity.class);

    static WebView webView(Activity activity) {
        // The fragment sits in android.R.id.content, where WebViewFragment.show put it, and its
        // view is the WebView itself.
        return (WebView) activity.getFragmentManager().findFragmentById(android.R.id.content).getView();
    }

    /** Sends the command with params, JSON written with ' for ". */
    static void send(Activity activity, String name, String params) {
        Object page = shadowOf(webView(activity)).getJavascriptInterface(WebViewFragment.JS_INTERFACE);
        ((WebViewFragment.PageCommands) page).send(name, params.replace('\'', '"'));
        // Runs what CommandRouter posted; without this idle, no command would have executed by the
        // time the assertions run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    Intent started() {
        // Pops one started intent, or null when none is left. The assertions rely on it also
        // returning intents started from a WebViewActivity or from the stub's context.
        return shadowOf(main).getNextStartedActivity();
    }

    String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The WXAPIFactory stub counts any versionCode as installed and 600 or more as supported, so
     * 700 passes both checks and 599 is installed but unsupported.
     */
    void installWeChat(int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.versionCode = versionCode;
        shadowOf(main.getPackageManager()).installPackage(info);
    }

    static int thumbWidth(Intent request) {
        // Decodes the thumbnail that the request carries so its width can be compared with the
        // image that was sent.
        byte[] thumb = request.getByteArrayExtra("thumbData");
        return BitmapFactory.decodeByteArray(thumb, 0, thumb.length).getWidth();
    }

    @Test
    public void startShowsHomePageThatCanSendCommands() {
        WebView webView = webView(main);
        assertEquals(main.getString(R.string.home_url), shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf(webView).getJavascriptInterface("niba") instanceof WebViewFragment.PageCommands);
    }

    @Test
    public void openWebViewShowsUrlAndCloseActivityClosesSenderButNeverMain() {
        // Main is asked to exit through exitCurrent and then through closeActivity, yet it is
        // expected to keep running.
        send(main, "openWebView", "{'url':'http://localhost/a','exitCurrent':true}");
        send(main, "closeActivity", "{}");
        assertFalse(main.isFinishing());
        // Robolectric only records the started intent, so the test builds the WebViewActivity from
        // that intent itself.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, started()).setup().get();
        assertEquals("http://localhost/a", shadowOf(webView(page)).getLastLoadedUrl());

        // Without exitCurrent the sending page stays open; with exitCurrent it finishes.
        send(page, "openWebView", "{'url':'http://localhost/b'}");
        assertEquals(WebViewActivity.class.getName(), started().getComponent().getClassName());
        assertFalse(page.isFinishing());
        send(page, "openWebView", "{'url':'http://localhost/c','exitCurrent':true}");
        assertTrue(page.isFinishing());

        page = Robolectric.buildActivity(WebViewActivity.class, started()).setup().get();
        send(page, "closeActivity", "{}");
        assertTrue(page.isFinishing());
    }

    @Test
    public void setEnabledDisablesAndEnablesWebView() {
        send(main, "setEnabled", "{'enabled':false}");
        assertFalse(webView(main).isEnabled());
        send(main, "setEnabled", "{'enabled':true}");
        assertTrue(webView(main).isEnabled());
    }

    @Test
    public void copyToClipboardCopiesTextButNotEmptyText() {
        ClipboardManager clipboard = main.getSystemService(ClipboardManager.class);
        // Empty text copies nothing and shows no toast.
        send(main, "copyToClipboard", "{'text':''}");
        assertFalse(clipboard.hasPrimaryClip());
        assertNull(toast());
        send(main, "copyToClipboard", "{'text':'hello'}");
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(main.getString(R.string.copyed_to_clipboard), toast());
    }

    @Test
    public void checkUpdateOffersOnlyNewerVersionAndUpgradeOpensDownloadUrl() {
        // Passes only while the app's own versionCode is at least 1 and below 2: version 1 gets no
        // dialog, and version 2 is offered.
        send(main, "checkUpdate", "{'versionName':'1.0','versionCode':1,'downloadUrl':'http://localhost/1.apk'}");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The versionCode given as the string '2' checks that text is parsed as well as numbers.
        send(main, "checkUpdate", "{'versionName':'2.0','versionCode':'2','downloadUrl':'http://localhost/2.apk'}");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("新版本(2.0)升级", shadowOf(dialog).getTitle().toString());
        // Clicking runs the dialog's listener, which is expected to start an intent with the
        // download url as its data.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://localhost/2.apk", started().getDataString());
    }

    @Test
    public void memberCountIsShownByMain() {
        // The count is expected as the title, which is the form MainActivity's member-count
        // receiver writes.
        send(main, "memberCount", "{'count':7}");
        assertEquals("7", main.getTitle().toString());
    }

    @Test
    public void chargeReachesBillingStandInAndPageHearsUnpaid() {
        // BillingService.pay logs the charge and answers unpaid, and WebViewFragment.charge hands
        // that answer back to the page quoted.
        send(main, "charge", "{'charge':'order-42'}");
        assertEquals("charge not paid: order-42", ShadowLog.getLogsForTag("BillingService").get(0).msg);
        assertEquals("onChargeResult(\"unpaid\")", shadowOf(webView(main)).getLastEvaluatedJavascript());
    }

    @Test
    public void unknownCommandsAndBadParametersAreIgnored() {
        // An unknown name and malformed JSON are both caught in CommandRouter, so the title keeps
        // the default label, app_name.
        send(main, "noSuchCommand", "{}");
        send(main, "memberCount", "{count:");
        assertEquals(main.getString(R.string.app_name), main.getTitle().toString());
    }

    @Test
    public void wxAuthSavesAppIdAndAsksWeChatToSignInWithFreshState() {
        installWeChat(700);
        send(main, "wxAuth", "{'wxKey':'wx1'}");
        Intent first = started();
        assertEquals("com.tencent.mm", first.getPackage());
        assertEquals("wx1", first.getStringExtra("appId"));
        assertEquals("snsapi_userinfo", first.getStringExtra("scope"));
        // wxKey is saved as wxAppId in the "niba" preferences that AppPreferences writes.
        assertEquals("wx1", main.getSharedPreferences("niba", 0).getString("wxAppId", null));
        send(main, "wxAuth", "{'wxKey':'wx1'}");
        // Two sign-ins with the same key must carry different state values.
        assertNotEquals(first.getStringExtra("state"), started().getStringExtra("state"));
    }

    @Test
    public void wxShareSendsPageWithItsThumbnail() {
        installWeChat(700);
        // A 3 by 2 PNG, Base64 encoded without line breaks, travels as thumbData and must decode
        // back 3 pixels wide.
        Bitmap image = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        send(main, "wxShare", "{'scene':1,'title':'T','content':'C','webpageUrl':'http://localhost/p','thumbData':'"
                + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP) + "'}");
        Intent request = started();
        assertEquals(1, request.getIntExtra("scene", -1));
        assertEquals("T", request.getStringExtra("title"));
        // The content parameter reaches WeChat as description.
        assertEquals("C", request.getStringExtra("description"));
        assertEquals("http://localhost/p", request.getStringExtra("webpageUrl"));
        assertEquals(3, thumbWidth(request));
    }

    @Test
    public void wxShareFallsBackToSceneZeroAndAppIcon() {
        installWeChat(700);
        int icon = BitmapFactory.decodeResource(main.getResources(), R.mipmap.ic_launcher).getWidth();
        // Each case must fall back: scene 2 is neither 0 nor 1, 'x' is not a number, and the
        // thumbData is either text that is expected not to yield an image or empty. Each thumbnail
        // should then be as wide as the launcher icon.
        for (String params : new String[] {"'scene':2", "'scene':'x','thumbData':'bm90IGFuIGltYWdl'", "'thumbData':''"}) {
            send(main, "wxShare", "{" + params + ",'webpageUrl':'http://localhost/p'}");
            Intent request = started();
            // Passing params as the message names the failing case.
            assertEquals(params, 0, request.getIntExtra("scene", -1));
            assertEquals(params, icon, thumbWidth(request));
        }
    }

    @Test
    public void missingUrlOrWeChatIsToldInToast() {
        // No WeChat is installed yet, so the empty url must be checked first for
        // share_to_wx_failed to appear.
        send(main, "wxShare", "{'webpageUrl':''}");
        assertEquals(main.getString(R.string.share_to_wx_failed), toast());
        send(main, "wxAuth", "{'wxKey':'wx1'}");
        assertEquals(main.getString(R.string.wx_not_installed), toast());
        // 599 is installed but below 600, so the share is refused as unsupported; none of the
        // three calls started an intent.
        installWeChat(599);
        send(main, "wxShare", "{'webpageUrl':'http://localhost/p'}");
        assertEquals(main.getString(R.string.wx_not_supported), toast());
        assertNull(started());
    }
}

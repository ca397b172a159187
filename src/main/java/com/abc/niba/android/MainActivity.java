/*
 * On first creation it places a WebViewFragment for the home_url page in its content frame. From
 * onCreate to onDestroy it listens for ACTION_MEMBER_COUNT local broadcasts and turns the count
 * extra into the title text.
 */
package com.abc.niba.android;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.abc.niba.android.util.MemberConstants;

/** The launcher: shows the home page, and the member count that the page reports in its title. */
public class MainActivity extends Activity {
    public static final String ACTION_MEMBER_COUNT = "com.abc.niba.android.ACTION_MEMBER_COUNT";

    private final BroadcastReceiver memberCountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the extra gives 0, so the title then reads "0".
            setTitle(String.valueOf(intent.getIntExtra(MemberConstants.memberCountKey, 0)));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity gets its fragment back from the fragment manager, and showing it
        // again would replace that fragment and reload the page.
        if (savedInstanceState == null) {
            WebViewFragment.show(this, getString(R.string.home_url));
        }
        // Registered in onCreate and removed in onDestroy rather than in resume and pause, so
        // counts still arrive while the activity is stopped behind another screen.
        LocalBroadcastManager.getInstance(this).registerReceiver(memberCountReceiver, new IntentFilter(ACTION_MEMBER_COUNT));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(memberCountReceiver);
        super.onDestroy();
    }
}

/*
 * Robolectric tests that start AppActivity through Start.start with a SIM operator and then check
 * what it set up. They cover the launch intent, the app label, the window flags and the pay init
 * flag. They also cover the order of calls that reached the game SDK and the analytics agent, read
 * back from ShadowLog by tag, and the exit dialog's two buttons. SDKPay.isInit is static, and
 * Start.start clears it on each start.
 */
package com.velberel.menghuanhg.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.WindowManager;

import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.velnelin.SDKPay;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * Joins every message logged under the tag with newlines, so a whole sequence of calls is
     * compared as one string; a tag with no logs gives an empty string.
     */
    static String log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.joining("\n"));
    }

    @Test
    public void startKeepsTheScreenOnAndInitialisesThePay() {
        AppActivity activity = Start.start("46000").get();
        assertEquals("com.velberel.menghuanhg.uc", activity.getPackageName());
        assertTrue(activity.getIntent().hasCategory(Intent.CATEGORY_LAUNCHER));
        assertEquals(AppActivity.class.getName(), activity.getIntent().getComponent().getClassName());
        assertEquals("梦幻火锅店", activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString());
        // A non-zero result of the mask means the keep-screen-on bit is set on the window's flags.
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertTrue(SDKPay.isInit);
    }

    @Test
    public void lifecycleReachesTheUcSdkAndTheAnalytics() {
        ActivityController<AppActivity> app = Start.start("46000");
        // Going by the expected logs, stop adds no line, and the analytics agent gets
        // onKillProcess at the point where the SDK gets LIFE_ON_DESTROY.
        app.pause().stop().destroy();
        assertEquals("init app_id=YOUR_APP_ID app_key=YOUR_APP_KEY\nlifeCycle LIFE_ON_CREATE\n"
                + "lifeCycle LIFE_ON_RESUME\nlifeCycle LIFE_ON_PAUSE\nlifeCycle LIFE_ON_DESTROY", log("UCGameSdk"));
        assertEquals("init com.velberel.menghuanhg.uc\nonResume\nonPause\nonKillProcess", log("UMGameAgent"));
    }

    @Test
    public void exitEndsTheProcessOnlyWhenConfirmed() {
        Start.start("46000");
        // Opens the exit confirmation dialog; its negative button has no listener, so it only
        // dismisses the dialog.
        SDKPay.sdkExit();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the work posted to the main looper, so that anything the click set off has happened
        // before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        SDKPay.sdkExit();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}

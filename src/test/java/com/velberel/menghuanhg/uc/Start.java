/*
 * Starts AppActivity the way the launcher does, from the package's launch intent, with a chosen
 * SIM operator already in place. The operator is set on the shadowed TelephonyManager before the
 * activity is created, so code that reads it during start sees that value. The manual start test
 * also prints the label and the pay channel, and can buy an item.
 */
package com.velberel.menghuanhg.uc;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.velnelin.SDKPay;

/**
 * The start (README): Android's part and the game's. Android starts AppActivity with the SIM operator of -Dsim
 * (none if not given); the game buys the item of -Dbuy, if given. Not run by the test command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /** Starts the app as in a new process (sdkInit runs once a process) with the given SIM operator. */
    public static ActivityController<AppActivity> start(String sim) {
        // AppActivityTest asserts isInit after a start, so clearing it here makes that check
        // depend on this start alone.
        SDKPay.isInit = false;
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent carries the launcher category and the launcher activity's component,
        // which AppActivityTest checks.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // buildActivity makes the instance without running onCreate, so app.get() can be used to
        // set the SIM before the lifecycle begins.
        ActivityController<AppActivity> app = Robolectric.buildActivity(AppActivity.class, launcher);
        shadowOf((TelephonyManager) app.get().getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(sim);
        // setup drives the activity through create, start and resume.
        return app.setup();
    }

    @Test
    public void start() {
        ShadowLog.stream = System.out;
        // With no -Dsim, the empty operator gives carrier -1, as with no SIM card.
        AppActivity activity = start(System.getProperty("sim", "")).get();
        System.out.println("label: " + activity.getApplicationInfo().loadLabel(activity.getPackageManager()));
        System.out.println("channel: " + SDKPay.getChannelName());
        String item = System.getProperty("buy");
        if (item != null) {
            SDKPay.paymentinfo(item);
            // Runs the payment's callbacks posted to the main looper, so the toast exists before
            // it is read.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}

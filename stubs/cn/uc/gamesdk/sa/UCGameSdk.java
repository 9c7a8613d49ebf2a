// Stand-in for UC's game SDK: keeps the callbacks, logs init and the lifecycle, and asks before the game exits.
package cn.uc.gamesdk.sa;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;

import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;

import java.util.HashMap;
import java.util.Map;

public class UCGameSdk {
    private static final String TAG = "UCGameSdk";
    private static final UCGameSdk sdk = new UCGameSdk();
    private final Map<Integer, Object> callbacks = new HashMap<Integer, Object>();

    public static UCGameSdk defaultSdk() {
        return sdk;
    }

    public void setCallback(int type, Object listener) {
        callbacks.put(type, listener);
    }

    public void init(Activity activity, Bundle devInfo) {
        Log.i(TAG, "init app_id=" + devInfo.getString("app_id") + " app_key=" + devInfo.getString("app_key"));
    }

    public void lifeCycle(Activity activity, ActivityLifeCycle step) {
        Log.i(TAG, "lifeCycle " + step);
    }

    public void exit(Activity activity, final UCCallbackListener<String> listener) {
        new AlertDialog.Builder(activity)
                .setMessage("确认退出游戏?")
                .setPositiveButton("退出", (dialog, which) -> listener.callback(10, "exit"))
                .setNegativeButton("继续游戏", null)
                .show();
    }
}

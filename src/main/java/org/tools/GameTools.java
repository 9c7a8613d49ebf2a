/*
 * Keeps the game's activity in a static field so that static helpers can reach Android services,
 * and turns the SIM operator code into a small carrier number. setContext must run before
 * getProvidersName, because the static context is null until then.
 */
package org.tools;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

public class GameTools {
    private static Activity context;

    public static void setContext(Activity _context){
        context = _context;
    }

    // 0 中国移动, 1 中国联通, 2 中国电信, -1 无SIM卡或其他运营商
    public static int getProvidersName(){
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // String.valueOf turns a null operator into the text "null", so the switch never throws on
        // null; that text, an empty string (no SIM) and any unlisted code all reach the default
        // -1.
        switch (String.valueOf(telephony.getSimOperator())) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return 0;
            case "46001": case "46006": case "46009":
                return 1;
            case "46003": case "46005": case "46011":
                return 2;
            default:
                return -1;
        }
    }
}

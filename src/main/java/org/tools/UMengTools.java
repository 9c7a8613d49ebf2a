/*
 * Stores the activity and starts the analytics agent with it; every call runs init again.
 */
package org.tools;

import android.app.Activity;

import com.umeng.analytics.game.UMGameAgent;

public class UMengTools {
    private static Activity context;

    public static void setContext(Activity _context){
        context = _context;
        UMGameAgent.init(context);
    }
}

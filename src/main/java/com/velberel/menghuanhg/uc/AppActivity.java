/*
 * Cocos2d-x host activity that hands itself to the UMeng, game tool and payment helpers when
 * created and keeps the screen on. It forwards resume, pause and destroy events to the UC SDK
 * wrapper and to UMGameAgent.
 */
package com.velberel.menghuanhg.uc;

import android.os.Bundle;
import android.view.WindowManager;

import com.umeng.analytics.game.UMGameAgent;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.velnelin.SDKPay;
import org.tools.GameTools;
import org.tools.UMengTools;

public class AppActivity extends Cocos2dxActivity{
    @Override
    public void onCreate(Bundle savedInstanceState){
    	super.onCreate(savedInstanceState);
    	UMengTools.setContext(this);
    	GameTools.setContext(this);
    	SDKPay.setContext(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 
    }
    protected void onResume()
    {
     super.onResume();
     SDKPay.sdkResume();
     UMGameAgent.onResume(this);
    }

    public void onPause()
    {
     super.onPause();
     SDKPay.sdkPause();
     UMGameAgent.onPause(this);
    }

    /**
     * Analytics and SDK teardown run before super.onDestroy, so both still see a live activity.
     */
    protected void onDestroy() {
    	UMGameAgent.onKillProcess(this);
    	SDKPay.sdkDestroy();
    	super.onDestroy();
    }
    protected void onStop() {
        super.onStop();
    }
    protected void onRestart() {
        super.onRestart();
    }
    
}

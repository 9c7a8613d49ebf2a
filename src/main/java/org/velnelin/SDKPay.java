/*
 * Bridges the game's native code to the UC game and pay SDKs. setContext stores the activity and
 * runs sdkInit once, which picks a carrier channel from GameTools.getProvidersName, registers the
 * SDK callbacks and initializes the SDK. Native code requests a purchase through paymentinfo with
 * an item index. That index is kept in the shared payInfo, and a message to payHandler runs pay,
 * which builds the order from the parallel tables and reports the result through
 * nativePayCallback. The lifecycle methods relay activity events to the SDK, and sdkExit shows the
 * SDK's exit prompt.
 */
package org.velnelin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.uc.gamesdk.sa.UCGameSdk;
import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.SDKCore;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;
import org.tools.GameTools;

public class SDKPay {
	/**
	 * Item index as a decimal string, set by paymentinfo and read later by pay, getPaycode and
	 * both result callbacks; a newer call overwrites it even while an earlier payment is still
	 * pending.
	 */
	public static String payInfo;
    public static String sdkid;
    public static String sessionid = "";
    public static boolean isInit = false;
    static Handler mHandler = null;
 
    private static final String APPID = "YOUR_APP_ID";
    private static final String APPKEY = "YOUR_APP_KEY";
    
    /**
     * Carrier code from GameTools.getProvidersName: 0, 1 and 2 select paycode, paycode1 and
     * paycode2, while any other value leaves channelName at mm and makes getPaycode return an
     * empty string.
     */
    static int providers=0;
    private static String channelName="mm";
    /**
     * The five tables are parallel and indexed by payInfo, so each needs the same 20 entries in
     * the same order; index 3, for example, charges payrmb[3] = 6 under payname[3].
     */
    static String[] paycode = {
		"001",
		"30000957423401",
		"30000957423402",
		"30000957423403",
		"30000957423404",
		"30000957423405",
		"30000957423406",
    	"30000957423407",
    	"30000957423415",
    	"30000957423416",
    	"30000957423417",
    	"30000957423408",
    	"30000957423418",
    	"30000957423419",
    	"30000957423409",
    	"30000957423410",
    	"30000957423411",
    	"30000957423412",
    	"30000957423413",
		"30000957423414",
    };
    static String[] paycode1 = {
		"001",
		"001",
		"020",
		"021",
		"022",
		"005",
		"006",
    	"007",
    	"008",
    	"009",
    	"010",
    	"011",
    	"012",
    	"013",
    	"014",
    	"015",
    	"016",
    	"017",
    	"018",
		"019",
    };
    static String[] paycode2 = {
		"001",
		"TOOL1",
		"TOOL20",
		"TOOL21",
		"TOOL22",
		"TOOL5",
		"TOOL6",
    	"TOOL7",
    	"TOOL8",
    	"TOOL9",
    	"TOOL10",
    	"TOOL11",
    	"TOOL12",
    	"TOOL13",
    	"TOOL14",
    	"TOOL15",
    	"TOOL16",
    	"TOOL17",
    	"TOOL18",
		"TOOL19",
    };
    static String[] payrmb = {
		"1",
		"1",
		"2",
		"6",
		"10",
		"20",
		"30",
		"4",
		"4",
		"6",
		"6",
		"10",
		"10",
		"20",
		"4",
		"2",
		"1",
		"0.1",
		"1",
		"2",
    };
    
    static String[] payname = {
		"1",
		"10钻石",
		"20钻石",
		"62钻石",
		"108钻石",
		"220钻石",
		"340钻石",
		"海鲜礼包",
		"时蔬礼包",
		"畅游礼包",
		"畅玩礼包",
		"装饰大礼包",
		"食材礼包",
		"道具礼包",
		"点金术",
		"补充食材",
		"加饮料",
		"限时礼包",
		"翻倍领取",
		"宝箱翻倍领取",
    };
    
    
    private static Activity context;
    public static final int SDK_STATE_PAY = 10;
    public static boolean sdk3net(){
	    return true;
    }
    
    /**
     * Must run before any other method here, since every SDK call uses context; sdkInit is guarded
     * by isInit, so a recreated activity only updates context and resends LIFE_ON_CREATE.
     */
    public static void setContext(Activity _context){
    	context = _context;
    	sdkInit();
    	UCGameSdk.defaultSdk().lifeCycle(context,ActivityLifeCycle.LIFE_ON_CREATE);
    }
    
    public static void sdkInit() {
    	if(!isInit){
        	providers=GameTools.getProvidersName();
        	if(providers==0){
        		channelName="mm";
        	}else if(providers==1){
        		channelName="liantong";
        	}else if(providers==2){
        		channelName="dianxin";
        	}
            // Global pay callback: on response type 101 it reports success with whatever payInfo
            // holds at that moment, then reads the order fields from the response JSON, where a
            // missing required key throws a JSONException that is only printed.
            UCGameSdk.defaultSdk().setCallback(1,
                    new SDKCallbackListener() {
                        @Override
                        public void onSuccessful(int code, Response msg) {
                            // 101 表示支付成功
                            if(101 == msg.getType()){
                                nativePayCallback(1, payInfo);
                                msg.setMessage("00");
                                JSONObject data;
                                try {
                                    data = new JSONObject(msg.getData());
                                    String CP_ORDER_ID = data
                                            .getString("CP_ORDER_ID");
                                    String TRADE_ID = data.getString("TRADE_ID");
                                    String PAY_MONEY = data.getString("PAY_MONEY");
                                    String PAY_TYPE = data.getString("PAY_TYPE");
                                    String ORDER_STATUS = data
                                            .getString("ORDER_STATUS");
                                    String ORDER_FINISH_TIME = data
                                            .getString("ORDER_FINISH_TIME");
                                    String PRO_NAME = data.getString("PRO_NAME");
                                    String EXT_INFO = data.optString("EXT_INFO");
                                    String ATTACH_INFO = data.optString("ATTACH_INFO");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        
                    // Any SDK error delivered to this listener shows a long toast, and native code
                    // gets no callback from here.
                    @Override
                        public void onErrorResponse(SDKError error) {
                         Toast.makeText(context, "支付初始化失败!", Toast.LENGTH_LONG).show();
                        } 
                    });
            // Callback 0 accepts every code and does nothing with it.
            UCGameSdk.defaultSdk().setCallback(0,
                    new UCCallbackListener<String>() {
                                @Override
                                public void callback(int code, String msg) {
                                    switch (code) {
                                        default:
                                            break;
                                    }
                                }
                            });
   
            // Any exception from init is discarded and isInit is still set, so sdkInit never tries
            // again.
            try {
                Bundle devInfo = new Bundle();
                devInfo.putString("app_id", APPID);
                devInfo.putString("app_key", APPKEY);
                UCGameSdk.defaultSdk().init(
                        context,
                        devInfo);
            } catch (Exception e) {
            }
            isInit = true;
    	}
    }
    
    public static String getSDKID(){
    	return sdkid;
    }
    
    
    public static String getSessionID(){
    	return sessionid;
    }

	public static void sdkUserCenter() {
	}
	
	/**
	 * Entry point for a purchase: the handler message moves the work from the caller's thread to
	 * the looper that payHandler was built on.
	 */
	public static void paymentinfo(String str){
        payInfo=str;
		toMessageUI(SDK_STATE_PAY);
	}
	
    public static void pay(){
    	Intent data = new Intent();
    	
		data.putExtra("app_name", "梦幻火锅店");//游戏名

		// payInfo must parse to a number from 0 to 19; anything else throws NumberFormatException
		// or ArrayIndexOutOfBoundsException here, outside the try below.
		data.putExtra("order_amount", payrmb[Integer.parseInt(payInfo)]);//游戏订单总金额

		data.putExtra("product_name", payname[Integer.parseInt(payInfo)]);//商品名称

		String paycode=getPaycode();
		// With no pay code the toast is shown, but the payment request is still sent, just without
		// a pay_code extra.
		if(TextUtils.isEmpty(paycode))
		{
		    Toast.makeText(context, "无法识别SIM卡!不支持使用短信支付!", Toast.LENGTH_SHORT).show();
		}else
		{
		    data.putExtra("pay_code", paycode);//支付代码
		}
		try {
            SDKCore.pay(
            		context,
                    data,
                    new SDKCallbackListener() {
                        @Override
                        public void onSuccessful(int code, Response msg) {
                            if(101 == msg.getType()){
                                // 支付成功
                                msg.setMessage("00");
                                // Success is posted to the UI thread so the toast can be shown;
                                // the native callback runs there too, after the toast.
                                context.runOnUiThread(new Runnable() {
                                    public void run() {
                                    	Toast.makeText(context, "支付成功", Toast.LENGTH_LONG)
                                        .show();
                                        nativePayCallback(1, payInfo);
                                    }
                                });
                            }
                        }
                        // Failure reports state 0 with the current payInfo, so native code can
                        // tell which item failed.
                        @Override
                        public void onErrorResponse(SDKError msg) {
                        	// 支付失败
                            msg.getMessage();
                            Toast.makeText(context, "支付失败了!", Toast.LENGTH_LONG)
                            .show();
                            nativePayCallback(0, payInfo);
                           
                            return;

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Example: providers 1 and payInfo "2" select paycode1[2], which is "020".
     */
    private static String getPaycode(){
		String paycode_=""; 
		switch(providers){
		case 0:
			paycode_=paycode[Integer.parseInt(payInfo)];
			break;
		case 1:
			paycode_=paycode1[Integer.parseInt(payInfo)];
			break;
		case 2:
			paycode_=paycode2[Integer.parseInt(payInfo)];
			break;
		}
		
		
		return paycode_;
    }
	
	public static native void nativePayCallback(int state, String payInfo);

	public static void sdkBBS() {
	}
	
	
	 /**
	  * These lifecycle relays use context, so setContext must have run before the first one.
	  */
	 public static void sdkResume(){
		 UCGameSdk.defaultSdk().lifeCycle(context,ActivityLifeCycle.LIFE_ON_RESUME);
		}

		public static void sdkPause(){
		 UCGameSdk.defaultSdk().lifeCycle(context,ActivityLifeCycle.LIFE_ON_PAUSE);
		}

		public static void sdkDestroy(){
			UCGameSdk.defaultSdk().lifeCycle(context,ActivityLifeCycle.LIFE_ON_DESTROY);
		}
		
		public static void sdkExit(){
			// exit is invoked on the UI thread; only callback code 10 ends the process, and any
			// other code leaves the game running.
			context.runOnUiThread(new Runnable() {

			@Override
			public void run() {
					UCGameSdk.defaultSdk().exit(context,new UCCallbackListener<String>() {
		                @Override
		                public void callback(int code, String msg) {
			               // 10 表示确认退出游戏
			               if (code == 10) {
			                   Cocos2dxHelper.terminateProcess();
			               }
			           }	
			       });
			}
			   
			});
		}

    
    public static void toMessageUI(int what){
		payHandler.sendEmptyMessage(what);
	}
    /**
     * Built at class initialization with the no-argument constructor, so it handles messages on
     * the looper of the thread that first loads SDKPay; only SDK_STATE_PAY is acted on.
     */
    static Handler payHandler = new Handler(){
		@Override
        public void handleMessage(final Message msg) {
            switch (msg.what){
                case SDK_STATE_PAY:
                	pay();
                    break;
            }
        }
    };
    
    public static String getChannelName(){
		return channelName;
    }
    
    
    public static native void nativeExit();

	public static native void nativeSetMusic(boolean on);
}

/*
 * Tests SDKPay's choice of channel and its payment orders against the SDKCore stub. buy starts the
 * app with a SIM operator, calls paymentinfo as the game does and drains the main looper. It then
 * returns the newest SDKCore log line, which is the order that was sent. SDKCore.paid is static,
 * and unpaid clears it after every test.
 */
package org.velnelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.uc.paysdk.SDKCore;

import com.velberel.menghuanhg.uc.Start;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.tools.GameTools;

@RunWith(RobolectricTestRunner.class)
public class SDKPayTest {
    @After
    public void unpaid() {
        // Without this reset, a test that sets paid would make the payments in later tests
        // succeed.
        SDKCore.paid = false;
    }

    /** Starts the app with the given SIM, buys the item as the game does and gives the order that reached the pay SDK. */
    static String buy(String sim, String item) {
        Start.start(sim);
        SDKPay.paymentinfo(item);
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> orders = ShadowLog.getLogsForTag("SDKCore");
        // Logs build up across several buys in one test, so the last line is the order of this
        // buy; an empty log throws here.
        return orders.get(orders.size() - 1).msg;
    }

    @Test
    public void channelFollowsTheSimsCarrier() {
        Start.start("46001");
        assertEquals("liantong", SDKPay.getChannelName());
        Start.start("46003");
        assertEquals("dianxin", SDKPay.getChannelName());
        Start.start("46000");
        assertEquals("mm", SDKPay.getChannelName());
        // Starts with the Unicom-style code "46001" and then with no SIM: the carrier reads -1,
        // yet the assertion expects the channel of the previous start to remain.
        Start.start("46001");
        Start.start("");
        assertEquals(-1, GameTools.getProvidersName());
        assertEquals("liantong", SDKPay.getChannelName());
    }

    @Test
    public void unpaidItemShowsTheFailure() {
        buy("46000", "3");
        assertEquals("支付失败了!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paidItemSucceeds() {
        SDKCore.paid = true;
        buy("46000", "3");
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void orderTakesThePayCodeOfTheSimsCarrier() {
        String order = "pay app_name=梦幻火锅店 order_amount=6 product_name=62钻石 pay_code=";
        // Item "3" sends amount 6 for 62 diamonds under every carrier; only the pay_code differs
        // with the SIM's operator.
        assertEquals(order + "30000957423403", buy("46000", "3"));
        assertEquals(order + "021", buy("46001", "3"));
        assertEquals(order + "TOOL21", buy("46003", "3"));
    }

    @Test
    public void noSimSendsTheOrderWithoutPayCode() {
        // With no SIM the order is still sent; the missing extra shows as "null" in the logged
        // order, and a toast reports the unrecognised SIM.
        assertEquals("pay app_name=梦幻火锅店 order_amount=6 product_name=62钻石 pay_code=null", buy("", "3"));
        assertTrue(ShadowToast.showedToast("无法识别SIM卡!不支持使用短信支付!"));
    }
}

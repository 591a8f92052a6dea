/*
 * Walks through the VIP page's pay flow. Before each test the user signs in, one product priced 30
 * is seeded, and the page's button opens the pay dialog, which is awaited until it shows ¥30.
 * payWithAlipay presses pay, waits for the payment-method dialog and picks Alipay;
 * PayTask.setNextAnswerForTest can fix Alipay's answer ahead of time. The tests check that both a
 * cancelled payment and one the SDK reports as paid leave VIP status for the server to decide.
 */
package cn.galtalor.summer.feature.vip;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.feature.main.MainRest;

import com.alipay.sdk.app.PayTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static cn.galtalor.summer.feature.main.presentation.view.Screens.backdrop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The VIP page's pay flow against the REST stand-in and the Alipay stand-in: the page opens the pay
 * dialog with the server's products, paying goes through Alipay, and only the server makes a VIP.
 */
@RunWith(RobolectricTestRunner.class)
public class VIPPayTest {

    /**
     * Both fields are replaced whenever openPayDialog runs, so later steps always use the most
     * recently opened dialog.
     */
    private VIPPayGuideActivity activity;
    private PayDialogFragment payDialog;

    @Before
    public void signInAndOpenPayDialog() throws Exception {
        MainRest.signIn();
        Seed.send("POST", "products", "{\"id\":\"p1\",\"duration\":12,\"price\":\"30\",\"avg_price\":\"2.5\"}");
        openPayDialog();
    }

    private void openPayDialog() throws Exception {
        activity = Robolectric.buildActivity(VIPPayGuideActivity.class).setup().get();
        activity.findViewById(R.id.vip_btn_tv).performClick();
        // The dialog is assigned inside the condition, and the wait lasts until its first price
        // field shows the seeded product's ¥30.
        Seed.await(() -> (payDialog = (PayDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("pay_dialog")) != null
                && payDialog.price1TV != null && "¥30".contentEquals(payDialog.price1TV.getText()));
        assertEquals(View.VISIBLE, payDialog.product1FL.getVisibility());
    }

    private void payWithAlipay() throws Exception {
        payDialog.getView().findViewById(R.id.pay_btn_tv).performClick();
        // A holder for the lambda, set to the payment-method dialog once that dialog's view
        // exists.
        Fragment[] select = new Fragment[1];
        Seed.await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof SelectPayDialogFragment && f.getView() != null) {
                    select[0] = f;
                }
            }
            return select[0] != null;
        });
        // The top byte of the color int behind the Alipay button is its alpha; 0xff means the
        // button sits on an opaque card.
        assertEquals(0xff, backdrop(select[0].getView().findViewById(R.id.btn_dialog_alipay)) >>> 24); // on its card
        select[0].getView().findViewById(R.id.btn_dialog_alipay).performClick();
    }

    @Test
    public void alipayEndsUnpaidAndTheUserStaysNonVip() throws Exception {
        // the page's line to a non-VIP reads on what is behind it
        TextView desc = activity.findViewById(R.id.vip_desc_tv);
        assertEquals("获取超能力守护夏星球", desc.getText().toString());
        // Walks up the parents until one has a plain color background, which is the color the text
        // contrast is measured against.
        View behind = desc;
        while (!(behind.getBackground() instanceof ColorDrawable)) {
            behind = (View) behind.getParent();
        }
        assertTrue(ColorUtils.calculateContrast(desc.getCurrentTextColor(), ((ColorDrawable) behind.getBackground()).getColor()) > 3);
        payWithAlipay();
        // No answer is set for this test. The flow must end with the cancelled toast, no VIP
        // status, and the pay dialog still shown.
        Seed.await(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SummerApplication.getInstance().getCurrentUser().isVip());
        assertTrue(payDialog.isAdded());
    }

    @Test
    public void aPaymentTheSdkCallsPaidIsCheckedWithTheServerWhichAloneMakesTheVip() throws Exception {
        // The dialog closes on this answer, yet the user stays non-VIP because the server has not
        // said otherwise.
        PayTask.setNextAnswerForTest("9000", "{\"alipay_trade_app_pay_response\":{}}");
        payWithAlipay();
        Seed.await(() -> !payDialog.isAdded());
        assertFalse("the server did not say VIP", SummerApplication.getInstance().getCurrentUser().isVip());

        // Once the server marks the user as VIP, the same kind of answer makes the current user
        // VIP.
        Seed.send("PUT", "user", "{\"vip\":true}");
        openPayDialog();
        PayTask.setNextAnswerForTest("9000", "{}");
        payWithAlipay();
        Seed.await(() -> !payDialog.isAdded());
        assertTrue(SummerApplication.getInstance().getCurrentUser().isVip());
    }
}

/*
 * Drives the app's own network and screen code against the backend that TestSupport provides. It
 * covers the login screen end to end, one HttpService call answered through a screen's message
 * handler, and HttpRequest calls answered through typed JDHttpResponseHandler callbacks. Each test
 * waits with TestSupport.idleUntil for the asynchronous answer before asserting. Server-side
 * state, such as the captcha issued for a number, is read through TestSupport.backend().
 */
package com.zenlenix.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.TypeReference;
import com.zenlenix.client.activity.LoginActivity;
import com.zenlenix.client.activity.base.BaseNetworkActivity;
import com.zenlenix.client.bean.result.InquiryOrderResult;
import com.zenlenix.client.bean.result.LoginResult;
import com.zenlenix.client.event.BaseEvent;
import com.zenlenix.client.event.LoginEvent;
import com.zenlenix.client.http.HttpRequest;
import com.zenlenix.client.http.JDHttpResponseHandler;
import com.zenlenix.client.http.JDResult;
import com.zenlenix.client.online.result.BaseResult;
import com.zenlenix.client.online.result.main.HomePageResult;
import com.zenlenix.client.util.UserUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Both API layers against the backend stand-in, through the app's own network code. */
public class BackendTest extends TestSupport {

    /** A program screen that records what its base class hands on. */
    public static class Probe extends BaseNetworkActivity {
        /**
         * Whichever callback fires sets it, so a success answer and an error answer both end a
         * test's wait for non-null.
         */
        BaseResult result;

        @Override
        public void onResult(String action, BaseResult result) {
            this.result = result;
        }

        @Override
        public void onError(String action, BaseResult result) {
            this.result = result;
        }
    }

    /** Keeps the last LoginEvent posted on the bus. */
    public static class LoginListener {
        /**
         * The parameter type is BaseEvent, so the instanceof check narrows what this listener
         * keeps to LoginEvent.
         */
        LoginEvent event;

        public void onEvent(BaseEvent event) {
            if (event instanceof LoginEvent) {
                this.event = (LoginEvent) event;
            }
        }
    }

    /**
     * Builds a handler that keeps the superclass handling and then stores each result in slot 0 of
     * the given array, which the test clears and polls. The TypeReference tells the handler what
     * the result field is parsed into.
     */
    private static <T> JDHttpResponseHandler<T> recorder(final JDResult<?>[] into, TypeReference<JDResult<T>> type) {
        return new JDHttpResponseHandler<T>(type) {
            @Override
            public void onRequestCallback(JDResult<T> result) {
                // Calling super first keeps the app's own handling of each result on the path the
                // tests exercise, before the result is recorded.
                super.onRequestCallback(result);
                into[0] = result;
            }
        };
    }

    @Test
    public void signInThroughLoginActivity() {
        LoginListener listener = new LoginListener();
        EventBus.getDefault().register(listener);
        // The from extra is the value the posted LoginEvent is later expected to report through
        // getLoginFrom.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("from", "MainActivity")).setup();
        LoginActivity activity = controller.get();
        ((TextView) activity.findViewById(R.id.login_mobile_et)).setText("13900000002");
        TextView getCode = (TextView) activity.findViewById(R.id.login_get_captcha_tv);
        getCode.performClick();
        // Waits until the backend holds a code for this number and the button shows its waiting
        // text, the point at which it must be unclickable.
        TestSupport.idleUntil(() -> TestSupport.backend().captchaFor("13900000002") != null
                && getCode.getText().toString().endsWith("s后重新获取"));
        assertFalse(getCode.isClickable());

        ((TextView) activity.findViewById(R.id.login_captcha_et)).setText(TestSupport.backend().captchaFor("13900000002"));
        activity.findViewById(R.id.login_button).performClick();
        // A successful login finishes the activity, so isFinishing marks the end of the
        // asynchronous sign-in.
        TestSupport.idleUntil(activity::isFinishing);
        // Here the logged-in state is read through the utils.UserUtil helper, not the
        // util.UserUtil that the HttpRequest tests use.
        assertTrue(com.zenlenix.client.utils.UserUtil.isLoggedIn(activity));
        assertEquals("MainActivity", listener.event.getLoginFrom());
        assertTrue(listener.event.isLoginSuccess());
        EventBus.getDefault().unregister(listener);
    }

    @Test
    public void wrongCodeShowsTheServersMessageAndStays() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Requests a code directly so the backend holds a real one for this number, then types
        // whichever of two fixed codes differs from it, so the login must fail.
        TestSupport.get("/userpassport/send-mobile-captcha?mobile=13900000003");
        ((TextView) activity.findViewById(R.id.login_mobile_et)).setText("13900000003");
        ((TextView) activity.findViewById(R.id.login_captcha_et)).setText("000000".equals(
                TestSupport.backend().captchaFor("13900000003")) ? "111111" : "000000");
        activity.findViewById(R.id.login_button).performClick();
        // Any toast ends the wait; only a non-empty text is checked, not its wording.
        TestSupport.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
        assertFalse(activity.isFinishing());
        assertFalse(com.zenlenix.client.utils.UserUtil.isLoggedIn(activity));
    }

    @Test
    public void layerAHomePageCarriesBannersBrandsAndLines() {
        // Probe is a real activity subclass, so the base class's messageHandler exists and routes
        // the parsed answer into onResult or onError.
        Probe probe = Robolectric.buildActivity(Probe.class).setup().get();
        com.zenlenix.client.online.HttpService.getInstance(probe).getHomepageData("", probe.messageHandler);
        TestSupport.idleUntil(() -> probe.result != null);
        // The cast holds only if the base class parsed the answer as a HomePageResult; the test
        // expects code 0 for this successful call.
        HomePageResult home = (HomePageResult) probe.result;
        assertEquals(0, home.getCode());
        assertFalse(home.getDataResult().getBannerList().isEmpty());
        assertFalse(home.getDataResult().getHotCarBrandResult().getCarBrandList().isEmpty());
        assertFalse(home.getDataResult().getHotTypeList().isEmpty());
    }

    @Test
    public void layerBListsTheInquiryJustAdded() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        HttpRequest request = HttpRequest.getInstance();
        // A one-slot array lets the anonymous handlers hand back the answer. It is reset to null
        // before each request, so each wait sees only that request's answer.
        JDResult<?>[] answer = new JDResult<?>[1];
        request.sendMobileCaptcha(context, "13900000004", recorder(answer, new TypeReference<JDResult<String>>() {
        }));
        TestSupport.idleUntil(() -> answer[0] != null);
        answer[0] = null;
        request.login(context, "13900000004", TestSupport.backend().captchaFor("13900000004"),
                recorder(answer, new TypeReference<JDResult<LoginResult>>() {
                }));
        TestSupport.idleUntil(() -> answer[0] != null);
        // Stores the login result so the inquiry calls that follow go out as this user.
        UserUtil.saveLoginResult(context, (LoginResult) answer[0].getResult());

        // The inquiry is a plain map of field names to values; only the color is checked again
        // later, on the listed order.
        Map<String, Object> inquiry = new HashMap<>();
        inquiry.put("tip", "");
        inquiry.put("color", "冰川白");
        inquiry.put("coming_time", 7);
        inquiry.put("pay_type", 1);
        inquiry.put("get_car_province", 110000);
        inquiry.put("get_car_city", 110100);
        inquiry.put("plate_province", 110000);
        inquiry.put("plate_city", 110100);
        inquiry.put("type_id", 10001);
        answer[0] = null;
        request.addInquiryOrder(context, inquiry, recorder(answer, new TypeReference<JDResult<String>>() {
        }));
        TestSupport.idleUntil(() -> answer[0] != null);
        // The answer's message is the assertion text, so a failed add shows the server's reason.
        assertEquals(answer[0].getMessage(), 0, answer[0].getCode());
        String id = (String) answer[0].getResult();

        answer[0] = null;
        request.getInquiryOrders(context, recorder(answer, new TypeReference<JDResult<List<InquiryOrderResult>>>() {
        }));
        TestSupport.idleUntil(() -> answer[0] != null);
        @SuppressWarnings("unchecked")
        List<InquiryOrderResult> orders = (List<InquiryOrderResult>) answer[0].getResult();
        assertEquals(1, orders.size());
        // The add call returns the new id as a string, while the listed order's id goes through
        // String.valueOf, so the two are compared as text.
        assertEquals(id, String.valueOf(orders.get(0).getOrder().getId()));
        assertEquals("冰川白", orders.get(0).getOrder().getColor());
    }

    @Test
    public void layerBBadTokenLogsOutAndOpensLogin() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Signs in first so the user counts as logged in, then replaces only the stored token.
        TestSupport.signIn(context, "13900000005");
        UserUtil.saveToken(context, "not-a-token");
        JDResult<?>[] answer = new JDResult<?>[1];
        HttpRequest.getInstance().getInquiryOrders(context,
                recorder(answer, new TypeReference<JDResult<List<InquiryOrderResult>>>() {
                }));
        TestSupport.idleUntil(() -> answer[0] != null);
        // The call is expected to answer with code 1004, and the app is then expected to have
        // cleared the login and started LoginActivity from the application context.
        assertEquals(1004, answer[0].getCode());
        assertFalse(UserUtil.isLoggedIn(context));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}

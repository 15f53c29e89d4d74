/*
 * Declares one string key per server endpoint and attaches to it, through a KConfig annotation,
 * the endpoint's full URL, a numeric index, a method code and the BaseResult subclass used as its
 * result type. ActionHandler reads these annotations by reflection, and getFields returns only the
 * public keys, so the private URL strings are reached only through the annotations that copy them.
 * A key is found by its value, not its field name, and several values differ from their names, so
 * callers must pass the constant itself. Every entry here uses method code 0.
 */
package com.zenlenix.client.online.action;

import com.zenlenix.client.online.annotation.KConfig;
import com.zenlenix.client.online.cost.CostEstimateResult;
import com.zenlenix.client.online.result.BaseResult;
import com.zenlenix.client.online.result.appointment.AppointmentOrderResult;
import com.zenlenix.client.online.result.car.CarBrandListResult;
import com.zenlenix.client.online.result.car.CarBrandResult;
import com.zenlenix.client.online.result.main.HomePageResult;
import com.zenlenix.client.online.result.order.OrderListResult;
import com.zenlenix.client.online.result.order.detail.OrderDetailResult;
import com.zenlenix.client.online.result.pay.AlipayResult;
import com.zenlenix.client.online.result.pay.WXPayResult;
import com.zenlenix.client.online.result.rate.RateActivityResult;
import com.zenlenix.client.online.result.user.LoginResult;

/**
 *此类用于配置接口，注意接口名称要唯一
 */
public class Action{
	/**
	 * 常量确定方法号
	 */
	/*
	General status:
	1000		发送手机验证码						
	1001		登录
	1002		退出登录
	1003		更新token
	1004		绑定推送
	1005		提交司机评论

	Home page status:
	2000		获取单次选车品牌
	2001		获取首页数据
	2002		获取品牌列表 / 检查订单状态

	Util page status:
	3001   		获取用户历史/当前/已选司机订单
	3002    	获取订单详情
	3003        获取评价页面信息
	3004        取消带命估量订单
	
	Select driver page status:
	4000		提交预约订单
	4001		获取预约司机拼车订单列表价格估算信息

	Pay page status:
	5000		获取微信预付单信息
	5001		获取支付宝预付单信息
	5002		确认支付返回结果
	*/
	
	private final static String URL_SEND_MOBILE_CAPTCHA = "https://www.carpool.example:443/userpassport/send-mobile-captcha";

	/**
	 * Configured with BaseResult itself rather than a subclass, as are LOGOUT, BIND_PUSH,
	 * CANCEL_RESERVATION, both payment confirmations and ADD_COMMENT.
	 */
	@KConfig(url = URL_SEND_MOBILE_CAPTCHA, index = 1000, method = 0, clazz = BaseResult.class)
	public static final String SEND_MOBILE_CAPTCHA = "SEND_MOBILE_CAPTCHA";
	
	private final static String URL_LOGIN = "https://www.carpool.example:443/userpassport/login";	

	/**
	 * LOGIN and UPDATETOKEN both name LoginResult, so a token refresh response is typed the same
	 * as a login response.
	 */
	@KConfig(url = URL_LOGIN, index = 1001, method = 0, clazz = LoginResult.class)
	public static final String LOGIN = "LOGIN";
	
	private final static String URL_LOGOUT = "https://www.carpool.example:443/userpassport/logout";

	@KConfig(url = URL_LOGOUT, index = 1002, method = 0, clazz = BaseResult.class)
	public static final String LOGOUT = "LOGOUT";
	
	private final static String URL_UPDATE_TOKEN = "https://www.carpool.example:443/userpassport/update-token";

	/**
	 * The value differs from the field name: getIndex("UPDATETOKEN") finds nothing and returns -1,
	 * while getIndex(UPDATETOKEN) returns 1003.
	 */
	@KConfig(url = URL_UPDATE_TOKEN, index = 1003, method = 0, clazz = LoginResult.class)
	public static final String UPDATETOKEN = "URL_UPDATE_TOKEN";
	
	private final static String URL_BIND_PUSH = "https://www.carpool.example:443/push/add-token";
	
	@KConfig(url = URL_BIND_PUSH, index = 1004, method = 0, clazz = BaseResult.class)
	public static final String BIND_PUSH = "BIND_PUSH";
	
	private final static String URL_CAR_BRAND_INFO = "https://www.carpool.example:443/vehicle-brand/get-brand-detail";	
	
	/**
	 * ActionHandler.getAction(2000) maps back to the value "URL_CAR_BRAND_INFO", not to the field
	 * name.
	 */
	@KConfig(url = URL_CAR_BRAND_INFO, index = 2000, method = 0, clazz = CarBrandResult.class)
	public static final String CAR_BRAND_INFO = "URL_CAR_BRAND_INFO";
	
	private final static String URL_CHECK_ORDER_STATUS = "https://www.carpool.example:443/order/need-read";
	
	/**
	 * Shares index 2002 with GET_CAR_BRAND_LIST, and getAction keeps the last matching field it
	 * meets, so getAction(2002) yields only one of the two keys. It also shares HomePageResult
	 * with HOME_PAGE_DATA.
	 */
	@KConfig(url = URL_CHECK_ORDER_STATUS, index = 2002, method = 0, clazz = HomePageResult.class)
	public static final String CHECK_ORDER_STATUS = "URL_CHECK_ORDER_STATUS";
	
	private final static String URL_HOME_PAGE = "https://www.carpool.example:443/util/get-home-page";		
	
	@KConfig(url = URL_HOME_PAGE, index = 2001, method = 0, clazz = HomePageResult.class)
	public static final String HOME_PAGE_DATA = "URL_HOME_PAGE";
	
	private final static String URL_CAR_BRAND = "https://www.carpool.example:443/vehicle-brand/all-brand";		
	
	@KConfig(url = URL_CAR_BRAND, index = 2002, method = 0, clazz = CarBrandListResult.class)
	public static final String GET_CAR_BRAND_LIST = "URL_CAR_BRAND";
		
	private final static String URL_GET_ORDER_LIST = "https://www.carpool.example:443/util/get-user-orders";	
	
	@KConfig(url = URL_GET_ORDER_LIST, index = 3001, method = 0, clazz = OrderListResult.class)
	public static final String GET_ORDER_LIST = "GET_ORDER_LIST";
	
	private final static String URL_GET_ORDER_DETAIL = "https://www.carpool.example:443/util/get-order-detail";		
	
	@KConfig(url = URL_GET_ORDER_DETAIL, index = 3002, method = 0, clazz = OrderDetailResult.class)
	public static final String GET_ORDER_DETAIL = "GET_ORDER_DETAIL";
	
	private final static String URL_GET_COMMENT_PAGE = "https://www.carpool.example:443/util/get-comment-page";	
	
	@KConfig(url = URL_GET_COMMENT_PAGE, index = 3003, method = 0, clazz = RateActivityResult.class)
	public static final String GET_COMMENT_PAGE = "GET_COMMENT_PAGE";
	
	private final static String URL_CANCEL_RESERVATION = "https://www.carpool.example:443/reservation/cancel";
	
	@KConfig(url = URL_CANCEL_RESERVATION, index = 3004, method = 0, clazz = BaseResult.class)
	public static final String CANCEL_RESERVATION = "CANCEL_RESERVATION";
	
	private final static String URL_SUBMIT_APPOINTMENT_ORDER = "https://www.carpool.example:443/reservation/add-reservation";	
	
	/**
	 * The AppointmentOrderResult named here exposes the new reservation's id through
	 * getAppointmentOrderDataResult().getOrderID().
	 */
	@KConfig(url = URL_SUBMIT_APPOINTMENT_ORDER, index = 4000, method = 0, clazz = AppointmentOrderResult.class)
	public static final String SUBMIT_APPOINTMENT_ORDER = "URL_SUBMIT_APPOINTMENT_ORDER";
	
	private final static String URL_COST_ESTIMATE = "https://www.carpool.example:443/pricestat/reservation";	
	
	/**
	 * CostEstimateResult comes from the cost package rather than under result, and carries its
	 * estimates as a list of CostComputerModel.
	 */
	@KConfig(url = URL_COST_ESTIMATE, index = 4001, method = 0, clazz = CostEstimateResult.class)
	public static final String GET_COST_ESTIMATE = "GET_COST_ESTIMATE";
	
	private final static String URL_WXPAY_DATA = "https://www.carpool.example:443/wxpay/unified-order";	
	
	/**
	 * The two prepay entries differ only in URL, index and result type, WXPayResult here and
	 * AlipayResult below.
	 */
	@KConfig(url = URL_WXPAY_DATA, index = 5000, method = 0, clazz = WXPayResult.class)
	public static final String GET_WXPAY_DATA = "URL_WXPAY_DATA";
	
	private final static String URL_ALIPAY_DATA = "https://www.carpool.example:443/alipay/order";
	
	@KConfig(url = URL_ALIPAY_DATA, index = 5001, method = 0, clazz = AlipayResult.class)
	public static final String GET_ALIPAY_DATA = "URL_ALIPAY_DATA";
	
	private final static String URL_CONFIRM_WXPAY = "https://www.carpool.example:443/wxpay/result";
	
	@KConfig(url = URL_CONFIRM_WXPAY, index = 5002, method = 0, clazz = BaseResult.class)
	public static final String CONFIRM_WXPAY_RESULT = "URL_CONFIRM_WXPAY";
	
	private final static String URL_CONFIRM_ALIPAY = "https://www.carpool.example:443/alipay/result";
	
	/**
	 * Uses index 5002 like CONFIRM_WXPAY_RESULT, so the index cannot tell the two confirmations
	 * apart while the key and URL still can.
	 */
	@KConfig(url = URL_CONFIRM_ALIPAY, index = 5002, method = 0, clazz = BaseResult.class)
	public static final String CONFIRM_ALIPAY_RESULT = "URL_CONFIRM_ALIPAY";
	
	private final static String URL_COMMENT_ADD = "https://www.carpool.example:443/comment/add";
	
	/**
	 * Declared last but numbered 1005, so the index, not its place in the class, puts it in the
	 * 1000 group of the table above.
	 */
	@KConfig(url = URL_COMMENT_ADD, index = 1005, method = 0, clazz = BaseResult.class)
	public static final String ADD_COMMENT = "ADD_COMMENT";
}

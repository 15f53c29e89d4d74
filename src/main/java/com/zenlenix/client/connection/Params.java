/*
 * Names the query or form keys used when building requests, in two sets: mutable static fields,
 * and final constants for the HttpService/HttpManager layer. A caller picks a key from one set and
 * pairs it with a value, and the server sees only the string. Some concepts share a string across
 * the sets (mobileKey and MOBILE are both "mobile"), while others differ (startLngKey is
 * "start_lng", START_LOC_LNG is "start_loc_lng"). Mixing the sets within one request therefore
 * changes what is sent.
 */
package com.zenlenix.client.connection;

/**
 * 请求参数
 */
public class Params {
    /**
     * These fields are not final, so any code may reassign one, and every later read anywhere in
     * the process sees the new string.
     */
    public static String mobileTypeKey = "mobile_type"; // 手机类型
    public static String mobileVerKey = "mobile_ver"; // 手机版本
    public static String appVerKey = "app_ver"; // app版本
    public static String apiVerKey = "api_ver"; // api版本
    public static String channelKey = "channel"; // 渠道号
    public static String appNameKey = "app_name"; // app名称
    public static String mobileBrandKey = "mobile_brand"; // 手机品牌
    public static String deviceIdKey = "device_id"; // 设备id

    public static String mobileKey = "mobile"; // 手机号码
    public static String captchaKey = "captcha"; // 验证码
    public static String idKey = "id"; // id
    public static String userIdKey = "user_id"; // 用户id
    public static String accessTokenKey = "access_token"; // 访问令牌
    public static String refreshTokenKey = "refresh_token"; // 刷新令牌
    public static String deviceTokenKey = "device_token"; // 设备令牌
    public static String coordTypeKey = "coord_type"; // 坐标类型
    public static String typeKey = "type"; // 类型
    public static String orderIdKey = "order_id"; // 订单id
    public static String offsetKey = "offset"; // 偏移量
    public static String limitKey = "limit"; // 限制数量
    public static String vehicleLineIdKey = "vehicle_line_id"; // 车型id
    public static String timeKey = "time"; // 时间
    public static String startAddressKey = "start_address"; // 起点地址
    public static String startLngKey = "start_lng"; // 起点经度
    public static String startLatKey = "start_lat"; // 起点纬度
    /**
     * Holds the same string as coordTypeKey, so both produce one and the same parameter name.
     */
    public static String coordTypeAltKey = "coord_type"; // 坐标类型
    public static String endAddressKey = "end_address"; // 终点地址
    public static String endLngKey = "end_lng"; // 终点经度
    public static String endLatKey = "end_lat"; // 终点纬度
    public static String cityIdKey = "city_id"; // 城市id
    public static String identifyKey = "identify"; // 身份标识
    public static String driverScoreKey = "driver_score"; // 司机评分
    public static String driverIdKey = "driver_id"; // 司机id
    public static String contentKey = "content"; // 内容
    public static String reservationIdKey = "reservation_id"; // 预约id

    // Layer A (HttpService / HttpManager) parameter names
    public static final String MOBILE = "mobile"; // 手机号码
    /**
     * These are compile-time constants, so Java copies their values into the classes that use
     * them; changing one means rebuilding those callers.
     */
    public static final String CAPTCHA = "captcha"; // 验证码
    public static final String SESSION_ID = "session_id"; // 会话id（用户id）
    /**
     * Sends the refresh token under the name "token", while refreshTokenKey in the first set sends
     * it as "refresh_token".
     */
    public static final String TOKEN = "token"; // 刷新令牌
    public static final String CHANNEL_ID = "channel_id"; // 推送注册id
    public static final String DEVICE_TYPE = "device_type"; // 设备类型
    public static final String VEHICLE_LINE_ID = "vehicle_line_id"; // 车型id
    public static final String CITY_ID = "city_id"; // 城市id
    public static final String DESIRED_START_TIME = "desired_start_time"; // 预约出发时间
    public static final String START_LOC_NAME = "start_loc_name"; // 起点地址
    public static final String START_LOC_LNG = "start_loc_lng"; // 起点经度
    public static final String START_LOC_LAT = "start_loc_lat"; // 起点纬度
    public static final String START_LOC_COORD_TYPE = "start_loc_coord_type"; // 坐标类型
    public static final String END_LOC_NAME = "end_loc_name"; // 终点地址
    public static final String END_LOC_LNG = "end_loc_lng"; // 终点经度
    public static final String END_LOC_LAT = "end_loc_lat"; // 终点纬度
    public static final String ORDER_ID = "order_id"; // 订单id
    public static final String TYPE = "type"; // 类型
    public static final String RESERVATION_ID = "reservation_id"; // 预约id
    public static final String DRIVER_ID = "driver_id"; // 司机id
    public static final String DRIVER_SCORE = "driver_score"; // 司机评分
    /**
     * Comment text goes out as "comment" here but as "content" through contentKey.
     */
    public static final String COMMENT = "comment"; // 评论内容
    /**
     * Paging in this set uses a page index and page size, where the first set uses offset and
     * limit.
     */
    public static final String PAGE_INDEX = "page_index"; // 页码
    public static final String PAGE_SIZE = "page_size"; // 每页数量
    public static final String PLATFORM = "platform"; // 平台
    public static final String API_VERSION = "api_version"; // api版本
    public static final String VERSION_NAME = "version_name"; // app版本名
    public static final String VERSION_CODE = "version_code"; // app版本号
    public static final String APP_NAME = "app_name"; // app名称
    public static final String RESOLUTION = "resolution"; // 屏幕分辨率
    public static final String DEVICE_ID = "device_id"; // 设备id
    public static final String TIMESTAMP = "timestamp"; // 时间戳
    public static final String USER_ID = "user_id"; // 用户id
    public static final String CHANNEL = "channel"; // 渠道号
}

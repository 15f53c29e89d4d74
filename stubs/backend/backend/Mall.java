// Part of the stand-in for the app's server (stubs/backend): the mall (Layer B, http/HttpRequest): catalogue pages,
// inquiries and the sellers' quotes (dispatches), locking a quote (deposit), buy orders and invoices, 4S test drives,
// seller activities, red spots, the account with its buckets and journal, cash orders, recharges and feedback.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static backend.Catalogue.o;

final class Mall {
    /** balance buckets in the order a payment takes from them, with the journal's names */
    private static final String[] BUCKETS = {"recharge", "cashback", "residual", "gift"};
    private static final Map<String, String> LABEL = new HashMap<>();

    static {
        LABEL.put("recharge", "充值余额");
        LABEL.put("cashback", "返现余额");
        LABEL.put("residual", "报废补贴");
        LABEL.put("gift", "赠送余额");
        LABEL.put("locked", "冻结金额");
    }

    private final BackendServer s;
    private final Catalogue cat;
    private final Map<Integer, JSONObject> accounts = new HashMap<>(), inquiries = new LinkedHashMap<>(),
            dispatches = new LinkedHashMap<>(), sdOrders = new LinkedHashMap<>();
    private final Map<String, JSONObject> buyOrders = new LinkedHashMap<>();
    private final List<JSONObject> journal = new ArrayList<>(), feedback = new ArrayList<>(), cashOrders = new ArrayList<>();
    private final Map<Integer, Set<Integer>> booked = new HashMap<>();
    private final Map<Integer, Integer> redSeen = new HashMap<>();
    private int lastInquiry, lastDispatch, lastSd, lastBuy = 800000, lastBill;

    Mall(BackendServer s) {
        this.s = s;
        this.cat = s.cat;
    }

    void routes() {
        s.on("/public/home", this::home);
        s.on("/public/home-v2", r -> o("banner", cat.data.get("banners")).fluentPutAll(cat.data.getJSONObject("home_v2")));
        s.on("/vehicle-type/get-hot-type", r -> hotTypes(r.num(1, "page") - 1, r.num(20, "type_limit")));
        s.on("/vehicle-brand/get-all-hot", this::allBrands);
        s.on("/vehicle-line/get-by-brand", this::linesByBrand);
        s.on("/vehicle-type/get-by-line", this::typesByLine);
        s.on("/vehicle-type/inquiry-detail", this::inquiryPage);
        s.on("/shop/get-by-type", this::shopsByType);
        s.on("/city/sync", this::syncCity);
        s.on("/seller-activity/lists", this::activities);
        s.on("/seller-activity/lock", this::lockActivity);
        s.on("/inquiry-order/add", this::addInquiry);
        s.on("/inquiry-order/list", this::inquiryList);
        s.on("/inquiry-order/detail", this::inquiryDetail);
        s.on("/inquiry-order/order-again", this::inquiryAgain);
        s.on("/inquiry-order/dispatch-lock", this::lockDispatch);
        s.on("/inquiry-order/lock-detail", this::lockDetail);
        s.on("/buy-order/list", this::buyOrderList);
        s.on("/buy-order/detail", this::buyOrderDetail);
        s.on("/buy-order/upload-invoice", this::uploadInvoice);
        s.on("/sd-order/add", this::addSdOrder);
        s.on("/sd-order/list", this::sdOrderList);
        s.on("/user-api/red-spot", this::redSpot);
        s.on("/user-api/account-detail", r -> o("account", account(uid(r)), "user", s.userInfo(s.user(r))));
        s.on("/user-journal/list", this::journalList);
        s.on("/cash-order/create", this::cashOrder);
        s.on("/user-feedback/post-feedback", this::postFeedback);
        s.on("/user-feedback/get-feedback", r -> feedbackOf(uid(r)));
        s.on("/wxpay/app-pay", r -> pay(r, "wxpay"));
    }

    private int uid(BackendServer.Req r) {
        return s.user(r).getIntValue("id");
    }

    private static BackendServer.ApiError fail(String message) {
        return new BackendServer.ApiError(1, message);
    }

    private static <T> List<T> page(List<T> list, int page, int limit) {
        int from = Math.max(0, page) * limit;
        return new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + limit, list.size())));
    }

    // ---------------- catalogue pages ----------------

    private Object home(BackendServer.Req r) {
        JSONObject u = s.optionalUser(r), current = null;
        for (JSONObject inq : inquiries.values()) {
            if (u != null && inq.getIntValue("user_id") == u.getIntValue("id") && tick(inq).getIntValue("status") == 1)
                current = inquiryResult(inq);
        }
        List<JSONObject> hotBrands = new ArrayList<>(), sells = new ArrayList<>();
        for (JSONObject b : cat.brands.values()) if (b.getBooleanValue("hot")) hotBrands.add(cat.brandB(b));
        for (JSONObject a : cat.activities.values()) {
            if (cat.activityStatus(a, s.now()) != 3) continue;
            JSONObject t = cat.types.get(a.getIntValue("type_id")), l = cat.lineOfType(t);
            sells.add(o("id", a.getIntValue("id"), "img", a.getString("img_url"), "line_name", l.getString("name"),
                    "url", a.getString("url"), "version", t.getString("year_style") + "款", "slogan", a.getString("detail"),
                    "price_desc", "直降" + (a.getIntValue("msrp") - a.getIntValue("price")) + "元",
                    "type_name", t.getString("name"), "price_type", "活动价", "brand_name", cat.brandOfType(t).getString("name"),
                    "configure", t.getString("engine") + " " + t.getString("transmission")));
        }
        return o("q_order", current, "banner", cat.data.get("banners"),
                "hot_brand", hotBrands.subList(0, Math.min(r.num(8, "brand_limit"), hotBrands.size())),
                "hot_type", hotTypes(r.num(0, "page"), r.num(20, "type_limit")), "sell_list", sells);
    }

    /** HotTypeResult list; the app reads can_test 0 as "can be test-driven" (HotTypeResult.isCanTest) */
    private List<JSONObject> hotTypes(int page, int limit) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject t : cat.types.values()) {
            if (t.getBooleanValue("hot"))
                list.add(o("can_test", t.getBooleanValue("test_drive") ? 0 : 1, "has_activity", hasActivity(t),
                        "slogan", t.getString("slogan"), "type", cat.typeB(t)));
        }
        return page(list, page, limit);
    }

    /** 1 when the type has a coming or open activity, else 2 */
    private int hasActivity(JSONObject type) {
        for (JSONObject a : cat.activities.values())
            if (a.getIntValue("type_id") == type.getIntValue("id") && cat.activityStatus(a, s.now()) != 4) return 1;
        return 2;
    }

    /** level 1: brands, level 2: sub-brands; by name's letter */
    private Object allBrands(BackendServer.Req r) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject b : (r.num(1, "level") == 2 ? cat.subBrands : cat.brands).values()) list.add(cat.brandB(b));
        int offset = r.num(0, "offset"), limit = r.num(100, "limit");
        return list.subList(Math.min(offset, list.size()), Math.min(offset + limit, list.size()));
    }

    private Object linesByBrand(BackendServer.Req r) {
        JSONObject b = cat.need(cat.brands, r.need("brand_id"), "品牌");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject sb : Catalogue.list(b, "sub_brands"))
            for (JSONObject l : Catalogue.list(sb, "lines")) list.add(o("sub_brand", cat.brandB(sb), "vehicle_line", cat.lineB(l)));
        return o("brand", cat.brandB(b), "list", list);
    }

    /** the line's types grouped by model year, newest first */
    private Object typesByLine(BackendServer.Req r) {
        JSONObject l = cat.need(cat.lines, r.need("line_id"), "车系");
        TreeMap<Integer, List<JSONObject>> years = new TreeMap<>(Collections.reverseOrder());
        for (JSONObject t : Catalogue.list(l, "types"))
            years.computeIfAbsent(t.getIntValue("year_style"), y -> new ArrayList<>()).add(cat.typeB(t));
        List<JSONObject> list = new ArrayList<>();
        for (Map.Entry<Integer, List<JSONObject>> e : years.entrySet()) list.add(o("year_style", e.getKey(), "type_list", e.getValue()));
        return list;
    }

    private Object inquiryPage(BackendServer.Req r) {
        JSONObject t = cat.need(cat.types, r.need("id", "type_id"), "车型");
        JSONObject u = s.optionalUser(r);
        JSONObject city = cat.city(r.num(0, "city_id"));
        JSONObject prov = cat.cities.get(city.getIntValue("parent_id"));
        int localMin = t.getIntValue("price");
        for (JSONObject a : cat.activities.values())
            if (a.getIntValue("type_id") == t.getIntValue("id") && cat.activityStatus(a, s.now()) == 3)
                localMin = Math.min(localMin, a.getIntValue("price"));
        List<String> animate = new ArrayList<>();
        List<JSONObject> recent = new ArrayList<>(inquiries.values());
        Collections.reverse(recent);
        for (JSONObject inq : page(recent, 0, 5)) {
            String mobile = s.users.get(inq.getIntValue("user_id")).getString("mobile");
            animate.add("尾号" + mobile.substring(mobile.length() - 4) + "的用户询价了"
                    + cat.lineOfType(cat.types.get(inq.getIntValue("vehicle_type_id"))).getString("name"));
        }
        return o("has_activity", hasActivity(t),
                "can_pay", u != null && available(account(u.getIntValue("id"))) >= deposit() ? 1 : 0,
                "share_url", cat.data.getString("inquiry_share_url") + t.getIntValue("id"),
                "default_city", o("plate_province", prov.getString("id"), "plate_province_name", prov.getString("name"),
                        "plate_city", city.getString("id"), "plate_city_name", city.getString("name"),
                        "get_car_province", prov.getString("id"), "get_car_province_name", prov.getString("name"),
                        "get_car_city", city.getString("id"), "get_car_city_name", city.getString("name")),
                "info", cat.typeInfo(t, localMin), "pay_type", cat.data.get("pay_types"),
                "comming_time", cat.data.get("coming_times"), "animate_data", animate);
    }

    /** 4S shops of the city that sell the type's brand */
    private Object shopsByType(BackendServer.Req r) {
        JSONObject t = cat.need(cat.types, r.need("type_id"), "车型");
        int city = r.num(0, "city_id");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject shop : cat.shops.values())
            if (cat.shopSells(shop, t) && (city == 0 || shop.getIntValue("city_id") == cat.city(city).getIntValue("id"))) list.add(cat.shopB(shop));
        return list;
    }

    /** the whole list when the app's version differs, else an empty one */
    private Object syncCity(BackendServer.Req r) {
        int version = cat.data.getIntValue("city_version");
        List<JSONObject> list = new ArrayList<>();
        if (r.num(0, "version") != version) {
            for (JSONObject c : cat.cities.values())
                list.add(o("id", c.getIntValue("id"), "name", c.getString("name"), "parent_id", c.getIntValue("parent_id"),
                        "level_type", c.getIntValue("level_type"), "status", 1, "create_time", 0, "update_time", 0));
        }
        return o("version", version, "list", list);
    }

    // ---------------- seller activities ----------------

    private Object activities(BackendServer.Req r) {
        JSONObject u = s.optionalUser(r);
        String typeId = r.get("vehicle_type_id");
        Set<Integer> mine = u == null ? new HashSet<>() : booked.getOrDefault(u.getIntValue("id"), new HashSet<>());
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject a : cat.activities.values()) {
            if (!typeId.isEmpty() && !typeId.equals(a.getString("type_id"))) continue;
            list.add(o("has_paid", mine.contains(a.getIntValue("id")) ? 1 : 0, "url", a.getString("url"),
                    "share_url", a.getString("share_url"), "vehicle_type", cat.typeB(cat.types.get(a.getIntValue("type_id"))),
                    "activity", cat.activityB(a, s.now())));
        }
        return page(list, r.num(0, "page"), r.num(20, "limit"));
    }

    /** books an open activity: its deposit moves from the balance to locked (20005 when short), stock - 1 */
    private Object lockActivity(BackendServer.Req r) {
        int user = uid(r);
        JSONObject a = cat.need(cat.activities, r.need("activity_id"), "活动");
        if (cat.activityStatus(a, s.now()) != 3) throw fail("活动未开始或已结束");
        Set<Integer> mine = booked.computeIfAbsent(user, k -> new HashSet<>());
        if (mine.contains(a.getIntValue("id"))) throw fail("您已预订过该活动");
        lock(user, a.getIntValue("deposit"), "活动订金");
        a.put("stock", a.getIntValue("stock") - 1);
        mine.add(a.getIntValue("id"));
        return a.getString("id");
    }

    // ---------------- inquiries and quotes ----------------

    private int deposit() {
        return cat.data.getIntValue("inquiry_deposit");
    }

    private JSONObject region(BackendServer.Req r, String key, int level, JSONObject parent) {
        JSONObject c = cat.need(cat.cities, r.need(key), "城市");
        if (c.getIntValue("level_type") != level || (parent != null && c.getIntValue("parent_id") != parent.getIntValue("id")))
            throw fail("所选城市不正确");
        return c;
    }

    private static boolean hasId(JSONArray idNames, int id) {
        for (int i = 0; i < idNames.size(); i++) if (idNames.getJSONObject(i).getIntValue("id") == id) return true;
        return false;
    }

    private Object addInquiry(BackendServer.Req r) {
        int user = uid(r);
        JSONObject t = cat.need(cat.types, r.need("type_id", "vehicle_type_id"), "车型");
        String color = r.need("color");
        JSONArray colors = t.getJSONArray("colors");
        if (!colors.contains(color) && !(colors.isEmpty() && color.equals("暂无颜色"))) throw fail("请选择颜色");
        int coming = r.num(0, "coming_time"), payType = r.num(0, "pay_type");
        if (!hasId(cat.data.getJSONArray("coming_times"), coming)) throw fail("请选择询价方式");
        if (!hasId(cat.data.getJSONArray("pay_types"), payType)) throw fail("请选择购买方式");
        JSONObject pp = region(r, "plate_province", 1, null), pc = region(r, "plate_city", 2, pp);
        JSONObject gp = region(r, "get_car_province", 1, null), gc = region(r, "get_car_city", 2, gp);
        JSONObject inq = o("id", ++lastInquiry, "user_id", user, "vehicle_type_id", t.getIntValue("id"),
                "city_id", gc.getIntValue("id"), "status", 1, "color", color, "coming_time", coming, "pay_type", payType,
                "plate_province", pp.getString("id"), "plate_province_name", pp.getString("name"),
                "plate_city", pc.getString("id"), "plate_city_name", pc.getString("name"),
                "plate_county", r.get("plate_county"), "plate_county_name", "",
                "get_car_province", gp.getString("id"), "get_car_province_name", gp.getString("name"),
                "get_car_city", gc.getString("id"), "get_car_city_name", gc.getString("name"),
                "get_car_county", r.get("get_car_county"), "get_car_county_name", "", "tip", r.get("tip"),
                "count", 0, "create_time", s.now(), "update_time", s.now(), "score", deposit(), "min_price", 0,
                "buy_order_id", "");
        inquiries.put(inq.getIntValue("id"), inq);
        round(inq);
        return inq.getString("id");
    }

    /**
     * Sends the inquiry to the sellers of the pick-up city whose shop sells the brand; each quotes the guide price
     * less his discount, valid for inquiry_valid_days (status 2, awaiting the user's lock).
     */
    private void round(JSONObject inq) {
        JSONObject t = cat.types.get(inq.getIntValue("vehicle_type_id"));
        long valid = s.now() + cat.data.getIntValue("inquiry_valid_days") * 86400L;
        int count = 0, min = 0;
        for (JSONObject seller : cat.sellers.values()) {
            JSONObject shop = cat.shopOfSeller(seller);
            if (shop.getIntValue("city_id") != inq.getIntValue("city_id") || !cat.shopSells(shop, t)) continue;
            int price = t.getIntValue("price") - seller.getIntValue("discount");
            JSONObject d = o("id", ++lastDispatch, "inquiry_id", inq.getIntValue("id"), "seller_id", seller.getIntValue("seller_id"),
                    "tip", inq.getString("tip"), "price", price, "valid_time", valid, "status", 2, "create_time", s.now(),
                    "update_time", s.now(), "buy_order_id", "", "invoice_url", "", "user_invoice", "");
            dispatches.put(d.getIntValue("id"), d);
            count++;
            min = min == 0 ? price : Math.min(min, price);
        }
        inq.fluentPut("status", 1).fluentPut("count", count).fluentPut("min_price", min)
                .fluentPut("update_time", s.now()).put("_rev", s.nextRev());
    }

    /** a round whose quotes all passed their valid time ends (3), its open quotes time out (3) */
    private JSONObject tick(JSONObject inq) {
        if (inq.getIntValue("status") != 1) return inq;
        boolean open = false;
        for (JSONObject d : dispatchesOf(inq)) {
            if (d.getIntValue("status") == 2 && s.now() > d.getLongValue("valid_time")) d.fluentPut("status", 3).put("update_time", s.now());
            open |= d.getIntValue("status") == 2;
        }
        if (!open && s.now() > inq.getLongValue("update_time") + cat.data.getIntValue("inquiry_valid_days") * 86400L)
            inq.fluentPut("status", 3).put("_rev", s.nextRev());
        return inq;
    }

    private List<JSONObject> dispatchesOf(JSONObject inq) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject d : dispatches.values()) if (d.getIntValue("inquiry_id") == inq.getIntValue("id")) list.add(d);
        return list;
    }

    private JSONObject inquiryOf(int user, String id) {
        JSONObject inq = null;
        try {
            inq = inquiries.get(Integer.parseInt(id));
        } catch (NumberFormatException ignored) {
        }
        if (inq == null || inq.getIntValue("user_id") != user) throw fail("询价单不存在");
        return tick(inq);
    }

    private JSONObject inquiryResult(JSONObject inq) {
        return o("order", inq, "vehicle_type", cat.typeB(cat.types.get(inq.getIntValue("vehicle_type_id"))));
    }

    private JSONObject quote(JSONObject d) { // InquiryDetailResult
        JSONObject seller = cat.sellers.get(d.getIntValue("seller_id"));
        return o("seller", cat.sellerB(seller), "dispatch", d, "shop", cat.shopB(cat.shopOfSeller(seller)));
    }

    private Object inquiryList(BackendServer.Req r) {
        int user = uid(r);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject inq : inquiries.values()) if (inq.getIntValue("user_id") == user) list.add(inquiryResult(tick(inq)));
        Collections.reverse(list);
        return list;
    }

    private Object inquiryDetail(BackendServer.Req r) {
        JSONObject inq = inquiryOf(uid(r), r.need("id", "order_id"));
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject d : dispatchesOf(inq)) list.add(quote(d));
        Collections.reverse(list);
        return list;
    }

    /** a new round for an inquiry without a locked quote; its open quotes time out */
    private Object inquiryAgain(BackendServer.Req r) {
        JSONObject inq = inquiryOf(uid(r), r.need("order_id", "id"));
        if (!inq.getString("buy_order_id").isEmpty()) throw fail("已锁定报价的询价单不能再次询价");
        for (JSONObject d : dispatchesOf(inq)) if (d.getIntValue("status") == 2) d.fluentPut("status", 3).put("update_time", s.now());
        round(inq);
        return inq.getString("id");
    }

    /** locks a quote: the inquiry's deposit (score) moves to locked (20005 when short), the other quotes close, a buy order is made */
    private Object lockDispatch(BackendServer.Req r) {
        int user = uid(r);
        JSONObject d = dispatches.get(r.num(0, "dispatch_id"));
        if (d == null) throw fail("报价不存在");
        JSONObject inq = inquiryOf(user, d.getString("inquiry_id"));
        if (inq.getIntValue("status") != 1 || d.getIntValue("status") != 2) throw fail("该报价已失效");
        lock(user, inq.getIntValue("score"), "锁定报价保证金");
        for (JSONObject other : dispatchesOf(inq))
            if (other.getIntValue("status") == 2) other.fluentPut("status", 5).put("update_time", s.now());
        JSONObject t = cat.types.get(inq.getIntValue("vehicle_type_id")), l = cat.lineOfType(t), sb = cat.subOfLine(l);
        String orderId = String.valueOf(++lastBuy);
        JSONObject bo = o("order_id", orderId, "brand_id", cat.brandOfSub(sb).getIntValue("id"), "sub_brand_id", sb.getIntValue("id"),
                "line_id", l.getIntValue("id"), "type_id", t.getIntValue("id"), "seller_id", d.getIntValue("seller_id"),
                "user_id", user, "color", inq.getString("color"), "price", d.getIntValue("price"), "status", 1,
                "source", "询价", "seller_invoice", "", "user_invoice", "", "create_time", s.now(),
                "_dispatch", d.getIntValue("id"), "_rev", s.nextRev());
        buyOrders.put(orderId, bo);
        d.fluentPut("status", 4).fluentPut("buy_order_id", orderId).put("update_time", s.now());
        inq.fluentPut("status", 2).fluentPut("buy_order_id", orderId).fluentPut("update_time", s.now()).put("_rev", s.nextRev());
        return quote(d);
    }

    /** the seller confirms a locked quote: quote 4 -> 8 and its buy order 1 -> 4, both awaiting the user's invoice */
    void sellerConfirm(int buyOrderId) {
        JSONObject bo = buyOrders.get(String.valueOf(buyOrderId));
        if (bo == null || bo.getIntValue("status") != 1) throw fail("没有待确认的订单 " + buyOrderId);
        bo.fluentPut("status", 4).put("_rev", s.nextRev());
        JSONObject d = dispatches.get(bo.getIntValue("_dispatch"));
        d.fluentPut("status", 8).put("update_time", s.now());
        inquiries.get(d.getIntValue("inquiry_id")).put("_rev", s.nextRev());
    }

    private Object lockDetail(BackendServer.Req r) {
        JSONObject user = s.user(r);
        JSONObject inq = inquiryOf(user.getIntValue("id"), r.need("order_id"));
        JSONObject d = dispatches.get(r.num(0, "dispatch_id"));
        if (d == null || d.getIntValue("inquiry_id") != inq.getIntValue("id")) throw fail("报价不存在");
        return o("order", inq, "type", cat.typeB(cat.types.get(inq.getIntValue("vehicle_type_id"))),
                "user", s.userInfo(user), "seller", cat.sellerB(cat.sellers.get(d.getIntValue("seller_id"))), "dispatch", d);
    }

    // ---------------- buy orders ----------------

    private JSONObject buyOrderOf(int user, String id) {
        JSONObject bo = buyOrders.get(id);
        if (bo == null || bo.getIntValue("user_id") != user) throw fail("订单不存在");
        return bo;
    }

    private JSONObject buyOrderResult(JSONObject bo) {
        return o("order", bo, "type", cat.typeB(cat.types.get(bo.getIntValue("type_id"))),
                "seller", cat.sellerB(cat.sellers.get(bo.getIntValue("seller_id"))));
    }

    private Object buyOrderList(BackendServer.Req r) {
        int user = uid(r);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject bo : buyOrders.values()) if (bo.getIntValue("user_id") == user) list.add(buyOrderResult(bo));
        Collections.reverse(list);
        return list;
    }

    private Object buyOrderDetail(BackendServer.Req r) {
        JSONObject user = s.user(r);
        JSONObject bo = buyOrderOf(user.getIntValue("id"), r.need("order_id"));
        JSONObject t = cat.types.get(bo.getIntValue("type_id")), seller = cat.sellers.get(bo.getIntValue("seller_id"));
        JSONObject shop = cat.shopOfSeller(seller);
        List<JSONObject> detail = new ArrayList<>();
        detail.add(o("key", "车型", "value", cat.lineOfType(t).getString("name") + " " + t.getString("year_style") + "款 " + t.getString("name")));
        detail.add(o("key", "颜色", "value", bo.getString("color")));
        detail.add(o("key", "成交价", "value", bo.getString("price") + "元"));
        detail.add(o("key", "购车门店", "value", shop.getString("name")));
        detail.add(o("key", "下单时间", "value", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(bo.getLongValue("create_time") * 1000))));
        return buyOrderResult(bo).fluentPut("user", s.userInfo(user)).fluentPut("shop", cat.shopB(shop)).fluentPut("detail", detail);
    }

    /** keeps the invoice image (buy order id, or the locked quote's id) -> buy order 6 and quote 9: invoice in review */
    private Object uploadInvoice(BackendServer.Req r) {
        int user = uid(r);
        String id = r.need("order_id");
        JSONObject bo = buyOrders.get(id);
        if (bo == null) {
            JSONObject d = dispatches.get(r.num(0, "order_id"));
            if (d != null && !d.getString("buy_order_id").isEmpty()) bo = buyOrders.get(d.getString("buy_order_id"));
        }
        if (bo == null || bo.getIntValue("user_id") != user) throw fail("订单不存在");
        int st = bo.getIntValue("status");
        if (st != 4 && st != 5 && st != 8) throw fail("订单当前状态不能上传发票");
        String url = s.store(r, "file");
        bo.fluentPut("user_invoice", url).fluentPut("status", 6).put("_rev", s.nextRev());
        JSONObject d = dispatches.get(bo.getIntValue("_dispatch"));
        d.fluentPut("user_invoice", url).fluentPut("status", 9).put("update_time", s.now());
        inquiries.get(d.getIntValue("inquiry_id")).put("_rev", s.nextRev());
        return url;
    }

    // ---------------- 4S test drives ----------------

    private Object addSdOrder(BackendServer.Req r) {
        int user = uid(r);
        JSONObject shop = cat.need(cat.shops, r.need("shop_id"), "门店"), t = cat.need(cat.types, r.need("type_id"), "车型");
        if (!cat.shopSells(shop, t)) throw fail("该门店不销售此车型");
        if (!t.getBooleanValue("test_drive")) throw fail("该车型暂不支持试驾");
        long time = r.num(0, "time");
        int noon = r.num(0, "noon");
        if (noon != 1 && noon != 2) throw fail("请选择上午或下午");
        if (time < s.now() - s.now() % 86400 - 86400) throw fail("试驾日期不能早于今天");
        JSONObject seller = null; // the shop's seller with the fewest test drives takes it
        int fewest = Integer.MAX_VALUE;
        for (JSONObject sl : cat.sellers.values()) {
            if (sl.getIntValue("shop_id") != shop.getIntValue("id")) continue;
            int n = 0;
            for (JSONObject o : sdOrders.values()) if (o.getIntValue("_seller") == sl.getIntValue("seller_id")) n++;
            if (n < fewest) {
                fewest = n;
                seller = sl;
            }
        }
        JSONObject sd = o("id", ++lastSd, "user_id", user, "vehicle_type_id", t.getIntValue("id"), "shop_id", shop.getIntValue("id"),
                "city_id", shop.getIntValue("city_id"), "status", seller == null ? 1 : 2, "time", time, "noon", noon,
                "create_time", s.now(), "update_time", s.now(), "_seller", seller == null ? 0 : seller.getIntValue("seller_id"));
        sdOrders.put(sd.getIntValue("id"), sd);
        return sd.getString("id");
    }

    private Object sdOrderList(BackendServer.Req r) {
        int user = uid(r);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject sd : sdOrders.values()) {
            if (sd.getIntValue("user_id") != user) continue;
            if (sd.getIntValue("status") == 1 && s.now() > sd.getLongValue("time") + 86400) sd.fluentPut("status", 3).put("update_time", s.now());
            JSONObject seller = cat.sellers.get(sd.getIntValue("_seller"));
            list.add(o("order", sd, "vehicle_type", cat.typeB(cat.types.get(sd.getIntValue("vehicle_type_id"))),
                    "shop", cat.shopB(cat.shops.get(sd.getIntValue("shop_id"))), "seller", seller == null ? null : cat.sellerB(seller)));
        }
        Collections.reverse(list);
        return list;
    }

    /** inquiry (type 1) and buy order (type 2) ids changed since the user's last look */
    private Object redSpot(BackendServer.Req r) {
        int user = uid(r), seen = redSeen.getOrDefault(user, 0);
        List<String> inq = new ArrayList<>(), bos = new ArrayList<>();
        for (JSONObject i : inquiries.values())
            if (i.getIntValue("user_id") == user && tick(i).getIntValue("_rev") > seen) inq.add(i.getString("id"));
        for (JSONObject bo : buyOrders.values())
            if (bo.getIntValue("user_id") == user && bo.getIntValue("_rev") > seen) bos.add(bo.getString("order_id"));
        redSeen.put(user, s.rev());
        List<JSONObject> list = new ArrayList<>();
        list.add(o("type", 1, "ids", inq));
        list.add(o("type", 2, "ids", bos));
        return list;
    }

    // ---------------- account, journal, cash orders, recharge, feedback ----------------

    JSONObject account(int user) {
        return accounts.computeIfAbsent(user, u -> o("id", u, "user_id", u, "cashback", 0, "gift", 0, "locked", 0,
                "recharge", 0, "residual", 0, "version", 0, "create_time", s.now(), "update_time", s.now()));
    }

    static int available(JSONObject a) {
        int sum = 0;
        for (String b : BUCKETS) sum += a.getIntValue(b);
        return sum;
    }

    private void change(JSONObject a, String bucket, int delta, List<JSONObject> detail) {
        a.put(bucket, a.getIntValue(bucket) + delta);
        detail.add(o("key", LABEL.get(bucket), "value", String.valueOf(delta)));
    }

    private void record(int user, JSONObject a, String title, int total, List<JSONObject> detail) {
        a.fluentPut("version", a.getIntValue("version") + 1).put("update_time", s.now());
        journal.add(o("id", ++lastBill, "user_id", user, "title", title, "total_cost", total, "create_time", s.now(),
                "update_time", s.now(), "detail", detail));
    }

    /** a confirmed recharge */
    void credit(int user, int fee, String title) {
        JSONObject a = account(user);
        List<JSONObject> detail = new ArrayList<>();
        change(a, "recharge", fee, detail);
        record(user, a, title, fee, detail);
    }

    /** moves a deposit from the spendable buckets to locked, or answers 20005 */
    private void lock(int user, int amount, String title) {
        JSONObject a = account(user);
        if (available(a) < amount) throw new BackendServer.ApiError(20005, "余额不足,请先充值");
        List<JSONObject> detail = new ArrayList<>();
        int left = amount;
        for (String b : BUCKETS) {
            int take = Math.min(left, a.getIntValue(b));
            if (take > 0) change(a, b, -take, detail);
            left -= take;
        }
        change(a, "locked", amount, detail);
        record(user, a, title, -amount, detail);
    }

    private Object journalList(BackendServer.Req r) {
        int user = uid(r);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject b : journal) if (b.getIntValue("user_id") == user) list.add(b);
        Collections.reverse(list);
        return page(list, r.num(0, "page"), r.num(20, "limit"));
    }

    /** a withdrawal: cash_type 1 recharge, 2 scrap subsidy, 3 cashback; the fee moves from that bucket to locked */
    private Object cashOrder(BackendServer.Req r) {
        int user = uid(r);
        String bucket;
        switch (r.num(0, "cash_type")) {
            case 1: bucket = "recharge"; break;
            case 2: bucket = "residual"; break;
            case 3: bucket = "cashback"; break;
            default: throw fail("提现类型不正确");
        }
        int fee = r.num(0, "fee");
        if (fee <= 0) throw fail("请输入提现金额");
        String name = r.need("user_name"), accountNo = r.need("account"), type = r.need("account_type");
        JSONObject a = account(user);
        if (a.getIntValue(bucket) < fee) throw new BackendServer.ApiError(20005, LABEL.get(bucket) + "不足");
        List<JSONObject> detail = new ArrayList<>();
        change(a, bucket, -fee, detail);
        change(a, "locked", fee, detail);
        record(user, a, "提现申请", -fee, detail);
        JSONObject c = o("id", cashOrders.size() + 1, "user_id", user, "role", r.num(1, "role"), "user_name", name,
                "account", accountNo, "account_type", type, "cash_type", r.num(0, "cash_type"), "fee", fee, "status", 1,
                "create_time", s.now());
        cashOrders.add(c);
        return c.getString("id");
    }

    /** Layer B pay data: a recharge (type 4, fee in fen) is credited only when confirmed; else an order's payment */
    Object pay(BackendServer.Req r, String channel) {
        int user = uid(r), type = r.num(0, "type"), fee = r.num(0, "fee");
        JSONObject p;
        if (type == 4) {
            if (fee <= 0) throw fail("充值金额不正确");
            p = s.newPayment(user, channel, "recharge", fee, "", type);
        } else {
            p = s.newPayment(user, channel, "order", fee, r.need("order_id"), type);
        }
        return channel.equals("alipay") ? s.alipayInfo(p, type == 4 ? "账户充值" : "订单支付") : s.wxData(p);
    }

    private Object postFeedback(BackendServer.Req r) {
        int user = uid(r);
        feedback.add(o("content", r.need("content"), "create_time", String.valueOf(s.now()), "from_user_id", String.valueOf(user),
                "to_user_id", "0", "source", 1, "status", 0));
        return feedbackOf(user);
    }

    private List<JSONObject> feedbackOf(int user) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject f : feedback)
            if (f.getString("from_user_id").equals(String.valueOf(user)) || f.getString("to_user_id").equals(String.valueOf(user))) list.add(f);
        return list;
    }
}

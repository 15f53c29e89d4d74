// Part of the stand-in for the app's server (stubs/backend): the program's (Layer A) home test-drive bookings:
// catalogue pages, reservations/orders with their status flow (1 awaiting prepayment -> 4 paid -> 5 driver on the
// way -> 6 balance due -> 7 done; 2 expired, 3 cancelled), payments, need-read, comments and cost rules.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Catalogue.o;

final class Program {
    /** seconds a new booking may wait for its prepayment */
    static final int PAY_WINDOW = 15 * 60;
    private static final String[] STATUS = {"", "待支付预付款", "订单已过期", "订单已取消", "已支付,正在为您安排试驾专员",
            "试驾专员正在赶来", "试驾已结束,请支付余款", "订单已完成"};

    private final BackendServer s;
    private final Catalogue cat;
    final Map<Integer, JSONObject> orders = new LinkedHashMap<>();
    private int lastId = 1000, lastReservation = 70000;

    Program(BackendServer s) {
        this.s = s;
        this.cat = s.cat;
    }

    void routes() {
        s.on("/vehicle-brand/get-brand-detail", r -> cat.brandA(cat.need(cat.brands, r.need("brand_id"), "品牌"), city(r)));
        s.on("/vehicle-brand/all-brand", this::allBrands);
        s.on("/util/get-home-page", this::homePage);
        s.on("/order/need-read", r -> o("need_read", needRead(s.optionalUser(r))));
        s.on("/util/get-user-orders", this::userOrders);
        s.on("/util/get-order-detail", this::orderDetail);
        s.on("/util/get-comment-page", this::commentPage);
        s.on("/comment/add", this::addComment);
        s.on("/reservation/add-reservation", this::addReservation);
        s.on("/reservation/cancel", this::cancel);
        s.on("/pricestat/reservation", this::costRules);
        s.on("/wxpay/unified-order", r -> pay(r, "wxpay"));
        s.on("/alipay/result", this::payResult);
        s.on("/wxpay/result", this::payResult);
    }

    private int city(BackendServer.Req r) {
        return cat.city(r.num(0, "city_id")).getIntValue("id");
    }

    // ---------------- catalogue pages ----------------

    private Object allBrands(BackendServer.Req r) {
        int limit = r.num(100, "page_size", "limit"), offset = r.num(r.num(0, "page_index") * limit, "offset");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject b : cat.brands.values()) list.add(cat.brandA(b, city(r)));
        return o("list", list.subList(Math.min(offset, list.size()), Math.min(offset + limit, list.size())),
                "limit", limit, "offset", offset);
    }

    private Object homePage(BackendServer.Req r) {
        JSONObject u = s.optionalUser(r);
        List<JSONObject> hotBrands = new ArrayList<>(), hotLines = new ArrayList<>();
        for (JSONObject b : cat.brands.values()) {
            if (b.getBooleanValue("hot")) hotBrands.add(cat.brandA(b, city(r)));
            for (JSONObject l : cat.linesOf(b)) if (l.getBooleanValue("hot")) hotLines.add(cat.carTypeA(l, city(r)));
        }
        JSONObject current = null;
        for (JSONObject order : mine(u)) {
            int st = order.getIntValue("status");
            if (current == null && st != 2 && st != 3 && st != 7) current = detail(order);
        }
        return o("activity_url", cat.data.getJSONArray("banners"), "need_read", needRead(u), "order_detail", current,
                "hot_brands", o("hot_brand_list", hotBrands, "has_more", cat.brands.size() > hotBrands.size()),
                "hot_vehicle_lines", hotLines);
    }

    private Object costRules(BackendServer.Req r) {
        JSONObject rule = cat.costRule(cat.need(cat.lines, r.need("vehicle_line_id"), "车型"), city(r));
        List<JSONObject> list = new ArrayList<>();
        if (rule != null) list.add(cat.costRuleA(rule));
        return list;
    }

    // ---------------- orders ----------------

    /** the user's orders, newest first, expired ones moved to 2 */
    private List<JSONObject> mine(JSONObject u) {
        List<JSONObject> list = new ArrayList<>();
        if (u == null) return list;
        for (JSONObject order : orders.values()) {
            if (order.getIntValue("user") == u.getIntValue("id")) list.add(tick(order));
        }
        Collections.reverse(list);
        return list;
    }

    private JSONObject tick(JSONObject order) {
        if (order.getIntValue("status") == 1 && timeLeft(order) <= 0) move(order, 2);
        return order;
    }

    private long timeLeft(JSONObject order) {
        return order.getIntValue("status") != 1 ? 0
                : Math.max(0, order.getLongValue("create_time") + PAY_WINDOW - s.now());
    }

    private void move(JSONObject order, int status) {
        order.put("status", status);
        order.put("unread", true);
    }

    private boolean needRead(JSONObject u) {
        for (JSONObject order : mine(u)) if (order.getBooleanValue("unread")) return true;
        return false;
    }

    /** an order of the user, by its id or its reservation id */
    private JSONObject find(JSONObject u, String id) {
        for (JSONObject order : orders.values()) {
            if (order.getIntValue("user") == u.getIntValue("id")
                    && (order.getString("id").equals(id) || order.getString("reservation_id").equals(id)))
                return tick(order);
        }
        throw new BackendServer.ApiError(1, "订单不存在");
    }

    private JSONObject order(int id) {
        JSONObject order = orders.get(id);
        if (order == null) throw new BackendServer.ApiError(1, "订单不存在");
        return tick(order);
    }

    private Object addReservation(BackendServer.Req r) {
        JSONObject u = s.user(r);
        JSONObject line = cat.need(cat.lines, r.need("vehicle_line_id"), "车型");
        int city = city(r);
        JSONObject rule = cat.costRule(line, city);
        if (rule == null || !cat.cities.containsKey(city)) throw new BackendServer.ApiError(1, "该城市暂未开通此车型的上门试驾");
        long time = r.num(0, "desired_start_time", "time");
        if (time < s.now() - 600) throw new BackendServer.ApiError(1, "预约时间不能早于当前时间");
        JSONObject order = o("id", ++lastId, "reservation_id", ++lastReservation, "user", u.getIntValue("id"),
                "type", 1, "status", 1, "city_id", city, "line", line.getIntValue("id"), "time", time,
                "start_address", r.need("start_loc_name", "start_address"),
                "start_lat", r.get("start_loc_lat", "start_lat"), "start_lng", r.get("start_loc_lng", "start_lng"),
                "end_address", r.get("end_loc_name", "end_address"), "end_lat", r.get("end_loc_lat", "end_lat"),
                "end_lng", r.get("end_loc_lng", "end_lng"), "create_time", s.now(), "driver", 0,
                "start_price", rule.getIntValue("start_price"), "prepayment", 0, "price_total", 0, "need_pay", 0,
                "ext_mile", 0, "ext_time", 0, "mile_cost", 0, "time_cost", 0, "refund_status", 0, "unread", false);
        orders.put(order.getIntValue("id"), order);
        return o("reservation_id", order.getIntValue("reservation_id"));
    }

    private Object userOrders(BackendServer.Req r) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject order : mine(s.user(r))) list.add(item(order));
        return o("list", list);
    }

    private Object orderDetail(BackendServer.Req r) {
        JSONObject order = find(s.user(r), r.need("order_id", "reservation_id"));
        order.put("unread", false);
        return detail(order);
    }

    /** 1 -> 3; a paid booking without a driver (4) may be cancelled too and its prepayment is refunded */
    private Object cancel(BackendServer.Req r) {
        JSONObject order = find(s.user(r), r.need("reservation_id", "order_id"));
        int st = order.getIntValue("status");
        if (st != 1 && st != 4) throw new BackendServer.ApiError(1, "订单当前状态不能取消");
        if (st == 4) order.put("refund_status", 1);
        move(order, 3);
        return "订单已取消";
    }

    /** Layer A pay data: the prepayment (status 1) or the balance (status 6); the fee must be what is due */
    Object pay(BackendServer.Req r, String channel) {
        JSONObject u = s.user(r);
        JSONObject order = find(u, r.get("order_id").isEmpty() ? r.need("reservation_id") : r.get("order_id"));
        int st = order.getIntValue("status"), due;
        String kind;
        if (st == 1) {
            kind = "prepay";
            due = order.getIntValue("start_price");
        } else if (st == 6) {
            kind = "balance";
            due = order.getIntValue("need_pay");
        } else {
            throw new BackendServer.ApiError(1, "订单当前无需支付");
        }
        if (r.num(-1, "fee") != due) throw new BackendServer.ApiError(1, "支付金额不正确");
        JSONObject p = s.newPayment(u.getIntValue("id"), channel, kind, due, order.getString("id"), 0);
        return channel.equals("alipay") ? s.alipayInfo(p, line(order).getString("name") + "上门试驾") : s.wxData(p);
    }

    /** the app's confirm after the SDK reported success: the payment of this user and order is applied */
    private Object payResult(BackendServer.Req r) {
        JSONObject u = s.user(r);
        JSONObject p = s.payments.get(r.need("out_trade_no"));
        if (p == null || p.getIntValue("_user") != u.getIntValue("id")) throw new BackendServer.ApiError(1, "支付记录不存在");
        JSONObject order = find(u, r.get("order_id").isEmpty() ? r.need("reservation_id") : r.get("order_id"));
        if (!order.getString("id").equals(p.getString("_order"))) throw new BackendServer.ApiError(1, "支付记录与订单不符");
        s.settle(p);
        return "支付成功";
    }

    /** applies a confirmed payment: prepayment 1 -> 4, balance 6 -> 7 */
    void paid(JSONObject p) {
        JSONObject order = order(Integer.parseInt(p.getString("_order")));
        if (p.getString("_kind").equals("prepay")) {
            if (order.getIntValue("status") != 1) throw new BackendServer.ApiError(1, "订单已过期或已取消,不能支付");
            order.put("prepayment", p.getIntValue("_fee"));
            move(order, 4);
        } else {
            if (order.getIntValue("status") != 6) throw new BackendServer.ApiError(1, "订单当前无需支付");
            order.put("need_pay", 0);
            move(order, 7);
        }
    }

    int assignDriver(int orderId) {
        JSONObject order = order(orderId);
        if (order.getIntValue("status") != 4) throw new BackendServer.ApiError(1, "订单不在待派单状态");
        for (JSONObject d : cat.drivers.values()) {
            if (d.getIntValue("city_id") != order.getIntValue("city_id")) continue;
            boolean busy = false;
            for (JSONObject o : orders.values())
                busy |= o.getIntValue("status") == 5 && o.getIntValue("driver") == d.getIntValue("driver_id");
            if (!busy) {
                order.put("driver", d.getIntValue("driver_id"));
                move(order, 5);
                return d.getIntValue("driver_id");
            }
        }
        throw new BackendServer.ApiError(1, "该城市暂无空闲的试驾专员");
    }

    /** total = start price + extra km x km price + extra minutes x minute price; the balance is total - prepayment */
    void finishService(int orderId, int km, int minutes) {
        JSONObject order = order(orderId);
        if (order.getIntValue("status") != 5) throw new BackendServer.ApiError(1, "订单不在服务中");
        JSONObject rule = cat.costRule(line(order), order.getIntValue("city_id"));
        int extMile = Math.max(0, km - rule.getIntValue("init_distance")),
                extTime = Math.max(0, minutes - rule.getIntValue("init_duration"));
        int mileCost = extMile * rule.getIntValue("dist_price"), timeCost = extTime * rule.getIntValue("time_price");
        int total = order.getIntValue("start_price") + mileCost + timeCost;
        order.fluentPut("ext_mile", extMile).fluentPut("ext_time", extTime).fluentPut("mile_cost", mileCost)
                .fluentPut("time_cost", timeCost).fluentPut("price_total", total)
                .fluentPut("need_pay", total - order.getIntValue("prepayment"));
        move(order, 6);
    }

    // ---------------- comments ----------------

    private Object commentPage(BackendServer.Req r) {
        JSONObject order = find(s.user(r), r.need("order_id"));
        if (order.getIntValue("status") != 7) throw new BackendServer.ApiError(1, "订单尚未完成");
        JSONObject line = line(order);
        List<JSONObject> same = new ArrayList<>(), other = new ArrayList<>();
        for (JSONObject l : cat.lines.values()) {
            if (l == line) continue;
            (l.getIntValue("level") == line.getIntValue("level") ? same : other).add(cat.carTypeA(l, order.getIntValue("city_id")));
        }
        same.addAll(other);
        return o("order_detail", detail(order), "comment", order.get("comment"), "recommend_list", same.subList(0, Math.min(2, same.size())));
    }

    private Object addComment(BackendServer.Req r) {
        JSONObject order = find(s.user(r), r.need("order_id"));
        if (order.getIntValue("status") != 7) throw new BackendServer.ApiError(1, "订单完成后才能评价");
        if (order.get("comment") != null) throw new BackendServer.ApiError(1, "该订单已评价");
        String driver = r.get("driver_id");
        if (!driver.isEmpty() && !driver.equals(order.getString("driver"))) throw new BackendServer.ApiError(1, "试驾专员不符");
        float score;
        try {
            score = Float.parseFloat(r.need("driver_score"));
        } catch (NumberFormatException e) {
            score = 0;
        }
        if (score < 1 || score > 5) throw new BackendServer.ApiError(1, "请为试驾专员评分");
        order.put("comment", o("score", score, "comment", r.get("comment", "content"), "create_time", s.now()));
        return "评价成功";
    }

    // ---------------- views ----------------

    private JSONObject line(JSONObject order) {
        return cat.lines.get(order.getIntValue("line"));
    }

    private JSONObject item(JSONObject order) { // OrderListItemModel, all strings
        JSONObject line = line(order);
        return o("id", order.getString("id"), "type", order.getString("type"), "status", order.getString("status"),
                "sub_status", "0", "refund_status", order.getString("refund_status"),
                "start_address", order.getString("start_address"), "start_lat", order.getString("start_lat"),
                "start_lng", order.getString("start_lng"), "end_address", order.getString("end_address"),
                "end_lat", order.getString("end_lat"), "end_lng", order.getString("end_lng"),
                "start_price", order.getString("start_price"), "time", order.getString("time"),
                "vehicle_line_id", line.getString("id"), "vehicle_line_name", line.getString("name"),
                "vehicle_line_icon", line.getString("icon"), "subbrand_name", cat.subOfLine(line).getString("name"));
    }

    JSONObject detail(JSONObject order) { // OrderDetailModel
        JSONObject line = line(order), sub = cat.subOfLine(line);
        JSONObject rule = cat.costRule(line, order.getIntValue("city_id"));
        JSONObject driver = cat.drivers.get(order.getIntValue("driver"));
        JSONObject info = o("id", order.getIntValue("id"), "reservation_id", order.getIntValue("reservation_id"),
                "type", order.getIntValue("type"), "status", order.getIntValue("status"),
                "city_id", order.getIntValue("city_id"), "city_name", cat.cities.get(order.getIntValue("city_id")).getString("name"),
                "start_address", order.getString("start_address"), "start_lat", order.getString("start_lat"),
                "start_lng", order.getString("start_lng"), "end_address", order.getString("end_address"),
                "end_lat", order.getString("end_lat"), "end_lng", order.getString("end_lng"),
                "time", order.getString("time"), "time_left", timeLeft(order),
                "vehicle_line_name", line.getString("name"), "subbrand_name", sub.getString("name"));
        JSONObject vehicle = o("vehicle_line_id", line.getIntValue("id"), "vehicle_line_name", line.getString("name"),
                "vehicle_line_icon", line.getString("icon"), "subbrand_name", sub.getString("name"),
                "vehicle_line_desc", line.getJSONArray("desc"), "cost", o("start_price", order.getIntValue("start_price")));
        String ruleText = String.format("起步价%.2f元(含%d公里/%d分钟),超出里程%.2f元/公里,超出时长%.2f元/分钟",
                rule.getIntValue("start_price") / 100.0, rule.getIntValue("init_distance"), rule.getIntValue("init_duration"),
                rule.getIntValue("dist_price") / 100.0, rule.getIntValue("time_price") / 100.0);
        JSONObject cost = o("start_price", order.getIntValue("start_price"), "ext_mile", order.getIntValue("ext_mile"),
                "ext_time", order.getIntValue("ext_time"), "mile_cost", order.getIntValue("mile_cost"),
                "time_cost", order.getIntValue("time_cost"), "add_cost", 0, "price_total", order.getIntValue("price_total"),
                "prepayment", order.getIntValue("prepayment"), "need_pay", order.getIntValue("need_pay"),
                "cost_msg", order.getIntValue("status") == 6 ? "已扣除预付款" + order.getIntValue("prepayment") / 100 + "元" : "",
                "cost_rule", ruleText, "start_cost_detail", String.format("起步价%.2f元", order.getIntValue("start_price") / 100.0));
        return o("message", STATUS[order.getIntValue("status")], "order", info, "vehicle_line", vehicle,
                "driver", driver == null ? null : cat.driverA(driver), "cost", cost);
    }
}

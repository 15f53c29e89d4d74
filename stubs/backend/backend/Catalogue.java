// Part of the stand-in for the app's server (stubs/backend): the catalogue (brands, lines, types, cities, shops,
// sellers, activities, drivers, cost rules) read from catalogue.json beside it, and its JSON views in the shapes
// the app's result classes read.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Catalogue {
    final JSONObject data;
    final Map<Integer, JSONObject> brands = new LinkedHashMap<>(), subBrands = new LinkedHashMap<>(),
            lines = new LinkedHashMap<>(), types = new LinkedHashMap<>(), cities = new LinkedHashMap<>(),
            shops = new LinkedHashMap<>(), sellers = new LinkedHashMap<>(), activities = new LinkedHashMap<>(),
            drivers = new LinkedHashMap<>();
    /** child id -> parent object: sub-brand -> brand, line -> sub-brand, type -> line */
    private final Map<Integer, JSONObject> brandOfSub = new LinkedHashMap<>(), subOfLine = new LinkedHashMap<>(),
            lineOfType = new LinkedHashMap<>();

    Catalogue(long startTime) {
        data = JSON.parseObject(read());
        for (JSONObject b : list(data, "brands")) {
            brands.put(b.getIntValue("id"), b);
            for (JSONObject sb : list(b, "sub_brands")) {
                subBrands.put(sb.getIntValue("id"), sb);
                brandOfSub.put(sb.getIntValue("id"), b);
                for (JSONObject l : list(sb, "lines")) {
                    lines.put(l.getIntValue("id"), l);
                    subOfLine.put(l.getIntValue("id"), sb);
                    for (JSONObject t : list(l, "types")) {
                        types.put(t.getIntValue("id"), t);
                        lineOfType.put(t.getIntValue("id"), l);
                    }
                }
            }
        }
        index(cities, "cities", "id");
        index(shops, "shops", "id");
        index(sellers, "sellers", "seller_id");
        index(drivers, "drivers", "driver_id");
        index(activities, "activities", "id");
        for (JSONObject a : activities.values()) { // activity days are relative to the server's start
            a.put("start_time", startTime + a.getLongValue("start_day") * 86400);
            a.put("end_time", startTime + a.getLongValue("end_day") * 86400);
        }
    }

    /** catalogue.json from the class path (a test resource), else from the source tree. */
    private static String read() {
        try (InputStream in = open()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read catalogue.json", e);
        }
    }

    private static InputStream open() throws IOException {
        InputStream in = Catalogue.class.getResourceAsStream("catalogue.json");
        if (in != null) return in;
        String dir = System.getProperty("user.dir");
        for (String p : new String[]{"stubs/backend/backend/catalogue.json", "backend/catalogue.json", "catalogue.json"}) {
            File f = new File(dir, p);
            if (f.isFile()) return new FileInputStream(f);
        }
        throw new IOException("catalogue.json is neither on the class path nor under " + dir);
    }

    private void index(Map<Integer, JSONObject> map, String key, String id) {
        for (JSONObject o : list(data, key)) map.put(o.getIntValue(id), o);
    }

    static List<JSONObject> list(JSONObject o, String key) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray a = o.getJSONArray(key);
        if (a != null) for (int i = 0; i < a.size(); i++) out.add(a.getJSONObject(i));
        return out;
    }

    static JSONObject o(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    JSONObject brandOfSub(JSONObject sub) { return brandOfSub.get(sub.getIntValue("id")); }
    JSONObject subOfLine(JSONObject line) { return subOfLine.get(line.getIntValue("id")); }
    JSONObject lineOfType(JSONObject type) { return lineOfType.get(type.getIntValue("id")); }
    JSONObject brandOfType(JSONObject type) { return brandOfSub(subOfLine(lineOfType(type))); }
    JSONObject shopOfSeller(JSONObject seller) { return shops.get(seller.getIntValue("shop_id")); }

    JSONObject need(Map<Integer, JSONObject> map, Object id, String what) {
        JSONObject o = null;
        try { o = map.get(Integer.parseInt(String.valueOf(id).trim())); } catch (NumberFormatException ignored) { }
        if (o == null) throw new BackendServer.ApiError(1, what + "不存在");
        return o;
    }

    List<JSONObject> linesOf(JSONObject brand) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject sb : list(brand, "sub_brands")) out.addAll(list(sb, "lines"));
        return out;
    }

    boolean shopSells(JSONObject shop, JSONObject type) {
        return shop.getJSONArray("brand_ids").contains(brandOfType(type).getInteger("id"));
    }

    /** the city of the id, else the default city (the app sends city_id=1 with every call) */
    JSONObject city(int id) {
        JSONObject c = cities.get(id);
        return c != null && c.getIntValue("level_type") == 2 ? c : cities.get(data.getIntValue("default_city_id"));
    }

    /** cost rule of a line's level in a city, or null where the service is not offered */
    JSONObject costRule(JSONObject line, int cityId) {
        for (JSONObject r : list(data, "cost_rules"))
            if (r.getIntValue("city_id") == cityId && r.getIntValue("level") == line.getIntValue("level")) return r;
        return null;
    }

    /** 2 = coming, 3 = open, 4 = ended (or sold out) */
    int activityStatus(JSONObject a, long now) {
        if (now < a.getLongValue("start_time")) return 2;
        return now > a.getLongValue("end_time") || a.getIntValue("stock") <= 0 ? 4 : 3;
    }

    // ---- Layer B views (bean/*) ----

    JSONObject brandB(JSONObject b) { // VehicleBrandBean; a sub-brand takes its brand's letter, icon and banners
        JSONObject top = b.containsKey("sub_brands") ? b : brandOfSub(b);
        return o("id", b.getIntValue("id"), "name", b.getString("name"), "icon", top.getString("icon"),
                "desc", top.getString("desc"), "spell_name", top.getString("spell_name"),
                "banners", top.getJSONArray("banners"));
    }

    JSONObject lineB(JSONObject l) { // VehicleLineBean, prices in yuan
        int min = Integer.MAX_VALUE, max = 0;
        for (JSONObject t : list(l, "types")) {
            min = Math.min(min, t.getIntValue("price"));
            max = Math.max(max, t.getIntValue("price"));
        }
        return o("id", l.getIntValue("id"), "name", l.getString("name"), "icon", l.getString("icon"),
                "min_price", min == Integer.MAX_VALUE ? 0 : min, "max_price", max);
    }

    JSONObject typeB(JSONObject t) { // VehicleTypeBean
        JSONObject l = lineOfType(t), sb = subOfLine(l);
        return o("id", t.getIntValue("id"), "icon", l.getString("icon"), "year_style", t.getIntValue("year_style"),
                "brand_name", brandOfSub(sb).getString("name"), "subbrand_name", sb.getString("name"),
                "vehicle_line_name", l.getString("name"), "vehicle_type_name", t.getString("name"),
                "level", l.getIntValue("level"), "price", t.getIntValue("price"), "engine", t.getString("engine"),
                "transmission", t.getString("transmission"), "localType", 0, "price_type", "厂商指导价",
                "colors_json", JSON.toJSONString(t.getJSONArray("colors")),
                "inner_colors_json", JSON.toJSONString(t.getJSONArray("inner_colors")));
    }

    JSONObject typeInfo(JSONObject t, int localMinimum) { // InquiryPageInfoBean (strings)
        JSONObject l = lineOfType(t), sb = subOfLine(l), b = brandOfSub(sb);
        String level = l.getString("level");
        return o("id", t.getString("id"), "brand_id", b.getString("id"), "brand_name", b.getString("name"),
                "subbrand_id", sb.getString("id"), "subbrand_name", sb.getString("name"),
                "vehicle_type_name", t.getString("name"), "vehicle_line_id", l.getString("id"),
                "vehicle_line_name", l.getString("name"), "level", level,
                "level_name", data.getJSONObject("levels").getString(level), "year_style", t.getString("year_style"),
                "price", t.getString("price"), "local_minimum", String.valueOf(localMinimum),
                "displacement", t.getString("displacement"), "engine", t.getString("engine"),
                "transmission", t.getString("transmission"), "colors", t.getJSONArray("colors"),
                "colors_json", JSON.toJSONString(t.getJSONArray("colors")),
                "inner_colors_json", JSON.toJSONString(t.getJSONArray("inner_colors")),
                "sales_status", "1", "is_del", "0", "icon", l.getString("icon"));
    }

    JSONObject sellerB(JSONObject s) { // SellerInfoBean
        return o("seller_id", s.getIntValue("seller_id"), "mobile", s.getString("mobile"), "name", s.getString("name"),
                "portrait", s.getString("portrait"), "sex", s.getIntValue("sex"), "status", 1, "audit_img", "",
                "score", s.getIntValue("score"), "hx_user", "seller" + s.getIntValue("seller_id"), "hx_secret", "",
                "create_time", 0, "update_time", 0);
    }

    JSONObject shopB(JSONObject s) { // ShopBean
        return o("id", s.getIntValue("id"), "name", s.getString("name"), "address", s.getString("address"),
                "addr_lat", s.getString("addr_lat"), "addr_lng", s.getString("addr_lng"),
                "create_time", 0, "update_time", 0);
    }

    JSONObject activityB(JSONObject a, long now) { // SellerActivityBean; the data file's yuan sent as fen
        return o("id", a.getIntValue("id"), "img_url", a.getString("img_url"), "detail", a.getString("detail"),
                "stock", a.getIntValue("stock"), "start_time", a.getString("start_time"),
                "end_time", a.getString("end_time"), "price", a.getIntValue("price") * 100, "msrp", a.getIntValue("msrp") * 100,
                "diff_price", (a.getIntValue("msrp") - a.getIntValue("price")) * 100, "status", activityStatus(a, now));
    }

    // ---- Layer A views (model/*) ----

    JSONObject carTypeA(JSONObject l, int cityId) { // CarTypeModel with cost{start_price}
        JSONObject sb = subOfLine(l), b = brandOfSub(sb), rule = costRule(l, cityId);
        return o("vehicle_line_id", l.getString("id"), "vehicle_line_name", l.getString("name"),
                "vehicle_line_icon", l.getString("icon"), "subbrand_id", sb.getString("id"),
                "subbrand_name", sb.getString("name"), "vehicle_brand_id", b.getString("id"),
                "vehicle_brand_name", b.getString("name"), "vehicle_line_desc", l.getJSONArray("desc"),
                "cost", o("start_price", rule == null ? 0 : rule.getIntValue("start_price")));
    }

    JSONObject brandA(JSONObject b, int cityId) { // model/CarBrandModel
        List<JSONObject> ls = new ArrayList<>();
        for (JSONObject l : linesOf(b)) ls.add(carTypeA(l, cityId));
        return o("brand_id", b.getString("id"), "brand_icon", b.getString("icon"), "brand_name", b.getString("name"),
                "brand_desc", b.getString("desc"), "brand_banner", b.getJSONArray("banners"), "list", ls);
    }

    JSONObject costRuleA(JSONObject r) { // CostComputerModel: all strings, prices in fen
        return o("id", r.getString("id"), "city_id", r.getString("city_id"), "vehicle_type_id", r.getString("level"),
                "name", r.getString("name"), "icon", r.getString("icon"), "start_price", r.getString("start_price"),
                "init_distance", r.getString("init_distance"), "init_duration", r.getString("init_duration"),
                "dist_price", r.getString("dist_price"), "time_price", r.getString("time_price"));
    }

    JSONObject driverA(JSONObject d) { // OrderDetailDriverModel
        JSONObject v = new JSONObject(true);
        v.putAll(d);
        v.remove("city_id");
        return v;
    }
}

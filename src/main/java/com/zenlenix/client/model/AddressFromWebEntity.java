/*
 * Serializable address model for places returned by a web search. Its fields are public strings
 * with non-null defaults. The static helpers look up a city's short name or centre point by
 * finding the first configured city name contained in a text. getCommitParams maps an entity to
 * start or end order parameters. parserJSONObject builds entities from a JSON array, reading the
 * "y" key into lat and "x" into lng.
 */
package com.zenlenix.client.model;

import android.text.TextUtils;
import android.util.Log;

import com.baidu.mapapi.model.LatLng;
import com.zenlenix.client.utils.CommonUtils;
import com.zenlenix.client.utils.ConfigData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressFromWebEntity implements Serializable {

    public Object addressentity;
    private static final long serialVersionUID = 1L;

    public String address = ""; // 地址
    public String address_desc = "";

    public String cityShort = ""; // 地址所属城市
    public String cityName = ""; // 地址所属城市
    public String name = ""; // 地址的名字
    public String lat = "0.0"; // 纬度
    public String lng = "0.0"; // 经度
    public String distance = "";
    public String flight_number = "";
    public String icon = "";
    public String code = "";//区域编码
    public String media_id = "";

    /**
     * Returns the short name of the first city, in map iteration order, whose name occurs in str,
     * or "" if none does; str must not be null while any named city exists.
     */
    public static String getCityShort(String str) {
        Map<String, CityEntry> cities = ConfigData.getCityMap();
        if (cities != null && cities.size() > 0) {
            Iterator<String> it = cities.keySet().iterator();
            while (it.hasNext()) {
                CityEntry city = cities.get(it.next());
                if (city == null || TextUtils.isEmpty(city.getName()))  // 如果城市为空，或者名字为空，就略过
                    continue;

                if (str.contains(city.getName())) {
                    return city.getShortName();
                }
            }
        }

        return "";

    }

    /**
     * Same scan as getCityShort, but an empty or null text, or no match, gives null.
     */
    public static LatLng getCityCenterLocation(String str) {

        if (!TextUtils.isEmpty(str)) {
            Map<String, CityEntry> cities = ConfigData.getCityMap();

            if (cities != null && cities.size() > 0) {
                Iterator<String> it = cities.keySet().iterator();

                while (it.hasNext()) {
                    CityEntry city = cities.get(it.next());

                    if (city == null || TextUtils.isEmpty(city.getName()))  // 如果城市为空，或者名字为空，就略过
                        continue;

                    if (str.contains(city.getName())) {
                        return new LatLng(city.getPosition_lat(), city.getPosition_lng());
                    }
                }
            }
        }

        return null;

    }

    /**
     * With isCloseAirPort true the entity fills the start keys and flight_number; otherwise it
     * fills the end keys. A null entity gives null.
     */
    public static Map<String, String> getCommitParams(AddressFromWebEntity addrEntity, boolean isCloseAirPort) {
        if (addrEntity == null) {
            return null;
        }

        Map<String, String> data = new HashMap<String, String>();
        if (isCloseAirPort) {
            data.put("from_pos", addrEntity.name);
            data.put("start_lng", addrEntity.lng);
            data.put("start_lat", addrEntity.lat);
            data.put("start_address", addrEntity.address);
            data.put("flight_number", addrEntity.flight_number);
        } else {
            data.put("to_pos", addrEntity.name);
            data.put("end_lng", addrEntity.lng);
            data.put("end_lat", addrEntity.lat);
            data.put("end_address", addrEntity.address);
        }

        Log.d("", "---entity.code=" + addrEntity.code);
        // data never holds area_code at this point, so area_code is added whenever code is
        // non-empty.
        if (!CommonUtils.isEmpty(addrEntity.code) && CommonUtils.isEmpty(data.get("area_code")))
            data.put("area_code", addrEntity.code);

        return data;
    }

    /**
     * Only the exact value "" counts as empty: the default lat "0.0" is not empty, but the parser
     * sets "" for a missing x or y.
     */
    public boolean isEmpty() {
        return "".equals(this.name) || "".equals(this.lat) || "".equals(this.lng);
    }

    public static List<AddressFromWebEntity> parserJSONObject(JSONArray datas) {
        List<AddressFromWebEntity> results = new ArrayList<AddressFromWebEntity>();

        // Always returns a list, empty for a null or empty array; non-object entries are skipped,
        // and a JSONException keeps the entries parsed so far.
        if (datas != null && datas.length() != 0) {
            try {
                for (int i = 0; i < datas.length(); i++) {
                    if (datas.get(i) == null || datas.optJSONObject(i) == null) {
                        continue;
                    }
                    JSONObject dataObj = datas.getJSONObject(i);
                    AddressFromWebEntity address = new AddressFromWebEntity();
                    address.address = dataObj.isNull("address") ? "" : dataObj.getString("address");
                    address.name = dataObj.isNull("name") ? "" : dataObj.getString("name");
                    address.lat = dataObj.isNull("y") ? "" : dataObj.getString("y");
                    address.lng = dataObj.isNull("x") ? "" : dataObj.getString("x");
                    address.distance = dataObj.isNull("distance") ? "" : dataObj.getString("distance");
                    address.icon = dataObj.isNull("icon") ? "" : dataObj.getString("icon");
                    // Only address, name, coordinates, distance and icon are set; cityShort,
                    // cityName, code and the rest keep their defaults.
                    results.add(address);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        return results;
    }
}

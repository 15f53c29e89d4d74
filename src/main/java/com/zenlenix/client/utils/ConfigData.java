/*
 * Static holder for app-wide configuration: a name map, paging counters and a city table keyed by
 * city code. Every field is static, so all callers share and can change the same values.
 */
package com.zenlenix.client.utils;

import com.zenlenix.client.model.CityEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 配置数据
 */
public class ConfigData {
	public final static String TAG = ConfigData.class.getSimpleName();
	public static Map<String, String> nameMap = new HashMap<String, String>();
	private static Map<String, CityEntry> cityMap;
	private static List<String> cityList = new ArrayList<String>();
	
	public static int pageIndex = 0;
	public static int pageSize  = 0 ;
	public static int totalPages = 0 ;
	public static int loadedCount = 0;
	
	private static String lastCityName = "";
	private static List<String> cityKeys = new ArrayList<String>();
	private static Map<String, Object> configCache = new HashMap<String, Object>();

	/**
	 * 根据城市名称拿到城市编码，未找到时返回空串
	 */
	public static String getCityCodeByName(String cityName) {
		String code = "";
		if (cityMap != null) {
			java.util.Set<String> set = cityMap.keySet();
			for (String key : set) {
				String cityCode = key.toString();
				CityEntry city = cityMap.get(cityCode);
				if (city != null) {
					if (cityName.equals(city.getName())) {
						code = cityCode;
					}
				}
			}
		}
		return code;
	}
	
	/**
	 * 获取城市对应信息列表
	 */
	public static Map<String, CityEntry> getCityMap() {
		return cityMap;
	}
	
	/**
	 * 根据城市编号获取城市名
	 */
	public static String getCityNameByCode(String cityCode) {
		if (cityMap != null) {
			CityEntry city = cityMap.get(cityCode);
			if (city != null) {
				return city.getName();
			}
		}
		return "";
	}

}

/*
 * Serves locally cached address lists to search screens as SearchAddressEntity lists. One lazily
 * created instance reads the common and history caches once through MallApplication. Each getter
 * then narrows its array to the city set with setCity and drops duplicates, keeping first-seen
 * order. It converts the survivors with a type tag: 2 for common, 3 for history. Call setCity
 * before a getter to filter; the starting empty city means no filtering.
 */
package com.zenlenix.client.utils;

import android.text.TextUtils;

import com.zenlenix.client.application.MallApplication;
import com.zenlenix.client.model.AddressEntity;
import com.zenlenix.client.model.AddressV3Wrapped;
import com.zenlenix.client.model.SearchAddressEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 本地缓存地址使用
 */
public class CacheAddressUtil {
	
	/**
	 * Holder-class idiom: the instance is built, and both caches are read, the first time
	 * getInstance touches CacheAddressUtilHolder.
	 */
	public static CacheAddressUtil getInstance() {
		return CacheAddressUtilHolder.instance;
	}
	
	static class CacheAddressUtilHolder {
		static CacheAddressUtil instance = new CacheAddressUtil();
	}
	
	/**
	 * The two cache fields are only assigned here, so later changes to the cache files are not
	 * seen by this instance; the getters treat a null cache as no addresses.
	 */
	CacheAddressUtil() {
		MallApplication app = MallApplication.getInstance();
		cachedAddresses = (AddressV3Wrapped) app.readCache(AddressV3Wrapped.getCacheFileAddressName());
		cachedHistoryAddresses = (AddressV3Wrapped) app.readCache(AddressV3Wrapped.getCacheFileHistoryAddressName());
	}
	
	/**
	 * Copies the display fields into a new search entity; the address point becomes the address
	 * position, and addressType is the caller's tag.
	 */
	private SearchAddressEntity convertToSearchEntity(AddressEntity entity, int addressType) {
		SearchAddressEntity obj = new SearchAddressEntity();
		obj.setCity(entity.getCity());
		obj.setAddressName(entity.getAddressName());
		obj.setAddress(entity.getAddress());
		obj.setAddressDetail(entity.getAddressDetail());
		obj.setAddressPosition(entity.getAddressPoint());
		obj.setUserLocationHistoryId(entity.getUserLocationHistoryId());
		obj.isHistoryAddr(entity.isHistoryAddr());
		obj.setStatus(entity.getStatus());
		obj.setUserAddressId(entity.getUserAddressId());
		obj.setAddressType(addressType);
		return obj;
	}
	
	private String city = "";
	
	private AddressV3Wrapped cachedAddresses;

	private AddressV3Wrapped cachedHistoryAddresses;
	
	/**
	 * Returns null when city filtering leaves nothing. Duplicates are judged by AddressEntity's
	 * equals and hashCode through the set, and the first occurrence keeps its place, so [A, B, A]
	 * gives [A, B].
	 */
	private ArrayList<AddressEntity> filterUnique(AddressEntity[] addr, boolean withHistory) {
		HashSet<AddressEntity> uniqueSet = new HashSet<AddressEntity>();
		List<AddressEntity> tempList = new ArrayList<AddressEntity>();
		AddressEntity[] filterByCity  = filterByCity(addr);
		if (filterByCity == null || filterByCity.length == 0) {
			return null;
		}
		ArrayList<AddressEntity> uniqueList = new ArrayList<AddressEntity>();
		for (AddressEntity val : filterByCity) {
			tempList.add(val);
		}
		for (AddressEntity val : tempList) {
			if (uniqueSet.add(val)) {
				uniqueList.add(val);
			}
		}
		return uniqueList;
	}
	
	/**
	 * With an empty city the same array comes back unchanged; otherwise only entries whose city
	 * equals it exactly are kept, which may give an empty array.
	 */
	private AddressEntity[] filterByCity(AddressEntity[] addr) {
		if (!TextUtils.isEmpty(city)) {
			List<AddressEntity> res = new ArrayList<AddressEntity>();
			for (AddressEntity val : addr) {
				if (city.equals(val.getCity())) {
					res.add(val);
				}
			}
			addr = (AddressEntity[]) res.toArray(new AddressEntity[]{});
		}
		return addr;
	}
	
	public void setCity(String city) {
		this.city = city;
	}
	
	/**
	 * Null rather than an empty list when there is no cache, no array, or nothing left after
	 * filtering.
	 */
	public List<SearchAddressEntity> getAddresses() {
		List<SearchAddressEntity> result = null;
		if (cachedAddresses != null) {
			List<AddressEntity> tempList = null;
			AddressEntity[] addr = cachedAddresses.addressArray;
			if (addr != null && addr.length > 0) {
				tempList = filterUnique(addr, true);
			}
			if (tempList != null && tempList.size() > 0) {
			    result = new ArrayList<SearchAddressEntity>();
			    for (AddressEntity entity : tempList) {
			        result.add(convertToSearchEntity(entity, 2));
			    }
			}
		}
		return result;
	}

	/**
	 * The history addresses, as getAddresses gives the common ones; every entry is tagged with
	 * address type 3.
	 */
	public List<SearchAddressEntity> getHistoryAddresses() {
		List<SearchAddressEntity> result = null;
		if (cachedHistoryAddresses != null && cachedHistoryAddresses.addressArray != null
				&& cachedHistoryAddresses.addressArray.length > 0) {
			List<AddressEntity> tempList = filterUnique(cachedHistoryAddresses.addressArray, false);
			if (tempList != null && tempList.size() > 0) {
				result = new ArrayList<SearchAddressEntity>();
				for (AddressEntity entity : tempList) {
					result.add(convertToSearchEntity(entity, 3));
				}
			}
		}
		return result;
	}
}

/*
 * Serializable brand record that fastjson fills from the keys brand_id, brand_icon, brand_name,
 * brand_desc and list. The list key holds the brand's car types as CarTypeModel entries.
 */
package com.zenlenix.client.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class CarBrandModel implements Serializable {

	@JSONField(name = "brand_id")
	private String brandId;
	@JSONField(name = "brand_icon")
	private String brandIconURL;
	@JSONField(name = "brand_name")
	private String brandName;
	@JSONField(name = "brand_desc")
	private String brandDiscription;

	/**
	 * 本牌子的车
	 */
	@JSONField(name = "list")
	private List<CarTypeModel> carTypeList;

	public CarBrandModel() {

	}

	public String getBrandDiscription() {
		return brandDiscription;
	}

	public String getBrandIconURL() {
		return brandIconURL;
	}

	public String getBrandId() {
		return brandId;
	}

	public String getBrandName() {
		return brandName;
	}

	/**
	 * Returns the held list itself, so changes made through it change this model; it stays null
	 * when the JSON has no list key.
	 */
	public List<CarTypeModel> getCarTypeList() {
		return carTypeList;
	}

	public void setBrandDiscription(String brandDiscription) {
		this.brandDiscription = brandDiscription;
	}

	public void setBrandIconURL(String brandIconURL) {
		this.brandIconURL = brandIconURL;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public void setCarTypeList(List<CarTypeModel> carTypeList) {
		this.carTypeList = carTypeList;
	}
}

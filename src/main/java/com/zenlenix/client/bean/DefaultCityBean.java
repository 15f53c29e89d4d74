/*
 * Holds two default locations as eight String fields: a get-car city and province, and a plate
 * city and province. Each is stored as a plain value plus a matching _name value, and each field
 * has only a getter and a setter.
 */
package com.zenlenix.client.bean;

import java.io.Serializable;

/**
 * 默认城市信息实体
 */
public class DefaultCityBean implements Serializable {

	/**
	 * The get_car_ fields form one location and the plate_ fields another. Nothing here ties a
	 * city to its province, so callers must keep each pair in step.
	 */
	private String get_car_city;

	private String get_car_city_name;

	private String get_car_province;

	private String get_car_province_name;

	/**
	 * The field names match the snake_case keys directly, so binding needs no JSONField names
	 * here.
	 */
	private String plate_city;

	private String plate_city_name;

	private String plate_province;

	private String plate_province_name;

	public String getGet_car_city() {
		return get_car_city;
	}

	public String getGet_car_city_name() {
		return get_car_city_name;
	}

	public String getGet_car_province() {
		return get_car_province;
	}

	public String getGet_car_province_name() {
		return get_car_province_name;
	}

	public String getPlate_city() {
		return plate_city;
	}

	public String getPlate_city_name() {
		return plate_city_name;
	}

	public String getPlate_province() {
		return plate_province;
	}

	public String getPlate_province_name() {
		return plate_province_name;
	}

	public void setGet_car_city(String get_car_city) {
		this.get_car_city = get_car_city;
	}

	public void setGet_car_city_name(String get_car_city_name) {
		this.get_car_city_name = get_car_city_name;
	}

	public void setGet_car_province(String get_car_province) {
		this.get_car_province = get_car_province;
	}

	public void setGet_car_province_name(String get_car_province_name) {
		this.get_car_province_name = get_car_province_name;
	}

	public void setPlate_city(String plate_city) {
		this.plate_city = plate_city;
	}

	public void setPlate_city_name(String plate_city_name) {
		this.plate_city_name = plate_city_name;
	}

	public void setPlate_province(String plate_province) {
		this.plate_province = plate_province;
	}

	public void setPlate_province_name(String plate_province_name) {
		this.plate_province_name = plate_province_name;
	}
}

/*
 * Holds one bill as parsed data: id, user id, a title, a total cost, int timestamps and a list of
 * ParamsBean entries under detail. Each field has a plain getter and setter.
 */
package com.zenlenix.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;

public class BillBean implements Serializable{

	private int create_time;
	private ArrayList<ParamsBean> detail;
	private int id;
	/**
	 * The Java field is spelled tittle, so this annotation is what binds it to the JSON key title.
	 * Without it the title would stay unset after parsing.
	 */
	@JSONField(name = "title")
	private String tittle;
	private int total_cost;
	private int update_time;
	private int user_id;

	public int getCreate_time() {
		return create_time;
	}

	public ArrayList<ParamsBean> getDetail() {
		return detail;
	}

	public int getId() {
		return id;
	}

	public String getTittle() {
		return tittle;
	}

	public int getTotal_cost() {
		return total_cost;
	}

	public int getUpdate_time() {
		return update_time;
	}

	public int getUser_id() {
		return user_id;
	}

	public void setCreate_time(int create_time) {
		this.create_time = create_time;
	}

	public void setDetail(ArrayList<ParamsBean> detail) {
		this.detail = detail;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setTittle(String tittle) {
		this.tittle = tittle;
	}

	public void setTotal_cost(int total_cost) {
		this.total_cost = total_cost;
	}

	public void setUpdate_time(int update_time) {
		this.update_time = update_time;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}
}

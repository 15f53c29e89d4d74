/*
 * Holds one account's figures as a plain mutable bean: eight int values and two long timestamps,
 * each with a getter and a setter and no other logic. Serializable lets the whole object be
 * written with Java object serialization.
 */
package com.zenlenix.client.bean;

import java.io.Serializable;

/**
 * 账户信息实体
 */
public class AccountBean implements Serializable{

	private int cashback;
	private long create_time;
	private int gift;
	private int id;
	/**
	 * locked is an int, not a boolean, so any value the data carries is kept as given. Nothing
	 * here checks it.
	 */
	private int locked;
	private int recharge;
	private int residual;
	private long update_time;
	private int user_id;
	/**
	 * version is stored and returned unchanged; no method here compares or increments it.
	 */
	private int version;

	public int getCashback() {
		return cashback;
	}

	public long getCreate_time() {
		return create_time;
	}

	public int getGift() {
		return gift;
	}

	public int getId() {
		return id;
	}

	public int getLocked() {
		return locked;
	}

	public int getRecharge() {
		return recharge;
	}

	public int getResidual() {
		return residual;
	}

	public long getUpdate_time() {
		return update_time;
	}

	public int getUser_id() {
		return user_id;
	}

	public int getVersion() {
		return version;
	}

	public void setCashback(int cashback) {
		this.cashback = cashback;
	}

	public void setCreate_time(long create_time) {
		this.create_time = create_time;
	}

	public void setGift(int gift) {
		this.gift = gift;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLocked(int locked) {
		this.locked = locked;
	}

	public void setRecharge(int recharge) {
		this.recharge = recharge;
	}

	public void setResidual(int residual) {
		this.residual = residual;
	}

	public void setUpdate_time(long update_time) {
		this.update_time = update_time;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public void setVersion(int version) {
		this.version = version;
	}
}

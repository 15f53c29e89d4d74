/*
 * Carries four plain Strings (slogan, text, url and target_url), each with a getter and setter. No
 * field is checked, combined or derived.
 */
package com.zenlenix.client.bean;

import java.io.Serializable;

/**
 * 首页模块实体
 */
public class HomeItemBean implements Serializable{

	private String slogan;

	private String target_url;

	private String text;

	/**
	 * url and target_url are separate fields, and nothing here links one to the other.
	 */
	private String url;

	public String getSlogan() {
		return slogan;
	}

	public String getTarget_url() {
		return target_url;
	}

	public String getText() {
		return text;
	}

	public String getUrl() {
		return url;
	}

	public void setSlogan(String slogan) {
		this.slogan = slogan;
	}

	public void setTarget_url(String target_url) {
		this.target_url = target_url;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}

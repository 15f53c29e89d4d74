/*
 * Banner record that fastjson fills by mapping the JSON keys img_url, target_url and type onto the
 * image, target and type fields.
 */
package com.zenlenix.client.model;

import com.alibaba.fastjson.annotation.JSONField;

public class BannerModel {
	@JSONField(name = "img_url")
	private String imgURL;
	@JSONField(name = "target_url")
	private String toURL;
	@JSONField(name = "type")
	private String type;

	public BannerModel() {

	}

	public BannerModel(String imgURL, String type, String toURL) {
		this.imgURL = imgURL;
		this.type = type;
		this.toURL = toURL;
	}

	public String getImgURL() {
		return imgURL;
	}

	public String getToURL() {
		return toURL;
	}

	public String getType() {
		return type;
	}

	public void setImgURL(String imgURL) {
		this.imgURL = imgURL;
	}

	public void setToURL(String toURL) {
		this.toURL = toURL;
	}

	public void setType(String type) {
		this.type = type;
	}
}

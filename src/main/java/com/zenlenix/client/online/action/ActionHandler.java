/*
 * Turns an Action key into its endpoint settings by reading the KConfig annotations on Action's
 * public fields through reflection. One lazily created instance holds a single Action object whose
 * class is scanned again on every call, with nothing cached. getIndex, getMethod, getResultType
 * and getUrl all go through getAnnotation and, for an unknown key, print a stack trace and return
 * -1 or null instead of throwing. getAction goes the other way, from an index to its key.
 */
package com.zenlenix.client.online.action;

import com.zenlenix.client.online.HttpService;
import com.zenlenix.client.online.annotation.KConfig;
import com.zenlenix.client.online.result.BaseResult;

import java.lang.reflect.Field;

public class ActionHandler implements IAction {
	private static ActionHandler instance;
	private Action mKaction;
	
	private ActionHandler(){
		mKaction = new Action();
	}
	
	// Finds the KConfig of the public Action constant whose value equals key
	private KConfig getAnnotation(String key){
		for(Field f : mKaction.getClass().getFields()){
			try {
				// For a static field Field.get ignores its argument, so passing the name works
				// like passing null; the match is on the field's value.
				if (key.equals(f.get(f.getName()))) {
					return f.getAnnotation(KConfig.class);
				}
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	public static ActionHandler getInstance(){
		// Created on the first call and reused afterwards.
		if (instance == null) {
			instance = new ActionHandler();
		}
		return instance;
	}
	
	public static String joinUrl(String domain, int port, String url){
		return domain + ":" + port + url;
	}
	
	public static String joinUrl(String domain, String url){
		return joinUrl(domain, 80, url);
	}
	
	@Override
	public String getAction(int index) {
		String action = "";
		for (Field f : mKaction.getClass().getFields()) {
			KConfig ca = f.getAnnotation(KConfig.class);
			// The loop does not stop at a match, so a later field with the same index replaces an
			// earlier one; an index with no field leaves the empty string.
			if (ca != null && ca.index() == index) {
				try {
					action = (String) f.get(null);
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
			}
		}
		return action;
	}

	@Override
	public int getIndex(String key) {
		int index = -1;
		KConfig ca = getAnnotation(key);
		if(ca != null){
			index = ca.index();
		}else {
			// The exception is caught at once, so only a stack trace is printed and the caller
			// receives -1.
			try {
				throw new Exception("index cannot be null, please configure in KAction first!");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return index;
	}

	@Override
	public int getMethod(String key) {
		int method = -1;
		KConfig ca = getAnnotation(key);
		if (ca != null) {
			method = ca.method();
		} else {
			try {
				throw new Exception("method cannot be null, please configure in KAction first!");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return method;
	}

	@Override
	public Class<? extends BaseResult> getResultType(String key) {
		Class<? extends BaseResult> cls = null;
		KConfig ca = getAnnotation(key);
		if (ca != null) {
			cls = ca.clazz();
		} else {
			try {
				throw new Exception("clazz cannot be null,please configure in KAction first!");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return cls;
	}

	@Override
	public String getUrl(String key) {
		String url = null;
		KConfig ca = getAnnotation(key);
		if (ca != null) {
			// With the zenlenix.api setting the path is kept and the origin is taken from HttpService.API.
			url = System.getProperty("zenlenix.api") == null ? ca.url() : ca.url().replaceFirst("^https?://[^/]+", HttpService.API);
		} else {
			try {
				throw new Exception("url cannot be null, please configure in KAction first!");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return url;
	}

}

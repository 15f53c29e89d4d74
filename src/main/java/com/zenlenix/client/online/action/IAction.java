/*
 * Lookups that ActionHandler implements, each keyed by an Action constant's value, except
 * getAction, which maps an index back.
 */
package com.zenlenix.client.online.action;

import com.zenlenix.client.online.result.BaseResult;

interface IAction {
	public int getIndex(String key);
	
	public int getMethod(String key);
	
	public Class<? extends BaseResult> getResultType(String key);
	
	public String getAction(int index);
	
	public String getUrl(String key);
}

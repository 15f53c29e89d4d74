/*
 * Orders string keys by natural String order; a null key throws.
 */
package com.zenlenix.client.online;

import java.util.Comparator;

public class MapKeyComparator implements Comparator<String> {

	@Override
	public int compare(String str1, String str2) {
		
		return str1.compareTo(str2);
	}
}

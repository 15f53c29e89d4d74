package com.zenlenix.client.activity;

import android.text.TextUtils;

import com.zenlenix.client.bean.VehicleBrandBean;

import java.util.Comparator;

/**
 * Orders brands by spelling name so that brands of one letter end up next to each other.
 */
class BrandListActivity$4 implements Comparator<VehicleBrandBean> {
	final BrandListActivity activity;

	BrandListActivity$4(BrandListActivity param) {
		activity = param;
	}

	/**
	 * 品牌的名称进行排序
	 * 
	 * @param lhs
	 * @param rhs
	 * @return
	 */
	public int compareSpellNames(VehicleBrandBean lhs,
			VehicleBrandBean rhs) {
		// A null brand or an empty spelling sorts ahead of the other entry.
		if (lhs == null
				|| TextUtils.isEmpty(lhs.getSpell_name()))
			return (rhs == null || TextUtils.isEmpty(rhs.getSpell_name())) ? 0 : -1;
		if (rhs == null
				|| TextUtils.isEmpty(rhs.getSpell_name()))
			return 1;
		return lhs.getSpell_name().compareTo(
				rhs.getSpell_name());
	}

	@Override
	public int compare(VehicleBrandBean lhs, VehicleBrandBean rhs) {
		return compareSpellNames(lhs, rhs);
	}
}

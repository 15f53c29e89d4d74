package com.zenlenix.client.activity;

import android.content.Context;
import android.widget.SectionIndexer;

import com.zenlenix.client.adapter.SocialStreamAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;
import java.util.Map;

/**
 * Adapter for mixed header and brand rows that also feeds the side index bar from
 * activity.sectionTitles.
 */
class BrandListActivity$MyAdapter extends SocialStreamAdapter implements
		SectionIndexer {

	final BrandListActivity activity;

	public BrandListActivity$MyAdapter(BrandListActivity param,
			Context context, List<? extends Map<String, ?>> data,
			int[] viewKeys, Map<Integer, String[]> keyTypes,
			Map<Integer, int[]> idByViewKeys, DisplayImageOptions options) {
		super(context, data, viewKeys, keyTypes, idByViewKeys, options);
		activity = param;
	}

	/**
	 * 获取索引对应的item中的位置，索引0对应以数字开头的品牌
	 * 
	 * @param section
	 */
	@Override
	public int getPositionForSection(int section) {
		// Steps back from the requested section until a matching row turns up; if no section
		// matches, the list jumps to position 0.
		for (int i = section; i >= 0; i--) {// 如果找不到首字母，继续向前面的索引查找
			for (int j = 0; j < getCount(); j++) {
				// Section 0 matches any row whose spell is a single digit from 0 to 9, not the
				// title stored at index 0.
				if (i == 0) {
					for (int k = 0; k <= 9; k++) {
						// 此部分处理数字开头的分组
						if (String.valueOf(k).toUpperCase()
								.equals(activity.rows.get(j).get("spell")
										.toString())) {
							return j;
						}
					}
				} else {
					if (String.valueOf(activity.sectionTitles.get(i)).equals(
							activity.rows.get(j).get("spell").toString())) {
						return j;
					}
				}
			}
		}
		return 0;
	}

	/**
	 * 始终返回0
	 * 
	 * @param position
	 * @return
	 */
	@Override
	public int getSectionForPosition(int position) {
		return 0;
	}

	/**
	 * 返回侧边索引栏的各项
	 * 
	 * @return
	 */
	@Override
	public Object[] getSections() {
		// 显示有多少个首字母索引的容器
		String[] sections = new String[activity.sectionTitles.size()];
		for (int i = 0; i < activity.sectionTitles.size(); i++) {
			sections[i] = activity.sectionTitles.get(i).toUpperCase();
		}
		return sections;
	}

	/**
	 * Rebuilds the index bar after every data change so it follows the new section titles.
	 */
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		// 字母的侧边栏生成
		activity.brandListLV.refreshIndexBar();
	}
}

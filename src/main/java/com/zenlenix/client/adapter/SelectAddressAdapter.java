/*
 * Merges three address groups into one sorted list for selection, and draws each row with a
 * selection mark, a label and type-dependent colours. updateAddresses replaces the group chosen by
 * its type argument, rebuilds displayList from all three groups and sorts it by
 * SearchAddressEntity's natural ordering. The selection is kept both as an index into displayList
 * and as the entry itself; after type 5 and 6 rebuilds the index is recovered from the stored
 * entry. refreshAddresses and clearExtraAddresses drop groups from the display, and getView finds
 * the first row of each type to decide where a label goes.
 */
package com.zenlenix.client.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenlenix.client.R;
import com.zenlenix.client.model.SearchAddressEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectAddressAdapter extends BaseAdapter {
	private static final String TAG = SelectAddressAdapter.class
			.getSimpleName();

	/**
	 * Rows as drawn: the three groups below joined and sorted, or a subset after refreshAddresses
	 * or clearExtraAddresses.
	 */
	private List<SearchAddressEntity> displayList;
	/**
	 * Group replaced when updateAddresses gets a type other than 5 or 6.
	 */
	private List<SearchAddressEntity> localList;
	/**
	 * Group replaced by type 5 updates.
	 */
	private List<SearchAddressEntity> secondaryAddresses;
	/**
	 * Group replaced by type 6 updates.
	 */
	private List<SearchAddressEntity> tertiaryAddresses;
	private SearchAddressEntity selectedAddress;
	private LayoutInflater inflater;
	/**
	 * -1 means no row is marked; getView marks the row whose position equals this value.
	 */
	private int selectedIndex;
	private Context context;

	public SelectAddressAdapter(Context context) {
		this.displayList = new ArrayList<SearchAddressEntity>();
		this.localList = new ArrayList<SearchAddressEntity>();
		this.secondaryAddresses = new ArrayList<SearchAddressEntity>();
		this.tertiaryAddresses = new ArrayList<SearchAddressEntity>();
		this.selectedAddress = null;
		this.selectedIndex = -1;
		this.inflater = LayoutInflater.from(context);
		this.context = context;
	}

	public void updateAddresses(List<SearchAddressEntity> addresses, int type) {
		// A null or empty list is ignored entirely: no group is replaced and no redraw happens, so
		// an empty result never clears a group.
		if (addresses != null && addresses.size() > 0) {
			if (type == 5) {
				this.displayList.clear();

				this.secondaryAddresses.clear();
				this.secondaryAddresses.addAll(addresses);

				this.displayList.addAll(this.localList);
				this.displayList.addAll(this.secondaryAddresses);
				this.displayList.addAll(this.tertiaryAddresses);

				// The sort may move the selected entry, so selectedIndex follows selectedAddress.
				Collections.sort(this.displayList);
				this.selectedIndex = this.displayList.indexOf(this.selectedAddress);
			} else if (type == 6) {
				this.displayList.clear();

				this.tertiaryAddresses.clear();
				this.tertiaryAddresses.addAll(addresses);

				this.displayList.addAll(this.localList);
				this.displayList.addAll(this.secondaryAddresses);
				this.displayList.addAll(this.tertiaryAddresses);

				Collections.sort(this.displayList);
				// As with type 5, indexOf gives -1 when no equal entry is left, which removes the
				// mark while selectedAddress stays set.
				this.selectedIndex = this.displayList.indexOf(this.selectedAddress);
			} else {
				this.displayList.clear();

				this.localList.clear();
				this.localList.addAll(addresses);

				this.displayList.addAll(this.localList);
				this.displayList.addAll(this.secondaryAddresses);
				this.displayList.addAll(this.tertiaryAddresses);

				Collections.sort(this.displayList);

				// Type 2 clears the selection; any other type leaves selectedAddress and
				// selectedIndex as they were.
				if (type == 1) {
					// 选中排序后的第一项
					this.selectedIndex = 0;
					// displayList is non-empty here because addresses was non-empty, so get(0)
					// succeeds.
					this.selectedAddress = this.displayList
							.get(this.selectedIndex);
					Log.d(TAG, "当前选中的地址 : "
							+ this.selectedAddress.getAddress());
				} else if (type == 2) {
					this.selectedIndex = -1;
					this.selectedAddress = null;
				}
			}
			this.notifyDataSetChanged();
		}
	}

	/**
	 * Shows only the secondary and tertiary groups and clears the selection; localList itself is
	 * kept, so a later type 5 or 6 update brings its entries back.
	 */
	public void refreshAddresses() {
		this.selectedAddress = null;
		this.selectedIndex = -1;
		this.displayList.clear();
		this.displayList.addAll(this.secondaryAddresses);
		this.displayList.addAll(this.tertiaryAddresses);
		Collections.sort(this.displayList);
		this.notifyDataSetChanged();
	}

	public void clearExtraAddresses() {
		// removeAll matches by equals, so a local entry equal to an extra entry also leaves the
		// display.
		this.displayList.removeAll(this.secondaryAddresses);
		this.displayList.removeAll(this.tertiaryAddresses);
		this.secondaryAddresses.clear();
		this.tertiaryAddresses.clear();
		Collections.sort(this.displayList);
		this.notifyDataSetChanged();
	}

	public int getAddressType2(int position) {
		return this.displayList.get(position).getAddressType();
	}

	/**
	 * Stores the index and the entry at it together; a position outside displayList makes get
	 * throw IndexOutOfBoundsException before any redraw.
	 */
	public void setSelectedIndex(int position) {
		this.selectedIndex = position;
		this.selectedAddress = this.displayList.get(this.selectedIndex);
		this.notifyDataSetChanged();
	}

	public int getSelectedIndex() {
		return this.selectedIndex;
	}

	/**
	 * Linear scan from the top that returns the first row of the given type, and also 0 when none
	 * matches.
	 */
	public int getFirstPositionOfType(int addressType) {
		for (int position = 0; position < this.getCount(); position++) {
			if (this.getAddressType2(position) == addressType) {
				return position;
			}
		}
		return 0;
	}

	public SearchAddressEntity getSelectedAddress() {
		return this.selectedAddress;
	}

	@Override
	public int getCount() {
		return this.displayList.size();
	}

	@Override
	public Object getItem(int position) {
		return this.displayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.select_address_activity_listview_item, null);
			viewHolder = new ViewHolder();
			viewHolder.selectedMarkView = (TextView) convertView
					.findViewById(R.id.select_address_acitivity_listview_item_selected_flag);
			viewHolder.currentLabelView = (TextView) convertView
					.findViewById(R.id.textView_current);
			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.search_key);
			viewHolder.detailView = (TextView) convertView
					.findViewById(R.id.search_address);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Set or hidden on every call because a recycled row may still show the mark of an earlier
		// position.
		if (this.selectedIndex == position) {
			viewHolder.selectedMarkView.setVisibility(View.VISIBLE);
		} else {
			viewHolder.selectedMarkView.setVisibility(View.GONE);
		}

		SearchAddressEntity addressEntity = this.displayList.get(position);
		String name = addressEntity.getAddressName();
		String address = addressEntity.getAddress();
		String detail = addressEntity.getAddressDetail();
		int addressType = addressEntity.getAddressType();
		if (!TextUtils.isEmpty(name)) {
			viewHolder.nameView.setText(name + " - " + address);
		} else {
			viewHolder.nameView.setText(address);
		}
		// Reset to visible first because an earlier bind of a recycled row may have hidden it.
		viewHolder.detailView.setVisibility(View.VISIBLE);
		// For types 2 and 3 the detail line is also hidden when it repeats the address text, so
		// equal address and detail give a one-line row.
		if (addressType == 3 || addressType == 2) {
			if (!TextUtils.isEmpty(detail) && !address.equals(detail)) {
				viewHolder.detailView.setText(detail);
			} else {
				viewHolder.detailView.setVisibility(View.GONE);
			}
		} else {
			if (!TextUtils.isEmpty(detail)) {
				viewHolder.detailView.setText(detail);
			} else {
				viewHolder.detailView.setVisibility(View.GONE);
			}
		}

		// 只在同类型的第一项上显示标签
		if (position == getFirstPositionOfType(getAddressType2(position))) {
			// Only type 0 has label text, so among several type 0 rows only the first after
			// sorting shows it; each bind rescans from the top.
			switch (addressType) {
			case 0:
				viewHolder.currentLabelView.setText("[当前]");
				break;
			default:
				viewHolder.currentLabelView.setText("");
				break;
			}
		} else {
			viewHolder.currentLabelView.setText("");
		}

		// Type 3 rows use the main colour and all others the primary text colour, set explicitly
		// so recycled rows never keep the wrong one.
		if (addressType == 3) {
			viewHolder.currentLabelView.setTextColor(context.getResources().getColor(
					R.color.mainColor));
			viewHolder.nameView.setTextColor(context.getResources().getColor(
					R.color.mainColor));
		} else {
			viewHolder.currentLabelView.setTextColor(context.getResources().getColor(
					R.color.textColorPrimary));
			viewHolder.nameView.setTextColor(context.getResources().getColor(
					R.color.textColorPrimary));
		}
		return convertView;
	}

	/**
	 * Holds the four views found once per inflated row and kept in its tag.
	 */
	static class ViewHolder {
		TextView selectedMarkView;
		TextView currentLabelView;
		TextView nameView;
		TextView detailView;
	}

}

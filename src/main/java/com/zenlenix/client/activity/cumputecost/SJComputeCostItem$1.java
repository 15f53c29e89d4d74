package com.zenlenix.client.activity.cumputecost;

import android.view.View;

import com.zenlenix.client.view.custom.ExpandableLayout;

/**
 * A click expands a collapsed row or collapses an open one, then tells the callback.
 */
class SJComputeCostItem$1 implements ExpandableLayout.OnActionListener {
    final SJComputeCostItem owner;
    final SJComputeCostItem$CallBack callBack;
    final int position;

    SJComputeCostItem$1(SJComputeCostItem owner, SJComputeCostItem$CallBack callBack, int position) {
        this.owner = owner;
        this.callBack = callBack;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // State is read from the layout, so an expand done elsewhere, like the delayed auto-open,
        // is respected.
        if (!owner.expandableLayout.getIsExpand()) {
            owner.expandableLayout.expand();
            callBack.onExpand(v, position);
        } else {
            owner.expandableLayout.collapse();
            callBack.onCollapse(v, position);
        }
    }
}

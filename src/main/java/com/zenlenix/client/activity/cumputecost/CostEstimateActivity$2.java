package com.zenlenix.client.activity.cumputecost;

import com.zenlenix.client.view.custom.ExpandableLayout;

/**
 * The instanceof check skips the spacer and an index past the last child, where getChildAt returns
 * null.
 */
class CostEstimateActivity$2 implements Runnable {
    final CostEstimateActivity activity;

    CostEstimateActivity$2(CostEstimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.inLL.getChildAt(activity.expandIndex) instanceof ExpandableLayout) {
            ExpandableLayout expandableLayout = ((ExpandableLayout) activity.inLL.getChildAt(activity.expandIndex));
            expandableLayout.expand();
        }
    }
}

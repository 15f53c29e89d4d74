/*
 * LinearLayout that fills itself from the full_screen_loading layout and, 100 ms after
 * construction, puts one randomly chosen loading message into its text view. The delayed message
 * goes through a Handler on the constructing thread. It fires once and nothing sends it again, so
 * the text is picked a single time. The visible flag, kept by the setVisibility override, decides
 * whether that message still writes the text.
 */
package com.zenlenix.client.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlenix.client.R;

import java.util.Random;

public class FullScreenLoadingView extends LinearLayout {

    Context context;
    LinearLayout rootView;
    private LinearLayout contentLayout;
    TextView loadingText;
    boolean visible = true;
    private LayoutInflater inflater;

    /**
     * Only message code 1001 is handled; any other code is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (context == null) {
                return;
            }
            switch (msg.what) {
                case 1001:
                    // A view set to GONE before the message arrives keeps its old text.
                    if (visible && rootView != null) {
                        loadingText.setText(getLoadingMsgIdByRandom());
                    }
                    break;
            }
        }
    };

    public FullScreenLoadingView(Context context) {
        this(context, null);
    }

    public FullScreenLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns this view itself, so rootView is this layout and
        // the cast holds.
        rootView = (LinearLayout) inflater.inflate(R.layout.full_screen_loading, this, true);
        contentLayout = (LinearLayout)rootView.findViewById(R.id.content_layout);
        loadingText = (TextView) rootView.findViewById(R.id.loading_text);
        handler.sendEmptyMessageDelayed(1001, 100);
    }

    final int getLoadingMsgIdByRandom() {
        int[] loadingMsgIds = {
                R.string.loading1,
                R.string.loading2
        };
        // nextInt() % 2 is -1, 0 or 1, and abs folds that into 0 or 1: for example, -7 % 2 is -1,
        // which gives index 1.
        int index = Math.abs(new Random().nextInt() % loadingMsgIds.length);
        return loadingMsgIds[index];
    }

    @Override
    public void setVisibility(int visibility) {
        // INVISIBLE leaves the flag as it was; only GONE and VISIBLE change it.
        if (visibility == View.GONE) {
            visible = false;
        } else if (visibility == View.VISIBLE) {
            visible = true;
        }
        super.setVisibility(visibility);
    }
}

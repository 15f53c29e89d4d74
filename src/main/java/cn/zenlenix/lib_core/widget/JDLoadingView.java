/*
 * Shows one of three panels inflated from progress_view: empty for state 0, loading for state 1
 * and failed for state 2. It also wires clicks to an OnManageClickListener based on the state
 * being left and the state being entered. setState does all the work in a fixed order. It resets
 * the view's own click handling, picks a root background, chooses listeners by comparing the
 * incoming state with the stored one, and then stores the state and toggles the panels. The
 * constructor enters state 1 before any listener exists, so a listener set later takes effect from
 * the next setState call.
 */
package cn.zenlenix.lib_core.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.zenlenix.lib_core.R;
import cn.zenlenix.lib_core.listener.OnContinuousClickListener;

/**
 * Http requests or other task loading view
 */
public class JDLoadingView extends RelativeLayout {

    public static interface OnManageClickListener {
        /**
         * Called when the empty or failed panel is clicked
         *
         * @param v
         */
        public void onReloadClick(View v);

        /**
         * Called when the view is clicked after loading has finished
         *
         * @param v
         */
        public void onContentClick(View v);
    }

    private String message;
    /**
     * Holds the last state passed to setState; during setState it still holds the previous state,
     * which the listener block reads.
     */
    private int state = 1;

    /**
     * While this is null, setState still switches panels but attaches no click listeners.
     */
    OnManageClickListener manageListener = null;

    private View rootView;
    private View emptyPanel = null;
    private View failedPanel;
    private RelativeLayout loadingPanel = null;

    public JDLoadingView(Context context) {
        this(context, null);
    }

    public JDLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JDLoadingView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater.from(context).inflate(R.layout.progress_view, this);
        rootView = findViewById(R.id.root_view);
        emptyPanel = findViewById(R.id.empty_panel);
        failedPanel = findViewById(R.id.failed_panel);
        loadingPanel = (RelativeLayout) findViewById(R.id.loading_panel);

        setState(1);
    }

    /**
     * Sets the state; the message is only stored for the loading state
     */
    public void setStateWithMessage(int state, String message) {
        // The visual switch happens first. A non-null message is kept only for state 1, and other
        // states leave the earlier message as it was.
        setState(state);
        if (message != null) {
            switch (state) {
                case 1:
                    this.message = message;
                    break;
                default:
                    break;
            }
        }
    }


    public void setOnManageListener(OnManageClickListener listener) {
        manageListener = listener;
    }

    public void setState(int state) {
        // Clearing these on every call means a content-click handler from an earlier transition
        // does not outlast the next state change.
        setOnClickListener(null);
        setClickable(false);
        switch (state) {
            case 0:
                // States 0 and 1 drop the root background and state 2 paints default_bg. Any other
                // value leaves the background unchanged.
                rootView.setBackgroundDrawable(null);
                break;
            case 1:
                rootView.setBackgroundDrawable(null);
                break;
            case 2:
                rootView.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.default_bg)));
                break;
        }

        if (manageListener != null) {
            // This switches on the state being entered; this.state still holds the state being left,
            // because it is only updated after this block.
            switch (state) {
                // Leaving loading for any other state makes the whole view clickable for content clicks.
                default://Call in case loading complete
                    // This branch runs only for states other than 0, 1 and 2, and only when the
                    // previous state was 1. For example, going from 1 to setState(3) makes the
                    // whole view clickable, while going from 3 to 3 does nothing here.
                    if (this.state != 1) {
                        break;
                    }

                    emptyPanel.setOnClickListener(null);
                    failedPanel.setOnClickListener(null);

                    setOnClickListener(new OnContinuousClickListener() {

                        @Override
                        public void onContinuousClick(View v) {
                            manageListener.onContentClick(v);
                        }
                    });
                    break;
                case 1:
                    break;
                case 2:
                    // Entering state 2 sends failed-panel clicks to onReloadClick, and the empty
                    // panel keeps whatever listener it already had.
                    failedPanel.setOnClickListener(new OnContinuousClickListener() {

                        @Override
                        public void onContinuousClick(View v) {
                            manageListener.onReloadClick(v);
                        }
                    });
                    break;
                case 0:
                    emptyPanel.setOnClickListener(new OnContinuousClickListener() {

                        @Override
                        public void onContinuousClick(View v) {
                            manageListener.onReloadClick(v);
                        }
                    });
            }
        }

        // The new state is stored only after the listeners are chosen.
        this.state = state;

        // A state other than 0, 1 or 2 changes no panel visibility.
        switch (this.state) {
            case 0:
                emptyPanel.setVisibility(View.VISIBLE);
                loadingPanel.setVisibility(View.GONE);
                failedPanel.setVisibility(View.GONE);
                break;

            case 1:
                emptyPanel.setVisibility(View.GONE);
                failedPanel.setVisibility(View.GONE);
                loadingPanel.setVisibility(View.VISIBLE);

                final ImageView progressBtn = (ImageView) loadingPanel.findViewById(R.id.loading_img);
                final AnimationDrawable mDrawable = (AnimationDrawable) progressBtn
                        .getDrawable();
                // The image's drawable is cast to AnimationDrawable, and a null drawable skips the
                // start. Posting defers start() to the image view's message queue rather than
                // running it inside setState.
                if (mDrawable != null) {
                    progressBtn.post(new Runnable() {
                        @Override
                        public void run() {
                            mDrawable.start();
                        }
                    });
                }

                break;

            case 2:
                emptyPanel.setVisibility(View.GONE);
                loadingPanel.setVisibility(View.GONE);
                failedPanel.setVisibility(View.VISIBLE);
                break;
        }
    }

}

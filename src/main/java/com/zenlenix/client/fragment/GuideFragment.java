/*
 * Shows one page of the first-run guide. newInstance stores a 1-based page number, onCreate
 * restores it from the arguments, and onViewCreated finds the views before showing that page's
 * image. On the last page the image itself becomes a tap target that posts GuideCloseEvent(true)
 * on the default EventBus. The close button's listener posts the same event.
 */
package com.zenlenix.client.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.zenlenix.client.R;
import com.zenlenix.client.event.GuideCloseEvent;

import de.greenrobot.event.EventBus;

/**
 * 引导页面
 *
 */
public class GuideFragment extends Fragment {
    /**
     * Images are indexed by position - 1, so page 1 shows the first entry, and the page count is
     * this array's length (3).
     */
    private static final int[] guideImages = {
            R.drawable.guide_nexus,
            R.drawable.guide_flow,
            R.drawable.guide_test_drive
    };

    private static final int[] indicatorIds = {
            R.id.ic_guide_indicators_1,
            R.id.ic_guide_indicators_2,
            R.id.ic_guide_indicators_3,
            R.id.ic_guide_indicators_4
    };

    private Context context;

    private static final String ARG_POSITION = "position";

    private int position;

    private ImageView guideImage;
    private Button closeButton;

    /**
     * position is also kept in the arguments Bundle, so a fragment the system re-creates
     * gets it back in onCreate.
     */
    public static GuideFragment newInstance(int position) {
        GuideFragment fragment = new GuideFragment();
        fragment.position = position;
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Needs initViews to have run first, because it touches closeButton and guideImage. Position
     * must lie between 1 and guideImages.length. With 3 images, position 3 takes the last-page
     * branch and shows guideImages[2], while 0 or 4 throws ArrayIndexOutOfBoundsException.
     */
    private void updateGuide() {
        if (position != guideImages.length) {
            // 不是最后一页
            closeButton.setVisibility(View.GONE);
        }else {
            // 最后一页
            closeButton.setVisibility(View.GONE);
            guideImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new GuideCloseEvent(true));
                }
            });
        }

        guideImage.setImageResource(guideImages[ position - 1]);
    }


    private void initViews(View view) {
        guideImage = (ImageView) view.findViewById(R.id.ic_guide_image);

        closeButton = (Button) view.findViewById(R.id.ic_guide_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new GuideCloseEvent(true));
            }
        });


    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        this.context = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Falls back to the field's current value when the key is absent, so a fragment built
            // through newInstance keeps its position either way.
            position = getArguments().getInt(ARG_POSITION, position);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_guide, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views must be bound before updateGuide reads them.
        initViews(view);
        updateGuide();
    }


}

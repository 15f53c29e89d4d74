/*
 * Builds a settings row from a layout with an icon, a title, an arrow, a red marker and optional
 * dividers above and below. The look of each row comes from XML attributes in the setting_item
 * styleable.
 */
package com.zenlenix.client.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlenix.client.R;

public class SettingItemView extends RelativeLayout {
    private Context mContext;

    private ImageView leftIconIMG;
    private TextView titleTV,redPoint;
    private int mDividerType;
    private ImageView rightArrowIMG;

    /**
     * Only this constructor inflates and reads attributes; the other two delegate here, so setup
     * runs once per instance.
     */
    public SettingItemView(Context context , AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(attrs);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingItemView(Context context) {
        this(context, null);
    }

    /**
     * Rounds to the nearest pixel: at density 2.0, 16dp gives 16 * 2 + 0.5 = 32.5, which truncates
     * to 32; at 1.5, 15dp gives 23.
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    private void initView(AttributeSet attrs) {
        // Passing true attaches the layout to this RelativeLayout, so findViewById below finds its
        // children.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.view_setting_item, this, true);

        redPoint = (TextView) mView.findViewById(R.id.red_point);

        leftIconIMG = (ImageView) mView.findViewById(R.id.icon);

        titleTV = (TextView) mView.findViewById(R.id.title);

        rightArrowIMG = (ImageView) mView.findViewById(R.id.arrow);

        View mHeadDividerView = mView.findViewById(R.id.item_head_divider);
        View mBottomDividerView = mView.findViewById(R.id.item_bottom_divider);

        TypedArray mTypeArray = mContext.getTheme().obtainStyledAttributes(attrs, R.styleable.setting_item, 0, 0);
        // Attributes are read by index in the styleable; index 0 supplies the title, and an empty
        // or absent title leaves the layout's own text.
        String mTitle = mTypeArray.getString(0);
        if (!TextUtils.isEmpty(mTitle)) {
            titleTV.setText(mTitle);
        }

        // A missing attribute gives resource id 0.
        leftIconIMG.setImageResource(mTypeArray.getResourceId(6, 0));

        // When no color list is given for index 2, the title falls back to text_selected_color.
        if (mTypeArray.getColorStateList(2) != null) {
            titleTV.setTextColor(mTypeArray.getColorStateList(2));
        } else {
            titleTV.setTextColor(getResources().getColor(R.color.text_selected_color));
        }

        // 0 hides both dividers, 1 shows only the top one, 2 shows only the bottom one, and any
        // other value shows both.
        mDividerType = mTypeArray.getInteger(7, 0);
        if (mDividerType == 0) {
            mHeadDividerView.setVisibility(View.GONE);
            mBottomDividerView.setVisibility(View.GONE);
        } else if (mDividerType == 1) {
            mHeadDividerView.setVisibility(View.VISIBLE);
            mBottomDividerView.setVisibility(View.GONE);
        } else if (mDividerType == 2) {
            mHeadDividerView.setVisibility(View.GONE);
            mBottomDividerView.setVisibility(View.VISIBLE);
        } else {
            mHeadDividerView.setVisibility(View.VISIBLE);
            mBottomDividerView.setVisibility(View.VISIBLE);
        }
        // The text size is taken as raw pixels, defaulting to 16dp converted by dip2px. It is not
        // applied in the layout editor preview.
        if (!isInEditMode()) {
            titleTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTypeArray.getDimensionPixelSize(1, SettingItemView.dip2px(mContext, 16)));
        }
        // All reads must happen before this, since the TypedArray cannot be used after it is
        // recycled.
        mTypeArray.recycle();
    }

    /**
     * The null checks make this a no-op if the layout has no red_point view.
     */
    public void showRedPoint(boolean show) {
        if(show) {
            if (redPoint != null) {
                redPoint.setVisibility(View.VISIBLE);
            }
        }else {
            if (redPoint != null) {
                redPoint.setVisibility(View.GONE);
            }
        }
    }
}

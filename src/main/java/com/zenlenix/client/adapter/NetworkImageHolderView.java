/*
 * Builds one ConvenientBanner page: createView makes a centre-cropped ImageView, and UpdateUI
 * loads the banner's image into it and makes a tap open the banner through
 * StartActivity.openBanner.
 */
package com.zenlenix.client.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.CBPageAdapter;
import com.zenlenix.client.activity.StartActivity;
import com.zenlenix.client.bean.BannerBean;
import com.zenlenix.client.util.imageloader.ImageLoaderUtils;

/**
 * One banner page: an image filling the page, loaded from the banner's image URL, that opens what
 * the banner's type says.
 */
public class NetworkImageHolderView implements CBPageAdapter.Holder<BannerBean> {

    /**
     * Set by createView, so createView must run before UpdateUI; UpdateUI uses it without a null
     * check.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /**
     * The click listener is replaced on every update, so a tap opens the banner bound most
     * recently, not an earlier one.
     */
    @Override
    public void UpdateUI(final Context context, int position, final BannerBean data) {
        ImageLoaderUtils.loadBannerImage(imageView, data.getImgURL());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity.openBanner(context, data);
            }
        });
    }
}

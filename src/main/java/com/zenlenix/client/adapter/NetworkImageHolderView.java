package com.zenlenix.client.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.CBPageAdapter;
import com.zenlenix.client.bean.BannerBean;
import com.zenlenix.client.util.imageloader.ImageLoaderUtils;

/**
 * One banner page: an image filling the page, loaded from the banner's image URL.
 */
public class NetworkImageHolderView implements CBPageAdapter.Holder<BannerBean> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, BannerBean data) {
        ImageLoaderUtils.loadBannerImage(imageView, data.getImgURL());
    }
}

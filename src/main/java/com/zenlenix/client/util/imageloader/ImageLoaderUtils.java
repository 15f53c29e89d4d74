/*
 * Configures the Universal Image Loader singleton and shows images in ImageViews with fixed sets
 * of display options. initImageLoader, or init, must run before any display call, because every
 * display method goes to ImageLoader.getInstance(). Each public options field fixes the
 * placeholders shown while loading or for an empty path. The headOptions field also swaps in a
 * custom displayer. The display methods pick one of these option sets, and the J and L variants
 * first rewrite the path through toAndroidFileName. The load and display-by-purpose methods only
 * forward to those variants.
 */
package com.zenlenix.client.util.imageloader;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zenlenix.client.R;

public class ImageLoaderUtils {

    private static final WSHeadDisplayer defaultDisplayer = new WSHeadDisplayer(
            -1);

    /**
     * Uses the same default_image for the empty, loading and failed states, with memory and disk
     * caching on.
     */
    public static final DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.mipmap.default_image)
            .showImageOnLoading(R.mipmap.default_image)
            .showImageOnFail(R.mipmap.default_image).cacheOnDisk(true).cacheInMemory(true)
            .build();

    /**
     * Used for avatars: the placeholder_head drawable covers the loading, empty and failed states.
     * WSHeadDisplayer draws the loaded bitmap instead of the library's default displayer.
     */
    public static final DisplayImageOptions headOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).showImageOnFail(R.drawable.placeholder_head)
            .showImageForEmptyUri(R.drawable.placeholder_head)
            .showImageOnLoading(R.drawable.placeholder_head)
            .displayer(new WSHeadDisplayer()).build();

    /**
     * This and the following lettered option sets each cache in memory and on disk and name one
     * placeholder for the empty and loading states. They set no image for a failed load, unlike
     * defaultOptions and headOptions.
     */
    public static final DisplayImageOptions drawableOptionsC = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).showImageForEmptyUri(R.drawable.placeholder_c)
            .showImageOnLoading(R.drawable.placeholder_c)
            .showImageForEmptyUri(R.drawable.placeholder_c)
            .showImageOnLoading(R.drawable.placeholder_c).build();

    /**
     * Used by displayImageWithListener.
     */
    public static final DisplayImageOptions drawableOptionsD = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).showImageForEmptyUri(R.drawable.placeholder_car)
            .showImageOnLoading(R.drawable.placeholder_car)
            .showImageForEmptyUri(R.drawable.placeholder_car)
            .showImageOnLoading(R.drawable.placeholder_car).build();

    public static final DisplayImageOptions drawableOptionsE = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).showImageForEmptyUri(R.drawable.placeholder_e)
            .showImageOnLoading(R.drawable.placeholder_e)
            .showImageForEmptyUri(R.drawable.placeholder_e)
            .showImageOnLoading(R.drawable.placeholder_e).build();

    public static final DisplayImageOptions drawableOptionsF = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).showImageForEmptyUri(R.drawable.placeholder_f)
            .showImageOnLoading(R.drawable.placeholder_f)
            .showImageForEmptyUri(R.drawable.placeholder_f)
            .showImageOnLoading(R.drawable.placeholder_f).build();

    public static final DisplayImageOptions drawableOptionsG = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).showImageForEmptyUri(R.drawable.placeholder_g)
            .showImageOnLoading(R.drawable.placeholder_g)
            .showImageForEmptyUri(R.drawable.placeholder_g)
            .showImageOnLoading(R.drawable.placeholder_g).build();

    public static final DisplayImageOptions drawableOptionsH = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).showImageForEmptyUri(R.drawable.placeholder_h)
            .showImageOnLoading(R.drawable.placeholder_h)
            .showImageForEmptyUri(R.drawable.placeholder_h)
            .showImageOnLoading(R.drawable.placeholder_h).build();

    public static final DisplayImageOptions drawableOptionsI = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).showImageForEmptyUri(R.drawable.placeholder_i)
            .showImageOnLoading(R.drawable.placeholder_i)
            .showImageForEmptyUri(R.drawable.placeholder_i)
            .showImageOnLoading(R.drawable.placeholder_i).build();

    public static final DisplayImageOptions drawableOptionsJ = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).showImageForEmptyUri(R.drawable.placeholder_j)
            .showImageOnLoading(R.drawable.placeholder_j)
            .showImageForEmptyUri(R.drawable.placeholder_j)
            .showImageOnLoading(R.drawable.placeholder_j).build();

    public static final DisplayImageOptions drawableOptionsK = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).showImageForEmptyUri(R.drawable.placeholder_k)
            .showImageOnLoading(R.drawable.placeholder_k)
            .showImageForEmptyUri(R.drawable.placeholder_k)
            .showImageOnLoading(R.drawable.placeholder_k).build();

    public static final DisplayImageOptions drawableOptionsL = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).showImageForEmptyUri(R.drawable.placeholder_l)
            .showImageOnLoading(R.drawable.placeholder_l)
            .showImageForEmptyUri(R.drawable.placeholder_l)
            .showImageOnLoading(R.drawable.placeholder_l).build();

    private static String toAndroidFileName(String url) {
        String returnUrl = "";
        try {
            // A null or empty path returns null. The caller passes that on like an empty path, for
            // which the J and L options set a placeholder.
            if (TextUtils.isEmpty(url)) {
                return null;
            }
            int index = url.lastIndexOf(".");
            // With no dot, lastIndexOf gives -1, and substring(0, -1) throws. The catch block
            // below turns that into null. A dot at index 0 skips the rewrite and returns "".
            if (index != 0) {
                String beforeDot = url.substring(0, index);
                System.out.println(beforeDot);
                // 截取“.”之后的字符串
                index = index + 1;
                String afterDot = url.substring(index, url.length());
                System.out.println(afterDot);

                returnUrl = beforeDot + "_android" + "." + afterDot;
                System.out.println(returnUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
            returnUrl = null;
        }
        return returnUrl;
    }

    /**
     * @description: 初始化ImageLoader
     */
    public static void initImageLoader(Context context) {
        // The configuration is built and passed to init only when isInited() returns false. Calling this
        // method again then changes nothing.
        if (!ImageLoader.getInstance().isInited()) {
            // Decoding threads run at priority 3. The disk cache holds 524288000 bytes, which is
            // 500 MiB. Cache files are named by the MD5 of the URI. LIFO makes the most recently
            // requested image load first, which suits lists that scroll past older requests.
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                    context).threadPriority(3).diskCacheSize(524288000)
                    .imageDecoder(new WSImageDecoder(false)).diskCacheFileNameGenerator(new Md5FileNameGenerator())
                    .tasksProcessingOrder(QueueProcessingType.LIFO).build();

            ImageLoader.getInstance().init(config);
        }
    }

    /**
     * Takes the Application so that the configuration holds the app context rather than a screen.
     */
    public static void init(Application application) {
        initImageLoader(application);
    }

    /**
     * @description: 头像
     */
    public static void displayImage(ImageView imageView, String path) {
        ImageLoader.getInstance().displayImage(path, imageView, headOptions);
    }

    /**
     * Same as the four-argument form with no listener.
     */
    public static void displayImage(ImageView imageView, String path, DisplayImageOptions options) {
        displayImage(imageView, path, options, null);
    }

    public static void displayImage(ImageView imageView, String path, DisplayImageOptions options, ImageLoadingListener imageLoaderListener) {
        ImageLoader.getInstance().displayImage(path, imageView, options, imageLoaderListener);
    }

    /**
     * @description: 带监听器
     */
    public static void displayImageWithListener(ImageView imageView, String path, ImageLoadingListener imageLoaderListener) {
        // Uses drawableOptionsD, so the car placeholder shows while loading or for an empty path.
        // The listener gets the library's start, progress, completion and failure callbacks.
        ImageLoader.getInstance().displayImage(path, imageView, drawableOptionsD, imageLoaderListener);
    }


    /**
     * Unlike the one-option displayImage, this uses default_image placeholders and the library's
     * standard displayer.
     */
    public static void displayWithOptionsA(ImageView imageView, String path) {
        ImageLoader.getInstance().displayImage(path, imageView, defaultOptions);
    }

    public static void displayWithOptionsE(ImageView imageView, String path) {
        ImageLoader.getInstance().displayImage(path, imageView, drawableOptionsE);
    }

    public static void displayWithOptionsF(ImageView imageView, String path) {
        ImageLoader.getInstance().displayImage(path, imageView, drawableOptionsF);
    }

    public static void displayWithOptionsG(ImageView imageView, String path) {
        ImageLoader.getInstance().displayImage(path, imageView, drawableOptionsG);
    }

    public static void displayWithOptionsH(ImageView imageView, String path) {
        ImageLoader.getInstance().displayImage(path, imageView, drawableOptionsH);
    }

    public static void displayWithOptionsI(ImageView imageView, String path) {
        ImageLoader.getInstance().displayImage(path, imageView, drawableOptionsI);
    }

    public static void displayWithOptionsJ(ImageView imageView, String path) {
        // The path is rewritten to its "_android" form before loading. A path the rewrite rejects
        // arrives as null and shows placeholder_j.
        ImageLoader.getInstance().displayImage(toAndroidFileName(path), imageView, drawableOptionsJ);
    }

    public static void displayWithOptionsK(ImageView imageView, String path) {
        ImageLoader.getInstance().displayImage(path, imageView, drawableOptionsK);
    }

    public static void displayWithOptionsL(ImageView imageView, String path) {
        // Rewrites the path the same way as displayWithOptionsJ, but uses the placeholder_l
        // options.
        ImageLoader.getInstance().displayImage(toAndroidFileName(path), imageView, drawableOptionsL);
    }

    /**
     * This and the following load methods name a purpose for a lettered variant and add no
     * behaviour of their own.
     */
    public static void loadBannerImage(ImageView imageView, String path) {
        displayWithOptionsE(imageView, path);
    }

    public static void loadUserImage(ImageView imageView, String path) {
        displayWithOptionsF(imageView, path);
    }

    public static void loadServiceImage(ImageView imageView, String path) {
        displayWithOptionsG(imageView, path);
    }

    public static void loadActivityImage(ImageView imageView, String path) {
        displayWithOptionsH(imageView, path);
    }

    public static void loadInquiryImage(ImageView imageView, String path) {
        displayWithOptionsI(imageView, path);
    }

    public static void loadBaofeiImage(ImageView imageView, String path) {
        displayWithOptionsK(imageView, path);
    }

    /**
     * Behaves exactly like loadBannerImage: both forward to displayWithOptionsE.
     */
    public static void displayBanner(ImageView imageView, String path) {
        displayWithOptionsE(imageView, path);
    }

    /**
     * Brand icons get the default_image placeholders through defaultOptions.
     */
    public static void displayBrandIcon(ImageView imageView, String path) {
        displayWithOptionsA(imageView, path);
    }

    public enum ImageType {
    	ImageTypeDefault,
    }
}

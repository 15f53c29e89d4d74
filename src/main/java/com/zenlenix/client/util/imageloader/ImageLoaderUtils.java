package com.zenlenix.client.util.imageloader;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ImageLoaderUtils {

    /**
     * Each drawableOptions set repeats one resource id across its setters, and the sets differ
     * only in that id. To change a set's image, change every occurrence of the id together.
     */
    private static final WSHeadDisplayer defaultDisplayer = new WSHeadDisplayer(
            -1);

    public static final DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
            .b(2130903040)
            .a(2130903040)
            .c(2130903040).c(true).b(true)
            .a();

    public static final DisplayImageOptions headOptions = new DisplayImageOptions.Builder()
            .b(true).c(true).c(2130838040)
            .b(2130838040)
            .a(2130838040)
            .a(new WSHeadDisplayer()).a();

    public static final DisplayImageOptions drawableOptionsC = new DisplayImageOptions.Builder()
            .b(true).c(true).b(2130837657)
            .a(2130837657)
            .b(2130837657)
            .a(2130837657).a();

    public static final DisplayImageOptions drawableOptionsD = new DisplayImageOptions.Builder()
            .b(true).c(true).b(2130837658)
            .a(2130837658)
            .b(2130837658)
            .a(2130837658).a();

    public static final DisplayImageOptions drawableOptionsE = new DisplayImageOptions.Builder()
            .b(true).c(true).b(2130837994)
            .a(2130837994)
            .b(2130837994)
            .a(2130837994).a();

    public static final DisplayImageOptions drawableOptionsF = new DisplayImageOptions.Builder()
            .b(true).c(true).b(2130837995)
            .a(2130837995)
            .b(2130837995)
            .a(2130837995).a();

    public static final DisplayImageOptions drawableOptionsG = new DisplayImageOptions.Builder()
            .b(true).c(true).b(2130837992)
            .a(2130837992)
            .b(2130837992)
            .a(2130837992).a();

    public static final DisplayImageOptions drawableOptionsH = new DisplayImageOptions.Builder()
            .b(true).c(true).b(2130837996)
            .a(2130837996)
            .b(2130837996)
            .a(2130837996).a();

    public static final DisplayImageOptions drawableOptionsI = new DisplayImageOptions.Builder()
            .b(true).c(true).b(2130837997)
            .a(2130837997)
            .b(2130837997)
            .a(2130837997).a();

    public static final DisplayImageOptions drawableOptionsJ = new DisplayImageOptions.Builder()
            .b(true).c(true).b(2130837655)
            .a(2130837655)
            .b(2130837655)
            .a(2130837655).a();

    public static final DisplayImageOptions drawableOptionsK = new DisplayImageOptions.Builder()
            .b(true).c(true).b(2130837747)
            .a(2130837747)
            .b(2130837747)
            .a(2130837747).a();

    public static final DisplayImageOptions drawableOptionsL = new DisplayImageOptions.Builder()
            .b(true).c(true).b(2130837993)
            .a(2130837993)
            .b(2130837993)
            .a(2130837993).a();

    /**
     * Inserts "_android" before the last dot anywhere in the string: "a/b.png" becomes
     * "a/b_android.png". Empty input returns null. With no dot, index is -1, so substring throws
     * and null is returned. A leading dot gives "": ".png" becomes "".
     */
    private static String toAndroidFileName(String url) {
        String returnUrl = "";
        try {
            if (TextUtils.isEmpty(url)) {
                return null;
            }
            int index = url.lastIndexOf(".");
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
        // The configuration is built and passed to init only when b() returns false. Calling this
        // method again then changes nothing.
        if (!ImageLoader.getInstance().b()) {
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                    context).a(3).b(524288000)
                    .a(new WSImageDecoder(false)).a(new Md5FileNameGenerator())
                    .tasksProcessingOrder(QueueProcessingType.LIFO).a();

            ImageLoader.getInstance().init(config);
        }
    }

    /**
     * @description: 头像
     */
    public static void displayImage(ImageView imageView, String path) {
        // This two-argument overload uses headOptions, not defaultOptions.
        ImageLoader.getInstance().displayImage(path, imageView, headOptions);
    }

    public static void displayImage(ImageView imageView, String path, DisplayImageOptions options) {
        // A null listener means no loading callbacks.
        displayImage(imageView, path, options, null);
    }

    public static void displayImage(ImageView imageView, String path, DisplayImageOptions options, ImageLoadingListener imageLoaderListener) {
        ImageLoader.getInstance().displayImage(path, imageView, options, imageLoaderListener);
    }

    /**
     * @description: 带监听器
     */
    public static void displayImageWithListener(ImageView imageView, String path, ImageLoadingListener imageLoaderListener) {
        // Always uses drawableOptionsD, whatever image is shown.
        ImageLoader.getInstance().displayImage(path, imageView, drawableOptionsD, imageLoaderListener);
    }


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
        // Unlike the other display methods, J and L load the "_android" variant of the path. An
        // empty path or one without a dot is passed on as null.
        ImageLoader.getInstance().displayImage(toAndroidFileName(path), imageView, drawableOptionsJ);
    }

    public static void displayWithOptionsK(ImageView imageView, String path) {
        ImageLoader.getInstance().displayImage(path, imageView, drawableOptionsK);
    }

    public static void displayWithOptionsL(ImageView imageView, String path) {
        ImageLoader.getInstance().displayImage(toAndroidFileName(path), imageView, drawableOptionsL);
    }


}

package com.android.volley.toolbox;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * The app's one memory cache for Volley's ImageLoader: an LRU of decoded bitmaps keyed by the
 * loader's cache key, holding at most an eighth of the app's memory class (sized in bytes).
 */
public class JDImageCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

    private static JDImageCache instance;

    private JDImageCache(int maxBytes) {
        super(maxBytes);
    }

    public static synchronized JDImageCache getInstance(Context context) {
        if (instance == null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            int memoryClassMb = am != null ? am.getMemoryClass() : 16;
            instance = new JDImageCache(memoryClassMb * 1024 * 1024 / 8);
        }
        return instance;
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    public Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }
}

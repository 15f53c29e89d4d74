package com.zenlenix.client.util;

import android.os.Environment;

import java.io.File;

public final class FileConstants {
    /**
     * Every path sits on external storage and ends with a separator, so file names can be appended
     * directly.
     */
    public static final String appDir = Environment.getExternalStorageDirectory() + File.separator + "ZenlenixMall" + File.separator;
    public static final String logDir = appDir + "logs" + File.separator;
    public static final String crashDir = logDir + "crash/";
    public static final String cacheDir = appDir + "c" + File.separator;
    public static final String imageDir = appDir + "i" + File.separator;
    public static final String audioDir = appDir + "a" + File.separator;
    public static final String videoDir = appDir + "v" + File.separator;
    public static final String soundDir = appDir + "s" + File.separator;
}

/*
 * Chooses cache directories, preferring external storage when it is mounted and
 * WRITE_EXTERNAL_STORAGE is granted, else the context's internal cache directory, also used when a
 * directory can't be created.
 */
package cn.zenlenix.lib_core.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * Provides application storage paths
 */
public final class StorageUtils {

	public static File getCacheDirectory(Context context) {
		File appCacheDir = null;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && hasWriteExternalPermission(context)) {
			appCacheDir = getExternalAppCacheDir(context);
		}
		if (appCacheDir == null) {
			appCacheDir = context.getCacheDir();
		}
		return appCacheDir;
	}

	/**
	 * The name is resolved directly under the external storage root, not inside the app's own
	 * folder.
	 */
	public static File getAppCacheDirectory(Context context , String cacheDir) {
		File appCacheDir = null;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && hasWriteExternalPermission(context)) {
			appCacheDir = new File(Environment.getExternalStorageDirectory() , cacheDir);
		}
		// An existing directory is used as is; if mkdirs fails, the internal cache is used.
		if (appCacheDir == null || (!appCacheDir.exists() && !appCacheDir.mkdirs())) {
			appCacheDir = context.getCacheDir();
		}
		return appCacheDir;
	}

	public static boolean hasWriteExternalPermission(Context context) {
		if (context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
			return true;
		else
			return false;
	}

	/**
	 * Builds Android/data/(package name)/cache on external storage; null when it can't be created
	 * makes getCacheDirectory fall back.
	 */
	private static File getExternalAppCacheDir(Context context) {
		File dataDir = new File(new File(Environment.getExternalStorageDirectory() , "Android") , "data");
		File appCacheDir = new File(new File(dataDir , context.getPackageName()) , "cache");
		if (!appCacheDir.exists()) {
			if (!appCacheDir.mkdirs()) {
				return null;
			}
			try {
				// Made only for a new directory; if this fails the directory is still returned.
				new File(appCacheDir , ".nomedia").createNewFile();
			} catch (IOException e) {
			}
		}
		return appCacheDir;
	}
}

/*
 * Reports whether the calling app is in the foreground by collecting package names of the
 * foreground process or top task and looking for the context's own package. getRunningPackages
 * picks the source by API level; an empty array counts as not in foreground.
 */
package cn.zenlenix.lib_core.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import java.lang.reflect.Field;
import java.util.List;

public class CurrentApplicationPackageRetriever {

    public static boolean isAppInForeground(Context context) {
        String[] packageNames = getRunningPackages(context);
        System.out.println("PackageNames :" + packageNames.toString());
        if (packageNames == null || packageNames.length <= 0) {
            return false;
        }

        for(String packageName : packageNames) {
            if(packageName.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }
    private static String[] getRunningPackages(Context context) {
        // Lollipop (API 21) and above no longer allow reading the running tasks of other apps
        return Build.VERSION.SDK_INT >= 21 ? getPackagesFromProcesses(context) : getPackagesFromTasks(context);
    }

    private static String[] getPackagesFromTasks(Context context) {
        ActivityManager activityManager = getActivityManager(context);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        // Only the top task is asked for; an empty task list makes get(0) throw.
        ActivityManager.RunningTaskInfo currentTask = runningTaskInfos.get(0);
        ComponentName currentActivity = currentTask.topActivity;
        String currentPackage = currentActivity.getPackageName();
        return new String[]{currentPackage};
    }

    private static String[] getPackagesFromProcesses(final Context context) {

        try {
            // processState is read by reflection; if it is missing or not accessible the exception
            // is caught and the empty array below is returned.
            Field field = ActivityManager.RunningAppProcessInfo.class.getDeclaredField("processState");
            ActivityManager am = getActivityManager(context);
            List<ActivityManager.RunningAppProcessInfo> procList = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo process : procList) {
                // Lower importance values mean more important, so this keeps foreground processes
                // whose importanceReasonCode is 0.
                if (process.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && process.importanceReasonCode == 0) {
                    int state = field.getInt(process);
                    // The first such process whose processState reads 2 supplies its whole
                    // pkgList, which can hold several packages sharing that process.
                    if (state == 2) {
                        return process.pkgList;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return new String[0];
    }

    private static ActivityManager getActivityManager(final Context context) {
        return (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }


}

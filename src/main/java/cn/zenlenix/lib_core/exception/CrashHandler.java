package cn.zenlenix.lib_core.exception;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes a report of every uncaught exception (time, app version, device, stack trace) to a new
 * file "crash-<time>.log" under the directory given to init, then hands the exception on to the
 * handler that was installed before, so the process still ends as it would have.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";

    private static final CrashHandler instance = new CrashHandler();

    private Context context;
    private String crashDir;
    private Thread.UncaughtExceptionHandler previousHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return instance;
    }

    /**
     * Installs this handler for all threads. Calling it again only updates the context and the
     * directory, so the previous handler is never this one.
     */
    public void init(Context context, String crashDir) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.crashDir = crashDir;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            previousHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            saveReport(thread, ex);
        } catch (Throwable e) {
            Log.e(TAG, "crash report not written", e);
        }
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * @return the report file, or null when no directory was given or it cannot be made
     */
    File saveReport(Thread thread, Throwable ex) throws Exception {
        if (crashDir == null) {
            return null;
        }
        File dir = new File(crashDir);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        Date now = new Date();
        File file = new File(dir, "crash-" + new SimpleDateFormat("yyyyMMdd-HHmmss-SSS", Locale.CHINA).format(now) + ".log");

        StringBuilder sb = new StringBuilder();
        sb.append("time=").append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(now)).append('\n');
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            sb.append("versionName=").append(info.versionName).append('\n');
            sb.append("versionCode=").append(info.versionCode).append('\n');
        } catch (Exception e) {
            // the report is still written without the version
        }
        sb.append("model=").append(Build.MODEL).append('\n');
        sb.append("sdk=").append(Build.VERSION.SDK_INT).append('\n');
        sb.append("thread=").append(thread == null ? "" : thread.getName()).append('\n');
        Writer stack = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stack);
        ex.printStackTrace(printWriter);
        printWriter.close();
        sb.append(stack.toString());

        FileWriter writer = new FileWriter(file);
        try {
            writer.write(sb.toString());
        } finally {
            writer.close();
        }
        return file;
    }
}

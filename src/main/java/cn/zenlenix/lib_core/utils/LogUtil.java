/*
 * Routes log calls through planted Tree objects: each static method hands the call to rootTree,
 * which passes it to every tree in order, so nothing is logged until plant is called. DebugTree
 * formats the message, takes a tag from the caller's class name, prints to logcat and, when
 * writeToFile is on, appends the text to one file per day under logDirectory. plant sets both
 * static fields, so the last call decides them for every tree.
 */
package cn.zenlenix.lib_core.utils;

import android.util.Log;
import android.util.SparseBooleanArray;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LogUtil {
    // 日志文件夹名字
    static String logDirectory = null;

    // 默认不写文件
    static boolean writeToFile = false;

    // notion: 如果你想做调试用途的开源库，在输出打印信息的时候尽可能的加上tag.

    /**
     * Logs a debug message with optional format args.
     */
    public static void debug(String message, Object... args) {
        rootTree.debug(message, args);
    }

    /**
     * Logs an error message with optional format args.
     */
    public static void errorWithThrowable(Throwable t, String message, Object... args) {
        rootTree.errorWithThrowable(t, message, args);
    }

    /**
     * Logs a info message with optional format args.
     */
    public static void info(String message, Object... args) {
        rootTree.info(message, args);
    }

    /**
     * Logs a error level message with optional format args.
     */
    public static void error(String message, Object... args) {
        rootTree.error(message, args);
    }

    /**
     * The flag is stored under the index the tree is about to take, which is why it comes before
     * trees.add.
     */
    public static void plant(Tree tree, String name, boolean writeLog2File) {
        if (tree instanceof TaggedTree) {
            taggedTreeFlags.append(trees.size(), true);
        }
        logDirectory = name;
        if (logDirectory != null) {
            File file = new File(logDirectory);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        // Static, not per tree, so a later plant with false turns file output off for trees
        // planted earlier.
        writeToFile = writeLog2File;
        trees.add(tree);
    }

    /**
     * A sink for log calls; when args are given, message follows String.format rules.
     */
    public interface Tree {

        /**
         * Logs a debug message with optional format args.
         */
        void debug(String message, Object... args);

        /**
         * Logs an error message with optional format args.
         */
        void errorWithThrowable(Throwable t, String message, Object... args);

        /**
         * Logs a info message with optional format args.
         */
        void info(String message, Object... args);

        /**
         * Logs a error level message with optional format args.
         */
        void error(String message, Object... args);
    }

    /**
     * Adds no methods; plant records which trees implement it.
     */
    public interface TaggedTree extends Tree {
    }

    public static class DebugTree implements TaggedTree {
        /**
         * A tag set here for the current thread serves one message and is then removed; without
         * one the tag comes from the stack.
         */
        private static final ThreadLocal<String> explicitTag = new ThreadLocal<String>();
        private static final Pattern anonymousSuffixPattern = Pattern.compile("\\$\\d+$");

        private static String resolveTag() {
            String tag = explicitTag.get();
            if (tag != null) {
                explicitTag.remove();
            } else {
                // Anonymous classes have a "$\d+" suffix.
                StackTraceElement[] allCallStack = new Throwable().getStackTrace();
                if (allCallStack.length < 6) {
                    throw new IllegalStateException(
                            "Synthetic stacktrace didn't have enough elements: are you using proguard?");
                }
                // Index 5 is the caller of LogUtil: frames 0 to 4 are resolveTag, writeLog, the
                // DebugTree method, the rootTree method and the LogUtil static method. Calling a
                // DebugTree directly skips two of those, so index 5 then points further up the
                // stack.
                tag = allCallStack[5].getClassName();
                Matcher matcher = anonymousSuffixPattern.matcher(tag);
                if (matcher.find()) {
                    tag = matcher.replaceAll("");
                }
                // "a.b.Foo$1" becomes "a.b.Foo" above and "Foo" here; a named inner class keeps
                // its "Outer$Inner" form.
                tag = tag.substring(tag.lastIndexOf('.') + 1);
            }
            return tag;
        }

        /**
         * An empty message with a throwable logs just the stack trace; with neither nothing is
         * logged; with both the trace follows the message on a new line.
         */
        private void writeLog(int priority, String messageTmp, Throwable t) {
            // 清理参数
            if (messageTmp == null || messageTmp.length() == 0) {
                if (t == null) {
                    return;
                }
                messageTmp = Log.getStackTraceString(t);
            } else {
                if (t != null) {
                    messageTmp += "\n" + Log.getStackTraceString(t);
                }
            }

            final String message = messageTmp;
            final String tag = resolveTag();

            // Longer messages are split on line breaks and printed one line per call; a single
            // line of 4000 or more characters still goes out in one call.
            if (message.length() < 4000) { // 如果信息量小于预期直接打印 一次大概能打印这么多 大约
                Log.println(priority, tag, message);
            } else { // 如果信息量大于预期，分装打印
                String[] lines = message.split("\n");
                for (String line : lines) { // 执行打印动作
                    Log.println(priority, tag, line);
                }
            }

            // The file gets the message with any stack trace, but not the tag or priority.
            if (writeToFile) {
                /** 写入文本 */
                String saveFullPath = logDirectory;
                String saveLogPath = "";
                /** 以日作为整体日志命名 */
                saveLogPath = TimeUtils.formatCurrentTime(TimeUtils.DAY_FORMAT);

                // 获取日志类型
                switch (priority) {
                    // Each priority gets its own subfolder; ASSERT and unknown priorities write
                    // straight into logDirectory.
                    case Log.ASSERT:
                        break;
                    case Log.DEBUG:
                        saveFullPath = saveFullPath + "d/";
                        break;
                    case Log.ERROR:
                        saveFullPath = saveFullPath + "e/";
                        break;
                    case Log.INFO:
                        saveFullPath = saveFullPath + "i/";
                        break;
                    case Log.VERBOSE:
                        saveFullPath = saveFullPath + "v/";
                        break;
                    case Log.WARN:
                        saveFullPath = saveFullPath + "w/";
                        break;
                    default:
                        break;
                }

                // 拼接完整路径
                saveFullPath = saveFullPath + saveLogPath + ".log";

                // Parts are joined with no separator, so logDirectory needs a trailing slash:
                // "/logs/" with a debug message gives "/logs/d/" plus the formatted day and
                // ".log".
                File file = new File(saveFullPath);
                BufferedWriter bw = null;
                try {
                    // Subfolders are made on first use, since plant only creates logDirectory
                    // itself.
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    // 追加写入当天的日志文件
                    bw = new BufferedWriter(new FileWriter(file, true));
                    bw.write(message);
                    bw.newLine();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (bw != null) {
                        try {
                            bw.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        /**
         * 格式化信息参数
         *
         * @param message 消息
         * @param args    参数
         * @return 格式化后的消息
         */
        static String formatMessage(String message, Object... args) {
            // If no varargs are supplied, treat it as a request to log the string without formatting.
            return args.length == 0 ? message : String.format(message, args);
        }

        @Override
        public void debug(String message, Object... args) {
            writeLog(Log.DEBUG, formatMessage(message, args), null);
        }

        @Override
        public void errorWithThrowable(Throwable t, String message, Object... args) {
            writeLog(Log.ERROR, formatMessage(message, args), t);
        }

        @Override
        public void info(String message, Object... args) {
            writeLog(Log.INFO, formatMessage(message, args), null);
        }

        @Override
        public void error(String message, Object... args) {
            writeLog(Log.ERROR, formatMessage(message, args), null);
        }

    }

    /**
     * Copy-on-write, so rootTree iterates a snapshot and a plant on another thread during logging
     * does not throw.
     */
    static final List<Tree> trees = new CopyOnWriteArrayList<Tree>();
    /**
     * Keyed by a tree's index in trees, true for trees that implement TaggedTree.
     */
    static final SparseBooleanArray taggedTreeFlags = new SparseBooleanArray();

    /**
     * Passes the unformatted message and args on, so each tree formats for itself.
     */
    private static final Tree rootTree = new Tree() {

        @Override
        public void debug(String message, Object... args) {
            for (Tree tree : trees) {
                tree.debug(message, args);
            }
        }

        @Override
        public void errorWithThrowable(Throwable t, String message, Object... args) {
            for (Tree tree : trees) {
                tree.errorWithThrowable(t, message, args);
            }
        }

        @Override
        public void info(String message, Object... args) {
            for (Tree tree : trees) {
                tree.info(message, args);
            }
        }

        @Override
        public void error(String message, Object... args) {
            for (Tree tree : trees) {
                tree.error(message, args);
            }
        }
    };
}

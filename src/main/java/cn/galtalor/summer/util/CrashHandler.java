/*
 * A singleton that, once init has run, writes the stack trace of each uncaught exception to
 * crash/crash.log under the app's files folder, then passes the exception to the handler installed
 * before it. writeSelectDataToFile appends to a second log in the same folder. Both go through one
 * synchronized append that stamps each entry with the local time. Before init no folder is known
 * and entries are dropped.
 */
package cn.galtalor.summer.util;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes uncaught exceptions, and lines a screen wants to keep, to log files in the app's files
 * folder ("crash/"), then hands the exception on to the previous handler.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler sInstance = new CrashHandler();

    /**
     * The handler found at init. It receives each exception after logging so the usual crash
     * handling still runs; it is null if none was set.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private File mLogDir;

    public static CrashHandler getInstance() {
        return sInstance;
    }

    private CrashHandler() {
    }

    public void init(Context context) {
        mLogDir = new File(context.getFilesDir(), "crash");
        // Skipping when this is already installed stops a second init from saving itself as the
        // previous handler, which would make uncaughtException call itself endlessly.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        StringWriter sw = new StringWriter();
        ex.printStackTrace(new PrintWriter(sw));
        write("crash.log", sw.toString());
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * Appends a time-stamped line to select_data.log.
     */
    public void writeSelectDataToFile(String data) {
        write("select_data.log", data);
    }

    /**
     * synchronized so a crash on one thread and a data line from another cannot interleave in the
     * files.
     */
    private synchronized void write(String fileName, String text) {
        if (mLogDir == null) return;
        FileWriter writer = null;
        try {
            mLogDir.mkdirs();
            // The true flag opens the file in append mode, so each call adds a line instead of
            // replacing the file.
            writer = new FileWriter(new File(mLogDir, fileName), true);
            writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()) + " " + text + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}

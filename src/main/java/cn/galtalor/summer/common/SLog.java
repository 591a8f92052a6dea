/*
 * Logs through android.util.Log only while debugging is on, and adds the caller's location to
 * every message. Each public method checks IS_DEBUG first and does nothing when it is false. Text
 * messages go from printLog to wrapperContent, which builds the tag, a "(File.java:line)#method"
 * header taken from the caller's stack frame, and the body. printDefault then cuts the text into
 * 4000-character pieces, and printSub sends each piece to the chosen Log level. JSON messages also
 * pass through wrapperContent, then are pretty-printed and written line by line at info level
 * between a top and a bottom border.
 */
package cn.galtalor.summer.common;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义日志管理类，Loger
 */
public class SLog {

    /**
     * Global switch read on every call. Setting it anywhere turns all SLog output in the app on or
     * off at once.
     */
    public static boolean IS_DEBUG = false;


    /**
     * printSub uses these values to pick the Log method. Any other value prints nothing.
     */
    public static final int LEVEL_VERBOSE = 1;
    public static final int LEVEL_DEBUG = 2;
    public static final int LEVEL_INFO = 3;
    public static final int LEVEL_WARNING = 4;
    public static final int LEVEL_ERROR = 5;

    private static final String SUFFIX = ".java";
    private static final int JSON_INDENT = 4;

    /**
     * Index of the frame that called a public SLog method, counted from Thread.getStackTrace
     * inside wrapperContent. Every public method reaches wrapperContent through exactly one
     * private print method, so adding or removing a layer in that chain would make the header name
     * the wrong caller.
     */
    private static final int STACK_TRACE_INDEX_5 = 5;
    private static final int STACK_TRACE_INDEX_4 = 4;

    /**
     * The caller's tag is appended to this prefix, so tag "Net" logs under "SLog-->Net". Text and
     * JSON output share the same prefix.
     */
    private static final String SUMMER_TAG_TEXT = "SLog-->";
    private static final String SUMMER_TAG_JSON = "SLog-->";

    private static final String PARAM = "Param";
    private static final String NULL = "null";

    private static final String NULL_TIPS = "Log with null object";
    /**
     * Largest piece of text that printDefault passes to one Log call.
     */
    private static final int MAX_LENGTH = 4000;

    /**
     * Joins the header to the JSON body and splits it back into lines, so both steps use the same
     * separator.
     */
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
    /**
     * Across all text methods a null message is dropped, not logged as "null".
     */
    public static void v(String object) {
        if (IS_DEBUG) {
            if (object != null) {
                printLog(LEVEL_VERBOSE, null, object);
            }
        }
    }
    public static void v(String tag, String object) {
        if (IS_DEBUG) {
            if (object != null) {
                printLog(LEVEL_VERBOSE, tag, object);
            }
        }
    }
    /**
     * A null args array leaves msg as it is. Otherwise msg goes through String.format, so a
     * literal percent sign must be written as %%.
     */
    public static void v(String tag, String msg, Object... args) {
        if (IS_DEBUG) {
            if (msg != null) {
                msg = (args == null) ? msg : String.format(msg, args);
                printLog(LEVEL_VERBOSE, tag, msg);
            }
        }
    }
    public static void d(String object) {
        if (IS_DEBUG) {
            if (object != null) {
                printLog(LEVEL_DEBUG, null, object);
            }
        }
    }
    public static void d(String tag, String object) {
        if (IS_DEBUG) {
            if (object != null) {
                printLog(LEVEL_DEBUG, tag, object);
            }
        }
    }
    public static void d(String tag, String msg, Object... args) {
        if (IS_DEBUG) {
            if (msg != null) {
                msg = (args == null) ? msg : String.format(msg, args);
                printLog(LEVEL_DEBUG, tag, msg);
            }
        }
    }
    public static void i(String object) {
        if (IS_DEBUG) {
            if (object != null) {
                printLog(LEVEL_INFO, null, object);
            }
        }
    }
    public static void i(String tag, String object) {
        if (IS_DEBUG) {
            if (object != null) {
                printLog(LEVEL_INFO, tag, object);
            }
        }
    }
    public static void i(String tag, String msg, Object... args) {
        if (IS_DEBUG) {
            if (msg != null) {
                msg = (args == null) ? msg : String.format(msg, args);
                printLog(LEVEL_INFO, tag, msg);
            }
        }
    }

    public static void w(String object) {
        if (IS_DEBUG) {
            if (object != null) {
                printLog(LEVEL_WARNING, null, object);
            }
        }
    }
    public static void w(String tag, String object) {
        if (IS_DEBUG) {
            if (object != null) {
                printLog(LEVEL_WARNING, tag, object);
            }
        }
    }
    public static void w(String tag, String msg, Object... args) {
        if (IS_DEBUG) {
            if (msg != null) {
                msg = (args == null) ? msg : String.format(msg, args);
                printLog(LEVEL_WARNING, tag, msg);
            }
        }
    }

    public static void e(String object) {
        if (IS_DEBUG) {
            if (object != null) {
                printLog(LEVEL_ERROR, null, object);
            }
        }
    }
    public static void e(String tag, String object) {
        if (IS_DEBUG) {
            if (object != null) {
                printLog(LEVEL_ERROR, tag, object);
            }
        }
    }
    public static void e(String tag, String msg, Object... args){
        if (IS_DEBUG) {
            if (msg != null) {
                msg = (args == null) ? msg : String.format(msg, args);
                printLog(LEVEL_ERROR, tag, msg);
            }
        }
    }
    /**
     * Formats only when both format and args are non-null, and treats a null format as empty. It
     * then appends two spaces and the full stack trace of tr, and logs the whole text at error
     * level. A long trace is split later by printDefault.
     */
    public static void printErrStackTrace(String tag, Throwable tr, String format, Object... args) {
        if (IS_DEBUG) {
            if (format != null && args != null) {
                format = String.format(format, args);
            }

            if (format == null) {
                format = "";
            }

            format += "  " + Log.getStackTraceString(tr);

            printLog(LEVEL_ERROR, tag, format);
        }
    }
    /**
     * Unlike the text methods, there is no null check here. A null object becomes the text "null"
     * in the body and is printed inside the border as it is.
     */
    public static void json(String object) {
        if (IS_DEBUG) {
            printJson(null, object);
        }
    }
    public static void json(String tag, String object) {
        if (IS_DEBUG) {
            printJson(tag, object);
        }
    }

    /**
     * 普通日志
     *
     * @param type log type
     * @param tag  tag
     * @param msgs content
     */
    private static void printLog(int type, String tag, Object... msgs) {
        // The header and body are joined before splitting, so the 4000-character limit counts the
        // header too.
        String[] contents = wrapperContent(SUMMER_TAG_TEXT, tag, msgs);
        printDefault(type, contents[0], contents[1] + contents[2]);
    }

    /**
     * wrap json string.
     *
     * @param tag  tag
     * @param msgs json str
     */
    private static void printJson(String tag, Object... msgs) {
        String[] contents = wrapperContent(SUMMER_TAG_JSON, tag, msgs);
        String tagLog = contents[0];
        String head = contents[1];
        String msg = contents[2];
        printJson(tagLog, head, msg);
    }

    /**
     * Prints the full pieces first, then the rest. A 9000-character msg gives countOfSub 2: pieces
     * [0,4000) and [4000,8000), then [8000,9000).
     */
    private static void printDefault(int type, String tag, String msg) {
        int index = 0;
        int length = msg.length();
        int countOfSub = length / MAX_LENGTH;
        if (countOfSub > 0) {
            for (int i = 0; i < countOfSub; i++) {
                String sub = msg.substring(index, index + MAX_LENGTH);
                printSub(type, tag, sub);
                index += MAX_LENGTH;
            }
            printSub(type, tag, msg.substring(index, length));
        } else {
            printSub(type, tag, msg);
        }
    }

    private static void printSub(int type, String tag, String sub) {
        switch (type) {
            case LEVEL_VERBOSE:
                Log.v(tag, sub);
                break;
            case LEVEL_DEBUG:
                Log.d(tag, sub);
                break;
            case LEVEL_INFO:
                Log.i(tag, sub);
                break;
            case LEVEL_WARNING:
                Log.w(tag, sub);
                break;
            case LEVEL_ERROR:
                Log.e(tag, sub);
                break;
        }
    }

    /**
     * return [0]:log tag
     * return [1]:log header  like :  [ (MainActivity.java:5)#main ]
     * return [2]:log body
     *
     * @param object input objects with format
     * @return contents pairs
     */
    private static String[] wrapperContent(String prefix, String tag, Object... object) {
        // Picks the frame of the code that called the public SLog method, not a frame inside SLog.
        StackTraceElement targetStackTraceElement = Thread.currentThread().getStackTrace()[STACK_TRACE_INDEX_5];
        String className = targetStackTraceElement.getClassName();
        // Cuts a fully qualified name down to its last part, so cn.x.MainActivity becomes
        // MainActivity.java.
        String[] classNameInfo = className.split("\\.");
        if (classNameInfo.length > 0) {
            className = classNameInfo[classNameInfo.length - 1] + SUFFIX;
        }

        // Nested and anonymous classes keep only the outer name, so Main$1.java becomes Main.java
        // and the header names the source file.
        if (className.contains("$")) {
            className = className.split("\\$")[0] + SUFFIX;
        }

        String methodName = targetStackTraceElement.getMethodName();
        int lineNumber = targetStackTraceElement.getLineNumber();

        // A negative line number, which means no line information is available, is shown as 0.
        if (lineNumber < 0) {
            lineNumber = 0;
        }

        // Produces a header such as "[ (MainActivity.java:42)#onCreate ] ".
        String targetFileName = "[ (" + className + ":" + lineNumber + ")#" + methodName + " ] ";

        // prevent log null string
        String body = (object == null) ? NULL_TIPS : getObjectsString(object);

        // tag
        prefix = prefix + (tag == null ? "" : tag);

        // printLog joins the header and body into one string, while printJson keeps them apart so
        // the header gets a framed line of its own.
        return new String[]{prefix, targetFileName, body};
    }

    /**
     * print object like map/list.
     *
     * @param object objects
     * @return string of objects
     */
    private static String getObjectsString(Object... object) {
        // With several objects, each goes on its own "Param[i] = value" line after a leading
        // newline, and nulls show as null. This class only ever passes a single message, which
        // takes the else branch.
        if (object.length > 1) {
            StringBuilder sb = new StringBuilder();
            sb.append("\n");
            for (int i = 0; i < object.length; i++) {
                Object element = object[i];
                if (element == null) {
                    sb.append(PARAM).append("[").append(i).append("]").append(" = ").append(NULL).append("\n");
                } else {
                    sb.append(PARAM).append("[").append(i).append("]").append(" = ").append(element.toString()).append("\n");
                }
            }
            return sb.toString();
        } else {
            Object object0 = object[0];
            return object0 == null ? NULL : object0.toString();
        }
    }

    /**
     * print json by log line, framed by box lines.
     *
     * @param tag      tag
     * @param headStr  head
     * @param bodyMsgs msg
     */
    private static void printJson(String tag, String headStr, String bodyMsgs) {
        try {
            // Only text that starts with { or [ is parsed. On a parse error, or for any other
            // text, the body is printed as given.
            if (bodyMsgs.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(bodyMsgs);
                bodyMsgs = jsonObject.toString(JSON_INDENT);
            } else if (bodyMsgs.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(bodyMsgs);
                bodyMsgs = jsonArray.toString(JSON_INDENT);
            }
        } catch (JSONException ignored) {
        }

        // Turns escaped forward slashes (\/) back into plain slashes, whether they came from the
        // input or from re-serialising, so URLs read normally.
        bodyMsgs = bodyMsgs.replace("\\/","/");
        printLine(tag, true);
        // The header becomes the first framed line. Each line goes to its own Log.i call, so JSON
        // output is never cut into 4000-character pieces and always logs at info level.
        bodyMsgs = headStr + LINE_SEPARATOR + bodyMsgs;
        String[] lines = bodyMsgs.split(LINE_SEPARATOR);
        for (String line : lines) {
            Log.i(tag, "\u2551 " + line);
        }
        printLine(tag, false);
    }

    /**
     * Draws the top border when isTop is true and the bottom border otherwise.
     */
    private static void printLine(String tag, boolean isTop) {
        if (isTop) {
            Log.i(tag, "\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        } else {
            Log.i(tag, "\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        }
    }
}

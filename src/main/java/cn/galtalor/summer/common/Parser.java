/*
 * Static URL string helpers. getHostStr reads the host with Android's Uri. getBasUrl keeps the
 * scheme plus everything up to the first slash after it. getRequestParams splits the query on '?',
 * '&' and '=' and URL-decodes keys and values as UTF-8.
 */
package cn.galtalor.summer.common;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class Parser {
    /**
     * 获取标准URL的host 例如http://www.baidu.com的host就是www.baidu.com
     */
    public static String getHostStr(String url) {
        return Uri.parse(url).getHost();
    }

    /**
     * 获取URL的基本地址 如http://www.baidu.com/12456?p1=xxx的基本地址就是http://www.baidu.com/
     */
    public static String getBasUrl(String url){
        String head = "";
        int index = url.indexOf("://");
        if (index != -1) {
            head = url.substring(0, index + 3);
            url = url.substring(index + 3);
        }
        index = url.indexOf("/");
        if (index != -1) {
            url = url.substring(0, index + 1);
        }
        return head + url;
    }

    /**
     * 获取URL中所有请求参数
     */
    public static Map<String, String> getRequestParams(String url){
        Map<String, String> mapRequest = new HashMap<String, String>();
        String[] arrSplit;
        // Returns an empty map when there is no '?'. It also does so when nothing follows the '?',
        // because split drops the trailing empty string and the length is 1.
        if (url.split("[?]").length < 2) return mapRequest;
        arrSplit = getAllParams(url).split("[&]");
        for (String strSplit : arrSplit) {
            String[] arrSplitEqual = null;
            arrSplitEqual = strSplit.split("[=]");
            try {
                //只有键值成对时才解析值，否则值为空串
                String value = arrSplitEqual.length == 2 ? URLDecoder.decode(arrSplitEqual[1],"UTF-8") : "";
                // A repeated key keeps its last value. "b" with no '=' and "a=1=2" with too many
                // both map to "".
                mapRequest.put(URLDecoder.decode(arrSplitEqual[0],"UTF-8"), value);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return mapRequest;
    }
    private static String getAllParams(String https) {
        String[] ret = https.split("[?]");
        // Only the text between the first and second '?' is parsed; anything after a second '?' is
        // ignored.
        return ret[1];
    }
}

/*
 * Each createService builds a new Retrofit with an RxJava call adapter and a Gson converter, on a
 * client built from one shared builder. Because of that shared builder, the same header
 * interceptor applies to every service. The token sits in a volatile static field that is read on
 * each request. A refreshAuthToken call therefore affects the next request of services created
 * earlier too.
 */
package cn.galtalor.summer.base.data;

import android.os.Build;
import android.text.TextUtils;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.util.ToolUtils;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates the Retrofit services of the app's REST server. Every request carries the client headers
 * and, once refreshAuthToken has been given one, the user's token ("Authorization: Bearer ...").
 * The server's address is a setting: the system property summer.api.url, read on every
 * createService.
 */
public class ServiceGenerator {

    /**
     * Must hold a full base URL ending in '/', which Retrofit's baseUrl requires. When the
     * property is unset, DEFAULT_API_BASE is used.
     */
    public static final String API_BASE_PROPERTY = "summer.api.url";
    private static final String DEFAULT_API_BASE = "http://127.0.0.1:8080/";
    private static final String version = "5.0.1";

    /**
     * volatile because refreshAuthToken may write it from any thread while OkHttp threads read it.
     */
    private static volatile String sAuthToken;

    private static OkHttpClient.Builder okHttpClientBuilder =
            new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request original = chain.request();
                            // header replaces any same-named header the service method set. The
                            // method and body are carried over unchanged.
                            Request.Builder requestBuilder = original.newBuilder()
                                    .header("Summerversion", version)
                                    .header("Summerplatform", "Android")
                                    .header("Summerchannel", ToolUtils.getSummerChannel(SummerApplication.getInstance()))
                                    .header("Devicebrand", String.valueOf(Build.BRAND))
                                    .header("Systemmodel", String.valueOf(Build.MODEL))
                                    .header("Systemlanguage", Locale.getDefault().toString())
                                    .header("Systemversion", String.valueOf(Build.VERSION.RELEASE))
                                    .method(original.method(), original.body());
                            // Read once into a local, so the empty check and the header see the
                            // same value even if another thread refreshes it in between.
                            String token = sAuthToken;
                            if (!TextUtils.isEmpty(token)) {
                                requestBuilder.header("Authorization", "Bearer " + token);
                            }
                            return chain.proceed(requestBuilder.build());
                        }
                    });

    public static String getApiBaseUrl() {
        return System.getProperty(API_BASE_PROPERTY, DEFAULT_API_BASE);
    }

    /**
     * The base URL is read and a new client is built on every call. Changing the property
     * therefore only affects services created afterwards.
     */
    public static <S> S createService(Class<S> serviceClass) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getApiBaseUrl())
                .client(okHttpClientBuilder.build())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }

    /**
     * The token sent with every later request; null or empty sends none.
     */
    public static void refreshAuthToken(String token) {
        sAuthToken = token;
    }

    public static String getAuthToken() {
        return sAuthToken;
    }
}

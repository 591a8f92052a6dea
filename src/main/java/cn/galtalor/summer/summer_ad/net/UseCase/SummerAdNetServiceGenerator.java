/*
 * Creates Retrofit service proxies for the ad API over a shared OkHttp builder that adds client
 * and device headers to each request. Retrofit uses the RxJava call adapter and Gson conversion.
 * Both builders are static, so enableDebug and disableDebug affect only services created
 * afterwards. Each createService call builds a new OkHttp client, and the summer.ad.url system
 * property can redirect the base URL.
 */
package cn.galtalor.summer.summer_ad.net.UseCase;

import android.os.Build;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.util.ToolUtils;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class SummerAdNetServiceGenerator {

    /**
     * Default base URL, used by createService when the summer.ad.url property is unset.
     */
    private static final String BASE_URL = "https://ads.app.example/api/v1/";
    private static final String version = "5.0.1";

    private static Retrofit.Builder retrofitBuilder =
            new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create());

    /**
     * The header interceptor is added once, at class load, and stays first in the interceptor
     * list.
     */
    private static OkHttpClient.Builder okHttpClientBuilder =
            new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request original = chain.request();
                            // header replaces any header of the same name the caller set. Passing
                            // the original method and body keeps the rest of the request
                            // unchanged.
                            Request.Builder requestBuilder = original.newBuilder()
                                    .header("Summerversion", version)
                                    .header("Summerplatform", "Android")
                                    .header("Summerchannel", ToolUtils.getSummerChannel(SummerApplication.getInstance()))
                                    .header("Devicebrand", Build.BRAND)
                                    .header("Systemmodel", Build.MODEL)
                                    .header("Systemlanguage", Locale.getDefault().toString())
                                    .header("Systemversion", Build.VERSION.RELEASE)
                                    .method(original.method(), original.body());

                            Request request = requestBuilder.build();
                            return chain.proceed(request);
                        }
                    });


    /**
     * Appends body logging and Stetho network inspection. Each call appends another pair, and
     * disableDebug removes every copy.
     */
    public static void enableDebug() {
        okHttpClientBuilder = okHttpClientBuilder
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                .addNetworkInterceptor(new StethoInterceptor());


    }

    public static void disableDebug() {
        // Removes the debug interceptors and keeps the header interceptor above, so services
        // created after this still send client headers.
        for (int i = okHttpClientBuilder.interceptors().size() - 1; i >= 0; i--) {
            // The loop runs backwards, so each removal leaves the indexes still to be visited
            // unchanged.
            if (okHttpClientBuilder.interceptors().get(i) instanceof HttpLoggingInterceptor) {
                okHttpClientBuilder.interceptors().remove(i);
            }
        }
        // Clears every network interceptor; within this class only enableDebug adds any.
        okHttpClientBuilder.networkInterceptors().clear();
    }

    public static <S> S createService(Class<S> serviceClass) {

        // Each call builds a new client from the interceptors present right now and reads the
        // property again, so debug toggles and URL overrides reach only later services.
        retrofitBuilder.client(okHttpClientBuilder.build()).baseUrl(System.getProperty("summer.ad.url", BASE_URL));
        return retrofitBuilder.build().create(serviceClass);
    }

}

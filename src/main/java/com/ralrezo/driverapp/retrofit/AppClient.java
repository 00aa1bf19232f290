/*
 * Builds one OkHttp client and one Retrofit on first use and shares them. An interceptor on every
 * request swaps the URL's scheme, host and port for those of the group named in the header,
 * keeping the path and query, removes that header, and attaches the saved token when there is one.
 * baseUrl turns a group name into a URL read from string resources through the Application.
 */
package com.ralrezo.driverapp.retrofit;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.client.DriverApp;
import com.ralrezo.driverapp.consts.ConstUri;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The shared Retrofit. Every ApiStrores call names its backend group in a url_name header; the
 * interceptor sends the call to that group's base URL (the url_* settings in res/values) and adds
 * the saved token as a bearer token.
 */
public class AppClient {

    /**
     * Built once in the constructor and never replaced, so every caller of getRetrofit shares the
     * same instance and its interceptor.
     */
    private final Retrofit retrofit;

    /**
     * The holder class is initialised on the first getInstance call, so the client is built
     * lazily, and JVM class initialisation ensures only one instance even with concurrent callers.
     */
    private static class AppClientHolder {
        private static final AppClient APP_CLIENT = new AppClient();
    }

    private AppClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    Request.Builder builder = request.newBuilder();
                    // Requests without the header keep the URL that Retrofit built from the
                    // default base.
                    String group = request.header("url_name");
                    if (group != null) {
                        builder.removeHeader("url_name");
                        // HttpUrl.get throws IllegalArgumentException if the resource string is
                        // not a valid http or https URL.
                        HttpUrl base = HttpUrl.get(baseUrl(group));
                        // Only scheme, host and port change, so any path in the group's base URL
                        // is not applied. Example: a call to /api/x marked tms goes to the tms
                        // host and port, still at /api/x.
                        builder.url(request.url().newBuilder()
                                .scheme(base.scheme()).host(base.host()).port(base.port()).build());
                    }
                    String token = DataModel.getInstance().getToken();
                    // With no token, or an empty one, the request goes out without the
                    // authorization header.
                    if (token != null && !token.isEmpty()) {
                        builder.header(ConstUri.URI_ADDRESS_HEARD_TOKEN, ConstUri.URI_ADDRESS_HEARD_VALUE + token);
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        // Retrofit needs one base URL to build paths; the default group's URL serves, and the
        // interceptor redirects the marked calls from it.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl("ralrezo"))
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static AppClient getInstance() {
        return AppClientHolder.APP_CLIENT;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * Matches the group name exactly; any other name, including ralrezo, falls to the default
     * url_ralrezo.
     */
    private static String baseUrl(String group) {
        int id;
        switch (group) {
            case "tms":
                id = R.string.url_tms;
                break;
            case "bxc":
                id = R.string.url_bxc;
                break;
            case "pan":
                id = R.string.url_pan;
                break;
            case "jtsm":
                id = R.string.url_jtsm;
                break;
            default:
                id = R.string.url_ralrezo;
                break;
        }
        // Reads through the Application instance, so DriverApp.onCreate must have run before the
        // first getInstance call.
        return DriverApp.getInstance().getString(id);
    }
}

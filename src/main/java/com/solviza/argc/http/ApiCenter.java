/*
 * Central HTTP setup shared through getInstance. configUrl registers base URLs under keys,
 * addInterceptor registers interceptors, and init then builds the shared OkHttp client from the
 * interceptors added so far. getService creates one Retrofit service per interface and base URL
 * and caches it. init clears that cache so later services use the new client. Interceptors added
 * after init take effect only at the next init.
 */
package com.solviza.argc.http;

import android.app.Application;
import android.util.Log;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.solviza.argc.http.annotation.HttpURL;
import com.solviza.argc.http.interceptor.IArgcInterceptor;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * One OkHttp client carrying the added interceptors, and Retrofit services per base URL key.
 */
public class ApiCenter {

    public static boolean debug;

    private static final ApiCenter INSTANCE = new ApiCenter();

    private final Map<String, String> urls = Collections.synchronizedMap(new HashMap<>());
    private final List<IArgcInterceptor> interceptors = new CopyOnWriteArrayList<>();
    private final Map<String, Object> services = new ConcurrentHashMap<>();
    private OkHttpClient client;

    public static ApiCenter getInstance() {
        return INSTANCE;
    }

    public ApiCenter configUrl(@HttpURL String key, String baseUrl) {
        urls.put(key, baseUrl);
        return this;
    }

    public ApiCenter addInterceptor(IArgcInterceptor interceptor) {
        interceptors.add(interceptor);
        return this;
    }

    public synchronized void init(Application application) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // application interceptors: each may proceed more than once (a sign-in, a dictionary lookup)
        for (IArgcInterceptor interceptor : interceptors) {
            // Each interceptor rewrites the request before it goes on. It also gets the chain, so
            // it can send requests of its own.
            builder.addInterceptor(chain -> chain.proceed(interceptor.beforeProceed(chain, chain.request())));
        }
        if (debug) {
            // Added after the app interceptors, so it logs the request as they rewrote it.
            builder.addInterceptor(chain -> {
                Log.d("ApiCenter", chain.request().method() + " " + chain.request().url());
                return chain.proceed(chain.request());
            });
        }
        client = builder.build();
        // Services cached with an earlier client are dropped, so getService rebuilds them with
        // this one.
        services.clear();
    }

    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> service, @HttpURL String key) {
        String baseUrl = urls.get(key);
        // The cache key is the interface name, "@", then the base URL. A key that was never
        // configured gives a null base URL, which Retrofit's baseUrl rejects by throwing, and
        // nothing is cached.
        return (T) services.computeIfAbsent(service.getName() + "@" + baseUrl, k -> new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client == null ? new OkHttpClient() : client)
                .addConverterFactory(new Retrofit2ConverterFactory())
                .build()
                .create(service));
    }
}

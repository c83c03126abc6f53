/*
 * Puts a fixed set of headers on every request, namely request type, connection, app version name
 * and platform, plus a gt header from znToken when one is configured. set replaces any existing
 * header of the same name rather than adding a second one.
 */
package com.solviza.argc.common.interceptor;

import com.blankj.utilcode.util.AppUtils;
import com.solviza.argc.common.ComponentManager;
import com.solviza.argc.common.bean.InitConfig;
import com.solviza.argc.http.interceptor.IArgcInterceptor;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;

public class CommonParamsInterceptor implements IArgcInterceptor {

    @Override
    public Request beforeProceed(Interceptor.Chain chain, Request origin) throws IOException {
        Headers.Builder headerBuilder = origin.headers().newBuilder();
        InitConfig config = ComponentManager.getInstance().getConfig();
        headerBuilder.set("X-Requested-With", "XMLHttpRequest")
                .set("Connection", "Closed")
                .set("version", AppUtils.getAppVersionName())
                .set("from", "Android");
        // The gt header is left out entirely while no token is configured.
        if (config.znToken != null) {
            headerBuilder.set("gt", config.znToken);
        }

        return origin.newBuilder()
                .headers(headerBuilder.build())
                .build();
    }
}

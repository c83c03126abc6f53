/*
 * Adds an Authorization header to requests bound for the host of the configured rgmHost, logging
 * in with the client key and secret when no token is cached. beforeProceed filters by host,
 * fetches a token through the same chain if ComponentManager holds none, then rebuilds the request
 * with the original headers plus the token. The token is shared state in ComponentManager, and
 * failing to obtain one aborts the request with an IOException.
 */
package com.solviza.argc.common.interceptor;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.solviza.argc.common.ComponentManager;
import com.solviza.argc.common.bean.AuthData;
import com.solviza.argc.common.bean.InitConfig;
import com.solviza.argc.http.interceptor.IArgcInterceptor;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AkatAuthInterceptor implements IArgcInterceptor {

    @Override
    public Request beforeProceed(Interceptor.Chain chain, Request origin) throws IOException {
        HttpUrl originHttpUrl = origin.url();
        if (!isAkatRequest(originHttpUrl)) {
            return origin;
        }

        Headers.Builder headerBuilder = origin.headers().newBuilder();

        ComponentManager manager = ComponentManager.getInstance();
        // Unlocked check, so requests that already have a token skip the synchronized login
        // entirely.
        if (TextUtils.isEmpty(manager.getAkatToken())) {
            requestAkatToken(chain);
        }
        String akatToken = manager.getAkatToken();
        // requestAkatToken can return without storing a token when the login URL cannot be built,
        // so the token is read again and the request is aborted if it is still empty.
        if (TextUtils.isEmpty(akatToken)) {
            throw new IOException("获取认证信息失败, 请求被中断");
        }
        // add, not set, so any Authorization header already on the request is kept alongside the
        // token.
        headerBuilder.add("Authorization", akatToken);

        return origin.newBuilder()
                .headers(headerBuilder.build())
                .build();
    }

    // Re-checks the token under the lock so concurrent requests log in only once
    private synchronized void requestAkatToken(Interceptor.Chain chain) throws IOException {
        ComponentManager manager = ComponentManager.getInstance();
        if (!TextUtils.isEmpty(manager.getAkatToken())) {
            return;
        }

        FormBody body = new FormBody.Builder()
                .add("clientId", manager.getAkatClientKey())
                .add("clientSecret", manager.getAkatClientSecret())
                .build();

        // A link starting with "/" resolves against the current request URL, keeping its scheme
        // and host but replacing path and query. It yields null if it cannot be resolved.
        HttpUrl.Builder tokenRequestBuilder = chain.request().url().newBuilder("/auth/client/login.json");
        if (tokenRequestBuilder == null) {
            return;
        }
        // Sent through the rest of the chain, so interceptors after this one also see the login
        // request.
        Response response = chain.proceed(
                chain.request()
                        .newBuilder()
                        .url(tokenRequestBuilder.build())
                        .header("Content-Type", "application/x-www-form-urlencoded")
                        .post(body)
                        .build()
        );

        AuthData authData = null;
        // Parse errors are swallowed and leave authData null, which the next check turns into an
        // IOException.
        try {
            if (response.isSuccessful() && response.body() != null) {
                authData = JSON.parseObject(response.body().string(), AuthData.class);
            }
        } catch (Exception ignore) {
        }

        if (authData == null) {
            ToastUtils.showShort("获取认证信息失败, 请稍后重试");
            throw new IOException("获取认证信息失败: " + response.toString());
        }

        if (!authData.isSuccessful()) {
            ToastUtils.showShort("获取认证信息失败, 请稍后重试");
            throw new IOException("获取认证信息失败: " + authData.toString());
        }

        // Stored on the shared manager, so every later request reuses it without logging in again.
        manager.setAkatToken(authData.token);
    }

    private boolean isAkatRequest(HttpUrl url) {
        InitConfig config = ComponentManager.getInstance().getConfig();
        if (config == null || config.rgmHost == null) {
            return false;
        }
        // Only hosts are compared, so a request on any scheme, port or path of that host counts as
        // an auth request.
        String akatHost = HttpUrl.get(config.rgmHost).host();
        return url.host().equals(akatHost);
    }
}

package com.solviza.argc.http.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Rewrites a request before it goes on down the chain; it may send requests of its own through the chain.
 */
public interface IArgcInterceptor {

    Request beforeProceed(Interceptor.Chain chain, Request origin) throws IOException;
}

package com.solviza.argc.http;

/**
 * Hands every failed response to the handler the app sets, before the caller's own error callback.
 */
public class ResponseErrorProxy {

    public interface IResponseErrorHandler {
        void onError(int code, String msg);
    }

    private static IResponseErrorHandler sProxy;

    public static void setProxy(IResponseErrorHandler proxy) {
        sProxy = proxy;
    }

    public static void onError(int code, String msg) {
        if (sProxy != null) {
            sProxy.onError(code, msg);
        }
    }
}

/*
 * Rewrites request URLs that start with a placeholder prefix to the real OSS path, looking that
 * path up from a dictionary endpoint on znHost while it is unknown. The resolved path is written
 * to the shared InitConfig through ComponentManager, so later requests swap the prefix without a
 * network call. The class-level lock keeps concurrent requests from running the lookup more than
 * once.
 */
package com.solviza.argc.common.interceptor;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.solviza.argc.common.ComponentManager;
import com.solviza.argc.common.bean.InitConfig;
import com.solviza.argc.common.bean.MutableConfig;
import com.solviza.argc.http.interceptor.IArgcInterceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class OssPathInterceptor implements IArgcInterceptor {

    // Placeholder prefix that is replaced by the OSS path fetched from the server
    private static final String BASE_PATH = MutableConfig.NO_OSS_PATH;

    @Override
    public Request beforeProceed(Interceptor.Chain chain, Request origin) throws IOException {
        String fullUrl = origin.url().toString();
        if (fullUrl.startsWith(BASE_PATH)) {
            ComponentManager manager = ComponentManager.getInstance();
            synchronized (OssPathInterceptor.class) {
                InitConfig config = manager.getConfig();

                // An ossPath still equal to the placeholder means it has not been fetched yet.
                if (!BASE_PATH.equals(config.ossPath)) {
                    // replace swaps every occurrence of the placeholder in the URL, not only the
                    // leading one.
                    String url = fullUrl.replace(BASE_PATH, config.ossPath);
                    return origin.newBuilder()
                            .url(url)
                            .build();
                }

                // Built from scratch rather than from origin, so it carries only the
                // X-Requested-With header. znHost is joined without a separator, so it must end
                // with "/".
                Response response = chain.proceed(new Request.Builder()
                        .header("X-Requested-With", "XMLHttpRequest")
                        .url(config.znHost + "m/common/dict/dicts?type=ossPath")
                        .build());
                if (response.isSuccessful() && response.body() != null) {
                    // Only the content field of the first entry in the data array is used.
                    JSONArray content = JSON.parseObject(response.body().string()).getJSONArray("data");
                    if (content != null && !content.isEmpty()) {
                        String ossPath = content.getJSONObject(0).getString("content");
                        if (ossPath != null) {
                            // Keeps the joined URL well formed: a fetched "cdn/files" becomes
                            // "cdn/files/".
                            if (!ossPath.endsWith("/")) {
                                ossPath += "/";
                            }
                            config.ossPath = ossPath;
                            manager.updateConfig(config);

                            String url = fullUrl.replace(BASE_PATH, ossPath);
                            return origin.newBuilder()
                                    .url(url)
                                    .build();
                        }
                    }
                }
            }
        }
        // Reached for URLs without the prefix, and also when the lookup fails or returns no path,
        // in which case the placeholder URL is sent unchanged.
        return origin;
    }
}

/*
 * Checks, against a local StubServer, what ComponentManager.init sets up for outgoing requests:
 * common headers, swapping the OSS marker in URLs, and signing in for authorized hosts. Each test
 * starts a fresh server, re-inits the manager and points the current environment at that server
 * through useServer. It then makes a request through ApiCenter and inspects the headers the server
 * recorded, via headersOfLast. The sign-in tests set the auth params and an empty token before
 * switching environments.
 */
package com.solviza.argc.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.solviza.argc.common.bean.Dict;
import com.solviza.argc.common.bean.InitConfig;
import com.solviza.argc.common.bean.MutableConfig;
import com.solviza.argc.common.service.DictService;
import com.solviza.argc.http.ApiCenter;
import com.solviza.argc.http.ApiResponse;
import com.solviza.argc.http.annotation.HttpURL;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;
import stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The interceptors ComponentManager.init installs, on requests to the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ArgcInterceptorsTest {

    /**
     * A bare Retrofit interface that GETs any full URL, so a test can see which URL the request
     * finally went to.
     */
    interface Fetch {
        @GET
        Call<ResponseBody> get(@Url String url);
    }

    /**
     * The manager is a process-wide singleton, so each test re-inits it and sets its own
     * environment rather than counting on a fresh instance.
     */
    private final ComponentManager manager = ComponentManager.getInstance();
    private StubServer server;

    @Before
    public void start() throws Exception {
        // The port the server ends up on is read back later through server.port() and baseUrl().
        server = new StubServer(0, Path.of("stubs/server"));
        manager.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Makes the stand-in server the current environment; requests to rgmHost sign in first. */
    private void useServer(String rgmHost) {
        // The ZN, ZF and OM hosts all point at the server. rgmHost is null in the header tests and
        // the server's base URL in the sign-in tests.
        InitConfig env = new InitConfig();
        env.znHost = env.zfHost = env.omHost = server.baseUrl();
        env.rgmHost = rgmHost;
        env.znToken = "zn-token";
        // The name carries the port, so each test's server gets its own environment name, e.g.
        // stub41234 for port 41234.
        manager.addEnvironment("stub" + server.port(), env);
        // The requests below go to these hosts only because this environment is now current.
        manager.setCurrentEnvironment("stub" + server.port());
    }

    private Response<ApiResponse<List<Dict>>> dict() throws IOException {
        // Fetches dictionary data for the ossPath key through the ZN host. execute() runs the
        // request synchronously and throws IOException when the request cannot complete, which the
        // refused sign-in test relies on.
        return ApiCenter.getInstance().getService(DictService.class, HttpURL.ZN).getDictData("ossPath").execute();
    }

    /**
     * Returns the headers of the last request seen with this method and path, or null when none
     * matched; a later match overwrites an earlier one in the loop.
     */
    private Map<String, List<String>> headersOfLast(String method, String path) {
        StubServer.Seen last = null;
        for (StubServer.Seen seen : server.seen) {
            if (seen.method().equals(method) && seen.path().equals(path)) last = seen;
        }
        return last == null ? null : last.headers();
    }

    @Test
    public void commonParamsAreSent() throws Exception {
        useServer(null);
        Response<ApiResponse<List<Dict>>> response = dict();
        // The stub's first dictionary entry is the OSS path, which lies under the server's own
        // base URL.
        assertEquals(server.baseUrl() + "oss/", response.body().data.get(0).content);
        Map<String, List<String>> headers = headersOfLast("GET", "/m/common/dict/dicts");
        // Each of these headers must arrive with exactly one value. gt carries the znToken set in
        // useServer.
        assertEquals(List.of("XMLHttpRequest"), headers.get("X-Requested-With"));
        assertEquals(List.of("Android"), headers.get("from"));
        assertEquals(List.of("1.0.0"), headers.get("version"));
        assertEquals(List.of("zn-token"), headers.get("gt"));
    }

    @Test
    public void ossMarkerIsSwappedForThePathFromTheDictionary() throws Exception {
        useServer(null);
        // The URL starts with the MutableConfig.NO_OSS_PATH marker, so the OSS path has to be
        // filled in before the request leaves.
        Response<ResponseBody> response = ApiCenter.getInstance().getService(Fetch.class, HttpURL.ZN)
                .get(MutableConfig.NO_OSS_PATH + "boot1.png").execute();
        assertEquals(200, response.code());
        // The request actually sent has the marker replaced, e.g. NO_OSS_PATH + "boot1.png" became
        // the base URL + "oss/boot1.png", and the config now holds that OSS path.
        assertEquals(server.baseUrl() + "oss/boot1.png", response.raw().request().url().toString());
        assertEquals(server.baseUrl() + "oss/", manager.getConfig().ossPath);
    }

    @Test
    public void signsInThenSendsAuthorization() throws Exception {
        // With an empty token, the only way the request can carry Authorization is through a
        // sign-in.
        manager.setAkatAuthParams("travel-app", "stand-in-secret");
        manager.setAkatToken("");
        useServer(server.baseUrl());
        assertTrue(dict().body().isSuccessful());
        // The sign-in POST reached the server, and the token the manager then holds is exactly
        // what the dictionary GET sent as Authorization.
        assertTrue(headersOfLast("POST", "/auth/client/login.json") != null);
        assertEquals(List.of(manager.getAkatToken()), headersOfLast("GET", "/m/common/dict/dicts").get("Authorization"));
    }

    @Test
    public void refusedSignInStopsTheRequest() {
        // With a wrong secret the server refuses the sign-in.
        manager.setAkatAuthParams("travel-app", "wrong-secret");
        manager.setAkatToken("");
        useServer(server.baseUrl());
        // The refused sign-in surfaces as IOException from execute, and the dictionary GET never
        // reaches the server.
        assertThrows(IOException.class, this::dict);
        assertEquals(null, headersOfLast("GET", "/m/common/dict/dicts"));
    }
}

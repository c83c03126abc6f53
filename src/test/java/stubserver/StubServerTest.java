package stubserver;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.yc.travel.api.ApiUrl;

import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The stand-in server's own work, over HTTP on a free loopback port: sign-up, sign-in, binding. */
public class StubServerTest {
    private StubServer server;
    private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

    @Before
    public void start() throws Exception {
        server = new StubServer(0, Path.of("stubs/server"));
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Posts a form to an ApiUrl route and returns BaseEntity.code of the answer. */
    private int post(String path, String form) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build();
        String body = client.send(request, HttpResponse.BodyHandlers.ofString()).body();
        return JSON.parseObject(body).getJSONObject("data").getIntValue("code");
    }

    @Test
    public void signUpWithTheCodeSentThenSignInAndBindAVehicle() throws Exception {
        String phone = "phone=13800000000";
        assertEquals(200, post(ApiUrl.VERIFICATION_CODE, phone + "&numberSet=%2B86"));
        String code = server.lastCode("13800000000");
        String account = phone + "&password=secret1&province=&city=&token=t&type=Android";
        assertEquals(403, post(ApiUrl.REGISTER, account + "&captcha=x" + code));
        assertEquals(200, post(ApiUrl.REGISTER, account + "&captcha=" + code));
        assertEquals(401, post(ApiUrl.LOGIN, phone + "&password=wrong&token=t&type=Android"));
        assertEquals(205, post(ApiUrl.LOGIN, phone + "&password=secret1&token=t&type=Android"));
        assertEquals(200, post(ApiUrl.BOUND_VEHICLE, "number=V-1001&lat=30.5&lng=114.3"));
        assertEquals(200, post(ApiUrl.LOGIN, phone + "&password=secret1&token=t&type=Android"));
    }
}

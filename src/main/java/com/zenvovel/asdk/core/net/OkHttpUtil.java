/*
 * Builds POST requests to the SDK backend and sends every answer through handleResponse. There are
 * three body shapes: plain JSON with an RSA Authorization header, and AES-encrypted text sent
 * either async or sync. newRequest adds Accept and User-Agent from NetHelper plus any caller
 * headers; enqueue and the sync path then pass the response to handleResponse, which maps the HTTP
 * status and the envelope code onto the listener. All calls share one static OkHttpClient.
 */
package com.zenvovel.asdk.core.net;

import android.text.TextUtils;
import android.util.Base64;

import com.zenvovel.asdk.core.encrypt.aes.PackageToolAesHelper;
import com.zenvovel.asdk.core.encrypt.rsa.RsaAuthParam;
import com.zenvovel.asdk.core.log.LogUtils;

import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HTTP helpers on OkHttp. Every answer is the JSON envelope {"code":0,"msg":"ok","data":{...}}:
 * code 0 gives listener.onSuccess(data), any other code gives onFailure(code, msg); an HTTP error
 * gives onFailure(status, message) and a network or parse failure onFailure(-1, message).
 * Async calls call back on OkHttp's thread, sync calls on the calling thread.
 */
public class OkHttpUtil {
    /**
     * JSON is used on the RSA path, where the body goes out unchanged; TEXT is used on the AES
     * paths, where the body is the encrypted string.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");

    private static final String HEADER_AUTHORIZATION = "Authorization";
    private static final String AUTH_SCHEME = "RSA ";

    /**
     * A single client is shared by every request, so connections and threads are pooled; connect
     * times out after 10 s, and reads and writes after 15 s each.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build();

    /**
     * Has the same method shapes as RsaAuthHttpListener, so the RSA path adapts with a wrapper
     * that only forwards calls.
     */
    public interface HttpListener {
        void onSuccess(JSONObject jsonObject);

        void onFailure(int code, String msg);
    }

    /**
     * rsa认证的异步 json post: the body is sent as is; the header Authorization carries
     * "RSA " + Base64(RSA/ECB/PKCS1Padding(publicKey, appId + ":" + appKey + ":" + timestampMillis)).
     */
    public static void postJsonAsyncRsaAuth(String url, String json, RsaAuthParam rsaAuthParam, final RsaAuthHttpListener listener) {
        String authorization;
        // The key is parsed and the header encrypted before any request exists; a null param or
        // key, or a bad key, throws here and fails the call with -1, and nothing is sent.
        try {
            authorization = rsaAuthorization(rsaAuthParam);
        } catch (Exception e) {
            e.printStackTrace();
            // This early failure comes on the calling thread, unlike the async callbacks, which
            // come on OkHttp's thread.
            listener.onFailure(-1, "rsa auth fail:" + e.getMessage());
            return;
        }
        Request request = newRequest(url, RequestBody.create(json, JSON), null)
                .header(HEADER_AUTHORIZATION, authorization)
                .build();
        enqueue(request, new HttpListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                listener.onSuccess(jsonObject);
            }

            @Override
            public void onFailure(int code, String msg) {
                listener.onFailure(code, msg);
            }
        });
    }

    /**
     * aes加密的异步 post: the body is PackageToolAesHelper's encryption of json.
     */
    public static void postJsonAsyncAes(String url, String json, HttpListener listener) {
        enqueue(newRequest(url, aesBody(json), null).build(), listener);
    }

    /**
     * aes加密的同步 post, on the calling thread.
     */
    public static void postJsonSyncAes(String url, String json, HttpListener listener) {
        postJsonSyncAes(url, json, null, listener);
    }

    /**
     * aes加密的同步 post with extra headers (e.g. Report-Token); a header with a null value is
     * left out.
     */
    public static void postJsonSyncAes(String url, String json, Map<String, String> headers, HttpListener listener) {
        Request request = newRequest(url, aesBody(json), headers).build();
        // try-with-resources closes the response, and so frees its connection, after
        // handleResponse and the listener have run.
        try (Response response = client.newCall(request).execute()) {
            handleResponse(request, response, listener);
        } catch (IOException e) {
            // Only IOException is caught, so an exception thrown by the listener inside
            // handleResponse goes up to the caller of this method.
            LogUtils.e("post fail:" + request.url() + "," + e);
            listener.onFailure(-1, String.valueOf(e.getMessage()));
        }
    }

    private static RequestBody aesBody(String json) {
        String body = PackageToolAesHelper.getInstance().encrypt(json);
        // A null result from encrypt is sent as an empty body instead of failing the call.
        return RequestBody.create(body == null ? "" : body, TEXT);
    }

    private static Request.Builder newRequest(String url, RequestBody body, Map<String, String> headers) {
        // header() replaces rather than adds, and caller headers are applied after these, so a
        // caller's Accept or User-Agent overrides the defaults.
        Request.Builder builder = new Request.Builder().url(url).post(body)
                .header("Accept", NetHelper.getInstance().getAccept());
        String userAgent = NetHelper.getInstance().getUserAgent();
        if (!TextUtils.isEmpty(userAgent)) {
            builder.header("User-Agent", userAgent);
        }
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // Entries with a null key are skipped as well.
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.header(entry.getKey(), entry.getValue());
                }
            }
        }
        return builder;
    }

    private static void enqueue(final Request request, final HttpListener listener) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("post fail:" + request.url() + "," + e);
                listener.onFailure(-1, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The try-with-resources closes the body even when handleResponse returns early or
                // the listener throws.
                try (Response r = response) {
                    handleResponse(request, r, listener);
                }
            }
        });
    }

    /**
     * Unpacks the envelope. The listener is called outside the try, so an exception it throws is
     * not reported as a parse failure.
     */
    private static void handleResponse(Request request, Response response, HttpListener listener) {
        // isSuccessful covers status 200 to 299; for example a 404 gives onFailure(404, reason
        // phrase) and the body is never read.
        if (!response.isSuccessful()) {
            LogUtils.e("post " + request.url() + " -> http " + response.code());
            listener.onFailure(response.code(), response.message());
            return;
        }
        int code;
        String msg;
        JSONObject data = null;
        try {
            // The whole body is read as a string; text that isn't a JSON object throws and becomes
            // onFailure(-1, "response parse fail").
            JSONObject answer = new JSONObject(response.body().string());
            // A missing code defaults to -1 and a missing msg to "", so {"msg":"x"} gives
            // onFailure(-1, "x").
            code = answer.optInt("code", -1);
            msg = answer.optString("msg");
            if (code == 0) {
                data = answer.optJSONObject("data");
                // A success without a data object still hands the listener an empty JSONObject,
                // never null.
                if (data == null) {
                    data = new JSONObject();
                }
            }
        } catch (Exception e) {
            LogUtils.e("post " + request.url() + " -> bad answer," + e);
            listener.onFailure(-1, "response parse fail");
            return;
        }
        LogUtils.d("post " + request.url() + " -> code:" + code + ",msg:" + msg);
        if (code == 0) {
            listener.onSuccess(data);
        } else {
            listener.onFailure(code, msg);
        }
    }

    private static String rsaAuthorization(RsaAuthParam rsaAuthParam) throws Exception {
        // With PKCS1 padding, the plaintext may be at most the key size in bytes minus 11, for
        // example 245 bytes for a 2048-bit key; anything longer makes doFinal throw, which fails
        // the call with -1.
        byte[] keyBytes = Base64.decode(rsaAuthParam.getRsaPublicKey(), Base64.NO_WRAP);
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // The current millis go into the plaintext, so appId 12 with appKey k encrypts "12:k:"
        // followed by the current time in milliseconds.
        String plain = rsaAuthParam.getAppId() + ":" + rsaAuthParam.getAppKey() + ":" + System.currentTimeMillis();
        return AUTH_SCHEME + Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}

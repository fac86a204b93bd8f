/*
 * Streams server-sent events from a POST request. startListeningWithPost sends a JSON body with an
 * event-stream Accept header through OkHttp, reads the response line by line and emits each kept
 * line to JavaScript as an onMessage event tagged with the caller's id. Only one call is tracked:
 * starting a new one cancels the previous one, and stopListening cancels whatever is current.
 * Error events carry the id under the key hash, not id.
 */
package com.telvivex.modules;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class NewSsePostModule extends ReactContextBaseJavaModule {

    private final OkHttpClient client = new OkHttpClient();

    /**
     * Refers to the latest call. Nothing clears it when a stream ends on its own, so a later
     * stopListening still cancels it and resolves.
     */
    private Call currentCall = null;

    public NewSsePostModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "NewSsePostModule";
    }

    @ReactMethod
    public void startListeningWithPost(String id, String urlString, String postBody, Promise promise) {
        // postBody is sent as given, with no check that it is valid JSON.
        RequestBody body = RequestBody.create(postBody, MediaType.get("application/json; charset=utf-8"));

        Request request = new Request.Builder()
                .url(urlString)
                .post(body)
                .addHeader("Accept", "text/event-stream")
                .build();

        // A cancelled call reaches its own callback as a failure. Before a response arrives this
        // goes through onFailure. While its stream is being read it shows up as an IOException in
        // processSseStream.
        if (currentCall != null) {
            currentCall.cancel();
        }

        currentCall = client.newCall(request);

        currentCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                WritableMap params = Arguments.createMap();
                params.putString("error", "Request failed: " + e.getMessage());
                params.putString("hash", id);
                sendEvent("onError", params);
                promise.reject("E_POST_FAILED", e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    WritableMap params = Arguments.createMap();
                    params.putString("error", "Failed to get SSE response.");
                    params.putString("hash", id);
                    sendEvent("onError", params);
                    promise.reject("E_POST_FAILED", "Failed to get SSE response.");
                    // Closing the response on this path releases the connection, since the body is
                    // never read here.
                    response.close();
                    return;
                }

                // Reads the whole stream before the promise is resolved
                InputStream inputStream = response.body().byteStream();
                processSseStream(inputStream, id);
                response.close();
                // This resolves both when the stream ends normally and after a read error, because
                // processSseStream handles its own IOException and returns.
                promise.resolve("SSE connection established successfully.");
            }
        });
    }

    @ReactMethod
    public void stopListening(Promise promise) {
        if (currentCall != null) {
            currentCall.cancel();
            currentCall = null;
            promise.resolve("Connection stopped.");
        } else {
            promise.reject("E_NOT_LISTENING", "No active SSE connection.");
        }
    }

    /**
     * Each non-blank line is emitted as its own message. Only event: update lines and lines
     * starting with ping are skipped. For the lines event: update, data: {"a":1} and a blank line,
     * only {"a":1} is emitted. A line such as id: 5 is emitted unchanged.
     */
    private void processSseStream(InputStream inputStream, String id) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            String line;

            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty()) {
                    continue;
                }

                // Only event names starting with update are dropped. Any other event: line is
                // emitted as data.
                if (line.startsWith("event: update")) {
                    continue;
                }

                if (line.startsWith("ping")) {
                    continue;
                }

                if (line.startsWith("data: ")) {
                    // 6 is the length of "data: " including the space. A line like data:x, with no
                    // space, is emitted whole.
                    line = line.substring(6);
                }

                WritableMap params = Arguments.createMap();
                params.putString("data", line);
                params.putString("id", id);
                sendEvent("onMessage", params);
            }
        } catch (IOException e) {
            WritableMap params = Arguments.createMap();
            params.putString("error", "Error while reading SSE stream: " + e.getMessage());
            params.putString("hash", id);
            sendEvent("onError", params);
        }
    }

    private void sendEvent(String eventName, WritableMap params) {
        ReactContext reactContext = getReactApplicationContext();
        if (reactContext.hasActiveCatalystInstance()) {
            reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
        }
    }
}

/*
 * Lets JavaScript keep several server-sent-event streams open at once, each keyed by an id the
 * caller chooses. startListening builds an EventSource whose handler turns open, close, message,
 * error and comment callbacks into device events tagged with that id. It stores the source in the
 * map and then starts it. stopListening removes and closes it. The map is the only shared state,
 * so an id must be stopped before it can be started again.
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
import com.launchdarkly.eventsource.EventHandler;
import com.launchdarkly.eventsource.EventSource;
import com.launchdarkly.eventsource.MessageEvent;

import java.net.URI;
import java.util.concurrent.ConcurrentHashMap;

public class NewSseModule extends ReactContextBaseJavaModule {

  /**
   * Holds one EventSource per id. An entry stays until stopListening removes it, even after
   * onClosed fires, because the handler never touches the map.
   */
  private final ConcurrentHashMap<String, EventSource> eventSourceMap = new ConcurrentHashMap<>();

  public NewSseModule(@NonNull ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @NonNull
  @Override
  public String getName() {
    return "NewSseModule";
  }

  @ReactMethod
  public void startListening(
    final String id,
    final String urlString,
    final Promise promise
  ) {
    // A duplicate id is rejected, and the connection already running under it is left as it is.
    if (eventSourceMap.containsKey(id)) {
      promise.reject("E_ALREADY_LISTENING", "SSE connection for this ID is already active.");
      return;
    }

    try {
      EventHandler eventHandler = new EventHandler() {
        @Override
        public void onOpen() {
          WritableMap params = Arguments.createMap();
          params.putString("status", "open");
          params.putString("id", id);
          sendEvent("onOpen", params);
        }

        @Override
        public void onClosed() {
          WritableMap params = Arguments.createMap();
          params.putString("status", "closed");
          params.putString("id", id);
          sendEvent("onClosed", params);
        }

        @Override
        public void onMessage(String event, MessageEvent messageEvent) {
          WritableMap params = Arguments.createMap();
          params.putString("event", event);
          params.putString("data", messageEvent.getData());
          params.putString("id", id);
          sendEvent("onMessage", params);
        }

        @Override
        public void onError(Throwable t) {
          WritableMap params = Arguments.createMap();
          // getMessage can return null, and in that case the error field is sent as null.
          params.putString("error", t.getMessage());
          params.putString("id", id);
          sendEvent("onError", params);
        }

        @Override
        public void onComment(String comment) {
          WritableMap params = Arguments.createMap();
          params.putString("comment", comment);
          params.putString("id", id);
          sendEvent("onComment", params);
        }
      };

      // URI.create throws on a malformed URL, so that case reaches the catch before anything is
      // put in the map.
      EventSource eventSource = new EventSource.Builder(eventHandler, URI.create(urlString)).build();
      
      eventSourceMap.put(id, eventSource);
      
      eventSource.start();

      // The promise resolves once start returns and does not wait for onOpen, so the open status
      // reaches JavaScript later as its own event.
      promise.resolve(null);
    } catch (Exception e) {
      promise.reject("E_START_FAILED", e.getMessage());
    }
  }

  @ReactMethod
  public void stopListening(final String id, final Promise promise) {
    EventSource eventSource = eventSourceMap.remove(id);
    if (eventSource != null) {
      eventSource.close();
      promise.resolve(null);
    } else {
      promise.reject("E_NOT_LISTENING", "No active SSE connection for this ID.");
    }
  }
  
  private void sendEvent(String eventName, WritableMap params) {
      ReactContext reactContext = getReactApplicationContext();
      // Without an active Catalyst instance the event is dropped and nothing reports that it was
      // lost.
      if (reactContext.hasActiveCatalystInstance()) {
          reactContext
              .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
              .emit(eventName, params);
      }
  }
}

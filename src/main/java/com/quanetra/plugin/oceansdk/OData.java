/*
 * Wraps a JSONObject as a small field store that the channels, the notices and SDKTool's form
 * encoder all read and write. Every access goes through synchronized methods, so a network thread
 * and the main thread can share one instance.
 */
package com.quanetra.plugin.oceansdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The data the game and the channel pass around: string and int fields by name. Setting a null
 * value drops the field.
 */
public class OData {
    public static class BaseData {
        private final JSONObject data = new JSONObject();

        public void SetData(String key, String value) {
            put(key, value);
        }

        public void SetInt(String key, int value) {
            put(key, value);
        }

        /** Null when the field is missing. */
        public String GetData(String key) {
            return GetData(key, null);
        }

        public synchronized String GetData(String key, String defaultValue) {
            // optString returns stored ints as text, so after SetInt("event_id", 1) this gives
            // "1".
            return data.optString(key, defaultValue);
        }

        /** The fields as JSON text. */
        public synchronized String DataToString() {
            return data.toString();
        }

        /**
         * A JSONException is logged and swallowed, so a rejected value leaves the field as it was
         * and the caller goes on.
         */
        private synchronized void put(String key, Object value) {
            try {
                data.put(key, value);
            } catch (JSONException e) {
                OLog.i("OData " + key + ": " + e.getMessage());
            }
        }
    }

    public static class PayInfoData extends BaseData {
    }

    public static class UserInfoData extends BaseData {
    }
}

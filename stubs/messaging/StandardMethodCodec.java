// Stand-in for Flutter's StandardMethodCodec and JSONMethodCodec: method calls and replies as UTF-8 JSON.
package messaging;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StandardMethodCodec {
    // Arguments as Map, List, Boolean, Integer, String.
    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec(false);
    // Arguments as org.json values, as flutter/platform takes them.
    public static final StandardMethodCodec JSON = new StandardMethodCodec(true);

    private final boolean json;

    private StandardMethodCodec(boolean json) {
        this.json = json;
    }

    public ByteBuffer encodeMethodCall(MethodCall call) {
        return encode("method", call.method, "args", call.arguments);
    }

    public MethodCall decodeMethodCall(ByteBuffer message) {
        try {
            JSONObject call = new JSONObject(StandardCharsets.UTF_8.decode(message).toString());
            return new MethodCall(call.getString("method"), decode(call.opt("args")));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Method call corrupted", e);
        }
    }

    /**
     * Flutter's JSONMethodCodec sends a one-element JSON array here; this stub sends an object
     * keyed result.
     */
    public ByteBuffer encodeSuccessEnvelope(Object result) {
        return encode("result", result, null, null);
    }

    /**
     * Flutter's JSONMethodCodec sends the three-element array itself, not an object keyed error.
     */
    public ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
        return encode("error", new Object[] {code, message, details}, null, null);
    }

    private static ByteBuffer encode(String key, Object value, String key2, Object value2) {
        JSONObject object = new JSONObject();
        try {
            object.put(key, JSONObject.wrap(value));
            if (key2 != null) {
                object.put(key2, JSONObject.wrap(value2));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        byte[] bytes = object.toString().getBytes(StandardCharsets.UTF_8);
        return ByteBuffer.allocateDirect(bytes.length).put(bytes).flip();
    }

    private Object decode(Object value) throws JSONException {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (json) {
            return value;
        }
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            HashMap<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, decode(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(decode(array.get(i)));
            }
            return list;
        }
        return value;
    }
}

package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Small helpers for the JsonObject entities the Store keeps. */
public final class Json {
    private Json() {
    }

    /** Json.obj("Id", 1, "Name", "x") */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    public static JsonObject put(JsonObject o, String k, Object v) {
        if (v == null) o.add(k, com.google.gson.JsonNull.INSTANCE);
        else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
        else if (v instanceof Number) o.addProperty(k, (Number) v);
        else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
        else if (v instanceof String || v instanceof Character) o.addProperty(k, v.toString());
        else o.add(k, Store.GSON.toJsonTree(v));
        return o;
    }

    public static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    public static String str(JsonObject o, String k) {
        if (!has(o, k)) return "";
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static long longOf(JsonObject o, String k) {
        try {
            return has(o, k) ? (long) o.get(k).getAsDouble() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static int intOf(JsonObject o, String k) {
        return (int) longOf(o, k);
    }

    public static double doubleOf(JsonObject o, String k) {
        try {
            return has(o, k) ? o.get(k).getAsDouble() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static boolean bool(JsonObject o, String k) {
        if (!has(o, k)) return false;
        String s = str(o, k);
        return s.equals("1") || s.equalsIgnoreCase("true");
    }

    public static JsonArray arr(JsonObject o, String k) {
        return has(o, k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    public static JsonObject objOf(JsonObject o, String k) {
        return has(o, k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : new JsonObject();
    }

    /** The objects of an array (non-objects skipped). */
    public static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    public static JsonArray toArr(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object x : items) a.add(x instanceof JsonElement ? (JsonElement) x : Store.GSON.toJsonTree(x));
        return a;
    }

    /** A copy of o with only the named fields (missing ones left out). */
    public static JsonObject pick(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) if (o.has(k)) r.add(k, o.get(k).deepCopy());
        return r;
    }

    /** Sets the fields of src onto dst (shallow). */
    public static JsonObject merge(JsonObject dst, JsonObject src) {
        for (String k : src.keySet()) dst.add(k, src.get(k).deepCopy());
        return dst;
    }

    /** Same value as text: 1 == "1" == 1.0. */
    public static boolean same(JsonElement e, Object v) {
        if (e == null || e.isJsonNull() || v == null) return false;
        String a = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        String b = String.valueOf(v);
        if (a.equals(b)) return true;
        try {
            return Double.parseDouble(a) == Double.parseDouble(b);
        } catch (NumberFormatException ex) {
            return false;
        }
    }
}

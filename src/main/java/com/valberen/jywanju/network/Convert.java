/*
 * Wraps one shared Gson instance for converting between JSON (text or streams) and Java objects,
 * and adds formatJson helpers that reparse JSON and write it back out. Every fromJson and toJson
 * call goes through create(), so they all share the same default Gson configuration.
 */
package com.valberen.jywanju.network;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.io.Reader;
import java.lang.reflect.Type;

public class Convert {

    private static Gson create() {return GsonHolder.gson;}

    /**
     * 从字符串中解析
     */
    public static <T> T fromJson(String des, Type type) {
        // The Type overloads accept generic types, such as those from a TypeToken, which a plain
        // Class cannot express.
        return create().fromJson(des, type);
    }

    /**
     * 从字符串中解析
     */
    public static <T> T fromJson(String des, Class<T> cls) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(des, cls);
    }

    /**
     * 从流中解析
     */
    public static <T> T fromJson(JsonReader reader, Type type) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(reader, type);
    }

    /**
     * 从流中解析
     */
    public static <T> T fromJson(Reader reader, Class<T> clazz) throws JsonSyntaxException, JsonIOException {
        return create().fromJson(reader, clazz);
    }

    /**
     * 从流中解析
     */
    public static <T> T fromJson(Reader reader, Type type) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(reader, type);
    }

    /**
     * 转为Json字符串，不包含泛型类型
     */
    public static String toJson(Object src) {
        return create().toJson(src);
    }

    /**
     * 转为Json字符串，包含泛型类型
     */
    public static String toJson(Object src, Type type) {
        return create().toJson(src, type);
    }

    /**
     * 格式化Json字符串
     */
    public static String formatJson(String jsonString) {
        try {
            // Parsing and rewriting with a default Gson gives compact JSON; if parsing fails for
            // any reason, the input string is returned unchanged.
            JsonParser jsonParser = new JsonParser();
            JsonElement jsonElement = jsonParser.parse(jsonString);
            return new Gson().toJson(jsonElement);
        } catch (Exception e) {
            return jsonString;
        }
    }

    /**
     * 格式化Json字符串
     */
    public static String formatJson(Object object) {
        try {
            JsonParser jsonParser = new JsonParser();
            JsonElement jsonElement = jsonParser.parse(Convert.toJson(object));
            return new Gson().toJson(jsonElement);
        } catch (Exception e) {
            // Unlike the String overload, a failure here returns the exception message rather than
            // the input.
            return e.getMessage();
        }
    }

    /**
     * Holder class: its field is initialized on the first call to create(), and JVM class
     * initialization makes that happen once.
     */
    private static class GsonHolder {
        private static Gson gson = new Gson();
    }
}

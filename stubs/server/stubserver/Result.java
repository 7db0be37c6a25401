package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The envelope the app's network/JsonCallback reads into beans.BaseResult: Code (0 = success), Msg, IsEncrypt (0),
 * EncryptInfo, TotalCount, HasNext (int), FragmentWords, Data, Items, TheShopList, ProductAggsInfo.
 * The payload is put in both Data and Items (screens read one or the other, as JsonCallback itself does for
 * decrypted payloads).
 */
public class Result {
    public int code;
    public String msg = "";
    public Object data;
    public int totalCount;
    public int hasNext;
    /** Extra top-level envelope fields (TheShopList, ProductAggsInfo, FragmentWords, ...). */
    public final JsonObject extra = new JsonObject();
    /** When set, this raw JSON is the whole body (for the few calls parsed without the envelope). */
    public JsonElement raw;

    public static Result ok(Object data) {
        Result r = new Result();
        r.data = data;
        r.msg = "成功";
        return r;
    }

    public static Result ok(Object data, String msg) {
        Result r = ok(data);
        r.msg = msg;
        return r;
    }

    public static Result error(int code, String msg) {
        Result r = new Result();
        r.code = code;
        r.msg = msg;
        return r;
    }

    /** The whole body is this JSON, no envelope. */
    public static Result raw(Object json) {
        Result r = new Result();
        r.raw = Store.GSON.toJsonTree(json);
        return r;
    }

    /** One page (1-based index) of a list, with TotalCount and HasNext (1 = more pages follow). */
    public static Result page(List<?> all, int pageIndex, int pageSize) {
        int from = Math.min(all.size(), (Math.max(1, pageIndex) - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        Result r = ok(new ArrayList<>(all.subList(from, to)));
        r.totalCount = all.size();
        r.hasNext = to < all.size() ? 1 : 0;
        return r;
    }

    /** One page using the request's PageIndex/PageSize (default size 20). */
    public static Result page(List<?> all, Request req) {
        return page(all, req.pageIndex(), req.pageSize(20));
    }

    public Result with(String field, Object value) {
        extra.add(field, Store.GSON.toJsonTree(value));
        return this;
    }

    JsonElement toJson() {
        if (raw != null) return raw;
        JsonObject o = new JsonObject();
        o.addProperty("Code", code);
        o.addProperty("Msg", msg);
        o.addProperty("IsEncrypt", 0);
        o.addProperty("TotalCount", totalCount);
        o.addProperty("HasNext", hasNext);
        if (data != null) {
            JsonElement d = Store.GSON.toJsonTree(data);
            o.add("Data", d);
            o.add("Items", d);
        }
        for (String k : extra.keySet()) o.add(k, extra.get(k));
        return o;
    }
}

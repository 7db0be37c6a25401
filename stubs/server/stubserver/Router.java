package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/** Path -> handler table. Paths are matched exactly, else case-insensitively with repeated slashes folded. */
public class Router {

    /** Computes the answer from the request and the state. Return a Result, or any object (sent as Data). */
    public interface Handler {
        Object handle(Request req, Store st) throws Exception;
    }

    static class Route {
        final String path;
        final boolean needsUser;
        final Handler handler;

        Route(String path, boolean needsUser, Handler handler) {
            this.path = path;
            this.needsUser = needsUser;
            this.handler = handler;
        }
    }

    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, Route> loose = new LinkedHashMap<>();

    /** Registers a POST path (e.g. "/server/Home/IndexConfigData"); needsUser = answer -5/-6 without a valid access_token. */
    public void post(String path, boolean needsUser, Handler h) {
        Route r = new Route(path, needsUser, h);
        if (routes.containsKey(path) || loose.containsKey(norm(path))) {
            System.out.println("[warn] path registered twice, the first registration is kept: " + path);
            return;
        }
        routes.put(path, r);
        loose.put(norm(path), r);
    }

    Route find(String path) {
        Route r = routes.get(path);
        return r != null ? r : loose.get(norm(path));
    }

    public boolean has(String path) {
        return find(path) != null;
    }

    public int size() {
        return routes.size();
    }

    private static String norm(String p) {
        return p.replaceAll("/+", "/").toLowerCase();
    }
}

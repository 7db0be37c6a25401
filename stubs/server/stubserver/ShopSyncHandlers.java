package stubserver;

/** Backend replacement handlers: shop authorisation, upload, sync. */
public class ShopSyncHandlers {

    public static void register(Router r) {
    }
}

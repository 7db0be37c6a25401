package stubserver;

/** Backend replacement handlers: wallet, coupons, VIP. */
public class WalletHandlers {

    public static void register(Router r) {
    }
}

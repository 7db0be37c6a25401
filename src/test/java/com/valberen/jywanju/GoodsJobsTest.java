package com.valberen.jywanju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.valberen.jywanju.activity.CustomGalleryActivity;
import com.valberen.jywanju.activity.GoodsDetailsActivity;
import com.valberen.jywanju.activity.GoodsRankingActivity;
import com.valberen.jywanju.activity.GoodsRankingAllActivity;
import com.valberen.jywanju.activity.GoodsSearchActivity;
import com.valberen.jywanju.activity.GoodsStyleRankingActivity;
import com.valberen.jywanju.activity.MapActivity;
import com.valberen.jywanju.activity.PictureDownloadActivity;
import com.valberen.jywanju.activity.PictureSearchActivity;
import com.valberen.jywanju.activity.ShopDetailsActivity;
import com.valberen.jywanju.activity.ShopSearchActivity;
import com.valberen.jywanju.activity.MainActivity;
import com.valberen.jywanju.activity.NewGoodsSearchActivity;
import com.valberen.jywanju.activity.OrderConfirmActivity;
import com.valberen.jywanju.activity.SearchActivity;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** Search, goods details, shops, collections and pictures, from the app's start against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest {
    private static StubServer server;

    @BeforeClass
    public static void start() {
        server = AppDriver.startServer();
    }

    @After
    public void close() {
        AppDriver.closeScreens();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    /** Hot words and suggestions from the server, a suggestion searched, the keyword kept in the history. */
    @Test
    public void searchGoodsFromHome() {
        MainActivity main = AppDriver.startApp();
        tap(main, R.id.lay_search);
        SearchActivity search = AppDriver.follow(main, SearchActivity.class);
        RecyclerView hot = search.findViewById(R.id.recycler_view_hot);
        AppDriver.waitUntil("hot words", () -> AppDriver.texts(hot).contains("遥控车"));
        assertTrue(AppDriver.texts(hot).toString(), AppDriver.texts(hot).containsAll(Arrays.asList("积木", "公仔", "夏日玩水专场"))
                && !AppDriver.texts(hot).contains("水枪")); // a hot word of the other goods source
        assertEquals(View.GONE, search.findViewById(R.id.lay_history).getVisibility());

        ((EditText) search.findViewById(R.id.et_search)).setText("遥控");
        RecyclerView suggestions = search.findViewById(R.id.recycler_view_search);
        AppDriver.waitUntil("suggestions", () -> AppDriver.texts(suggestions).contains("遥控挖掘机"));
        assertTrue(AppDriver.texts(suggestions).toString(), AppDriver.texts(suggestions).containsAll(Arrays.asList("遥控车", "遥控飞机", "遥控直升机")));
        clickItem(suggestions, "遥控挖掘机", R.id.lay_all);

        NewGoodsSearchActivity results = AppDriver.follow(search, NewGoodsSearchActivity.class);
        RecyclerView list = results.findViewById(R.id.recycler_view);
        AppDriver.waitUntil("results", () -> AppDriver.texts(list).toString().contains("遥控挖掘机"));
        assertTrue(AppDriver.texts(list).toString(), !AppDriver.texts(list).toString().contains("漂移遥控跑车"));
        AppDriver.idle(200);
        assertEquals(View.VISIBLE, search.findViewById(R.id.lay_history).getVisibility());
        assertEquals(Arrays.asList("遥控挖掘机"), AppDriver.texts(search.findViewById(R.id.recycler_view_history)));
        // back on the search screen: its 热销榜 is the app's class 10 (毛绒玩具), best sellers first; its icon opens the ranking
        AppDriver.returnTo(search);
        AppDriver.waitUntil("the 热销榜 goods", () -> AppDriver.texts(search.findViewById(R.id.recycler_view_goods_recommend)).toString().contains("小熊公仔"));
        tap(search, R.id.iv_ranking);
        GoodsRankingAllActivity ranking = AppDriver.follow(search, GoodsRankingAllActivity.class);
        AppDriver.waitUntil("the ranking of 公仔", () -> AppDriver.screenText(ranking).matches("(?s).*小熊公仔.*兔子公仔.*"));
    }

    /** Results sorted by price (both ways) and filtered by a price range, as the server sorts and filters. */
    @Test
    public void sortAndFilterResults() {
        NewGoodsSearchActivity results = searchFor("遥控");
        RecyclerView list = results.findViewById(R.id.recycler_view);
        AppDriver.waitUntil("results", () -> AppDriver.texts(list).toString().contains("遥控挖掘机"));
        tap(results, R.id.lay_price);
        AppDriver.waitUntil("cheapest first", () -> order(list, "越野攀爬遥控车", "四轴遥控飞机", "漂移遥控跑车", "遥控直升机"));
        tap(results, R.id.lay_price);
        AppDriver.waitUntil("dearest first", () -> order(list, "遥控挖掘机", "遥控直升机", "漂移遥控跑车", "四轴遥控飞机"));

        tap(results, R.id.lay_screen);
        Dialog screen = ShadowDialog.getLatestDialog();
        ((EditText) screen.findViewById(R.id.et_min_price)).setText("40");
        ((EditText) screen.findViewById(R.id.et_max_price)).setText("80");
        tap(screen.findViewById(R.id.tv_ok));
        AppDriver.waitUntil("price range", () -> order(list, "遥控直升机", "漂移遥控跑车", "四轴遥控飞机")
                && !AppDriver.texts(list).toString().contains("遥控挖掘机"));
        assertTrue(!AppDriver.texts(list).toString().contains("越野攀爬遥控车"));
    }

    /** A keyword banner of the results opens the aggregated list: its filter offers the hits' classes, sub-classes and styles. */
    @Test
    @Config(qualifiers = "w360dp-h1800dp") // a tall screen: the filter lays out all its rows
    public void keywordBannerListFiltersByClass() {
        List<JsonObject> banners = server.store().list("searchBanners");
        List<JsonObject> all = new ArrayList<>(banners);
        banners.removeIf(b -> !"积木".equals(b.get("ReferenceValue").getAsString())); // 积木专场 only
        try {
            NewGoodsSearchActivity results = searchFor("遥控");
            View root = results.getWindow().getDecorView();
            AppDriver.waitUntil("the banner", () -> ((ViewPager) HomeJobsTest.first(root, Banner.class).getChildAt(0)).getAdapter().getCount() == 1);
            HomeJobsTest.clickBannerPage(root, 0);
            GoodsSearchActivity list = AppDriver.follow(results, GoodsSearchActivity.class);
            AppDriver.waitUntil("results", () -> AppDriver.texts(list.findViewById(R.id.recycler_view)).toString().contains("恐龙乐园积木"));
            tap(list, R.id.lay_screen);
            Dialog screen = ShadowDialog.getLatestDialog();
            AppDriver.waitUntil("the classes", () -> AppDriver.texts(screen.findViewById(R.id.recycler_view_class)).equals(Arrays.asList("积木拼装")));
            clickItem(screen.findViewById(R.id.recycler_view_class), "积木拼装", R.id.tv_title);
            tap(screen.findViewById(R.id.tv_category));
            tap(screen.findViewById(R.id.tv_style));
            AppDriver.waitUntil("the styles", () -> !AppDriver.texts(screen.findViewById(R.id.recycler_view_style)).isEmpty());
            assertEquals(Arrays.asList("小颗粒积木", "大颗粒积木"), AppDriver.texts(screen.findViewById(R.id.recycler_view_category)));
        } finally {
            banners.clear();
            banners.addAll(all);
        }
    }

    /** Search rules: no hit for the whole keyword gives the hits of its parts; no hit at all gives the picked goods. */
    @Test
    public void searchWithoutHits() {
        MainActivity main = AppDriver.startApp();
        tap(main, R.id.lay_search);
        SearchActivity search = AppDriver.follow(main, SearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("恐龙飞机");
        tap(search, R.id.tv_search);
        NewGoodsSearchActivity parts = AppDriver.follow(search, NewGoodsSearchActivity.class);
        AppDriver.waitUntil("hits of the parts", () -> AppDriver.screenText(parts).contains("我们根据分词帮你找到了一些结果：恐龙 飞机"));
        String text = AppDriver.texts(parts.findViewById(R.id.recycler_view)).toString();
        assertTrue(text, text.contains("遥控直升机") && text.contains("四轴遥控飞机"));

        tap(parts, R.id.lay_search); // back to the search box with the keyword
        AppDriver.deliverResult(search, parts);
        assertEquals("恐龙飞机", ((EditText) search.findViewById(R.id.et_search)).getText().toString());
        ((EditText) search.findViewById(R.id.et_search)).setText("xyz");
        tap(search, R.id.tv_search);
        NewGoodsSearchActivity none = AppDriver.follow(search, NewGoodsSearchActivity.class);
        AppDriver.waitUntil("picks", () -> AppDriver.screenText(none).contains("抱歉！没有找到相关宝贝，您可以切换货源地")
                && AppDriver.screenText(none).contains("人浏览"));
    }

    /** Stall mode: hot shops and shop suggestions from the server, the stalls found, one opened. */
    @Test
    public void searchStalls() {
        MainActivity main = AppDriver.startApp();
        tap(main, R.id.lay_search);
        SearchActivity search = AppDriver.follow(main, SearchActivity.class);
        tap(search, R.id.tv_search_type);
        Dialog type = ShadowDialog.getLatestDialog();
        tap(type.findViewById(R.id.tv_search_shop));
        RecyclerView hot = search.findViewById(R.id.recycler_view_hot);
        AppDriver.waitUntil("hot shops", () -> AppDriver.texts(hot).contains("萌趣毛绒"));
        assertEquals(Arrays.asList("乐高仕积木", "飞驰遥控", "萌趣毛绒", "智多星益智"), AppDriver.texts(hot));

        ((EditText) search.findViewById(R.id.et_search)).setText("毛绒");
        RecyclerView suggestions = search.findViewById(R.id.recycler_view_search);
        AppDriver.waitUntil("suggestions", () -> AppDriver.texts(suggestions).toString().contains("萌趣毛绒"));
        tap(search, R.id.tv_search);
        ShopSearchActivity stalls = AppDriver.follow(search, ShopSearchActivity.class);
        RecyclerView list = stalls.findViewById(R.id.recycler_view);
        AppDriver.waitUntil("stalls", () -> AppDriver.texts(list).toString().contains("萌趣毛绒"));
        assertTrue(AppDriver.texts(list).toString(), !AppDriver.texts(list).toString().contains("乐高仕积木"));
        clickItem(list, "萌趣毛绒", R.id.lay_all);
        ShopDetailsActivity shop = AppDriver.follow(stalls, ShopDetailsActivity.class);
        AppDriver.waitUntil("shop", () -> AppDriver.screenText(shop).contains("萌趣毛绒"));
    }

    /** A picture from the album (a file on the device's storage) is compressed, uploaded, and the server finds the goods that look the same. */
    @Test
    public void searchByPicture() throws Exception {
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        camera.mkdirs();
        File photo = new File(camera, "IMG_0001.png");
        java.nio.file.Files.copy(new File("stubs/server/data/img/g3.png").toPath(), photo.toPath());
        AlbumProvider.picture = photo;
        Robolectric.buildContentProvider(AlbumProvider.class).create("media");
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf((android.app.AppOpsManager) app.getSystemService(android.content.Context.APP_OPS_SERVICE)).setMode(
                android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), app.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);

        MainActivity main = AppDriver.startApp();
        tap(main, R.id.iv_camera);
        com.yanzhenjie.album.app.album.AlbumActivity album = AppDriver.follow(main, com.yanzhenjie.album.app.album.AlbumActivity.class);
        RecyclerView pictures = album.findViewById(R.id.recycler_view);
        AppDriver.waitUntil("the album", () -> pictures.getAdapter() != null && pictures.getAdapter().getItemCount() == 2); // camera + picture
        AppDriver.idle(500);
        tap(pictures.getChildAt(1));
        PictureSearchActivity similar = AppDriver.follow(main, PictureSearchActivity.class);
        RecyclerView list = similar.findViewById(R.id.recycler_view);
        AppDriver.waitUntil("similar goods", () -> AppDriver.texts(list).toString().contains("恐龙乐园积木"));
        // the same picture first (the goods shown with g3.png), then those of the same look
        assertTrue(AppDriver.screenText(similar), order(list, "恐龙乐园积木", "小熊公仔"));
        assertTrue(similar.getIntent().getStringExtra("url").contains("/files/")); // the uploaded picture
    }

    /** The device's media store as the album reads it: one picture on the storage. */
    public static class AlbumProvider extends android.content.ContentProvider {
        static File picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            if (uri.getPath().contains("images") && picture != null) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    switch (projection[i]) {
                        case "_data": row[i] = picture.getPath(); break;
                        case "bucket_display_name": row[i] = "Camera"; break;
                        case "mime_type": row[i] = "image/png"; break;
                        case "_size": row[i] = picture.length(); break;
                        case "date_added": row[i] = picture.lastModified() / 1000; break;
                        default: row[i] = 0;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A goods card opens the details: name, price, specs, shop, coupons, rank, recommendations from the server. */
    @Test
    public void goodsDetails() {
        int views = server.store().where("scanLogs", "ProductId", 1003L).size();
        GoodsDetailsActivity details = openGoods("积木", "恐龙乐园积木");
        AppDriver.waitUntil("details", () -> AppDriver.screenText(details).contains("小颗粒积木热卖榜第1名")
                && AppDriver.screenText(details).contains("大颗粒火车积木")
                && AppDriver.screenText(details).contains("满99减10"));
        String text = AppDriver.screenText(details);
        assertTrue(text, text.contains("恐龙乐园积木") && text.contains("乐高仕积木") && text.contains("89.90"));
        assertTrue(text, text.contains("红色") && text.contains("蓝色") && text.contains("满99减10"));
        assertEquals(views + 1, server.store().where("scanLogs", "ProductId", 1003L).size());
    }

    /** Collecting asks for a login first; then the heart toggles with the server's collection. */
    @Test
    public void collectGoods() {
        GoodsDetailsActivity details = openGoods("积木", "太空飞船积木");
        AppDriver.waitUntil("details", () -> AppDriver.screenText(details).contains("太空飞船积木"));
        tap(details, R.id.iv_collection);
        AppDriver.login(details, "13800000000", "123456");
        tap(details, R.id.iv_collection);
        android.widget.ImageView heart = details.findViewById(R.id.iv_collection);
        AppDriver.waitUntil("collected", () -> sameImage(heart, R.mipmap.icon_goods_details_collection_a));
        assertEquals(1, collected(1, 2, 1002));
        tap(details, R.id.iv_collection);
        AppDriver.waitUntil("un-collected", () -> sameImage(heart, R.mipmap.icon_goods_details_collection));
        assertEquals(0, collected(1, 2, 1002));
    }

    /** The coupon row opens the claim dialog; claiming once works, the server refuses a second claim. */
    @Test
    public void receiveCoupon() {
        GoodsDetailsActivity details = openGoods("积木", "城市警察局积木");
        AppDriver.waitUntil("coupons", () -> AppDriver.screenText(details).contains("满99减10"));
        tap(details, R.id.lay_coupon_tag);
        AppDriver.login(details, "13900000000", "654321");
        tap(details, R.id.lay_coupon_tag);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        AppDriver.idle(100);
        assertTrue(AppDriver.texts(list).toString(), AppDriver.texts(list).toString().contains("领取后30天内有效")); // as the coupon given
        clickItem(list, "乐高仕积木店铺券", R.id.item_coupon_getting_tv);
        AppDriver.waitUntil("claimed", () -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        AppDriver.idle(100);
        assertTrue(AppDriver.texts(list).toString(), !AppDriver.texts(list).toString().contains("点击领取"));
        assertEquals(1, server.store().filter("userCoupons", c -> c.get("UserId").getAsLong() == 2
                && c.get("CouponId").getAsLong() == 9101).size());
    }

    /**
     * Choose specs and quantities (none refused), add them to the cart (server cart), or buy now: while a coupon of the
     * goods is left to claim the button opens the claim sheet (立即抢); with all claimed it orders (order confirmation).
     */
    @Test
    public void chooseSpecsAddToCartOrBuy() {
        GoodsDetailsActivity details = openGoods("积木", "大颗粒农场积木");
        AppDriver.waitUntil("details", () -> details.findViewById(R.id.tv_add_shop_cart).isEnabled());
        tap(details, R.id.tv_add_shop_cart);
        AppDriver.login(details, "13500000000", "123456"); // holds none of the goods' coupons
        tap(details, R.id.tv_add_shop_cart);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView sizes = dialog.findViewById(R.id.recycler_view_size);
        AppDriver.idle(100);
        tap(dialog.findViewById(R.id.tv_add_shop_cart));
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        clickItem(sizes, "大号", R.id.tv_add);
        clickItem(sizes, "大号", R.id.tv_add);
        assertTrue(texts(dialog), texts(dialog).contains("共 2件") && texts(dialog).contains("¥73.80"));
        tap(dialog.findViewById(R.id.tv_add_shop_cart));
        AppDriver.waitUntil("added", () -> "加入采购车成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.store().filter("cart", c -> c.get("UserId").getAsLong() == 3 && c.get("ProductId").getAsLong() == 1004
                && c.get("Specification").getAsString().equals("红色,大号") && c.get("Quantity").getAsInt() == 2).size());

        tap(details, R.id.tv_buy);
        Dialog buy = ShadowDialog.getLatestDialog();
        RecyclerView buySizes = buy.findViewById(R.id.recycler_view_size);
        TextView buyNow = buy.findViewById(R.id.tv_buy);
        clickItem(buySizes, "小号", R.id.tv_add); // the dialog keeps the quantities chosen before: 2 large + 1 small
        AppDriver.waitUntil("coupons left to claim", () -> "立即抢".contentEquals(buyNow.getText()));
        tap(buyNow);
        RecyclerView coupons = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        AppDriver.waitUntil("the coupons", () -> AppDriver.texts(coupons).toString().contains("乐高仕积木店铺券"));
        clickItem(coupons, "平台通用券", R.id.item_coupon_getting_tv);
        // the claim's answer redraws the sheet: the claimed row grows (its stamp and dates), so a user scrolls down to the shop coupon
        AppDriver.settle();
        coupons.scrollBy(0, coupons.getHeight());
        AppDriver.waitUntil("the reloaded coupons", () -> AppDriver.texts(coupons).toString().contains("乐高仕积木店铺券"));
        clickItem(coupons, "乐高仕积木店铺券", R.id.item_coupon_getting_tv);
        AppDriver.waitUntil("claimed", () -> server.store().where("userCoupons", "UserId", 3L).size() == 2);
        ShadowDialog.getLatestDialog().dismiss();
        clickItem(buySizes, "大号", R.id.tv_reduce);
        clickItem(buySizes, "大号", R.id.tv_reduce); // 1 small, 36.90: short of both coupons, nothing left to claim
        AppDriver.settle();
        assertEquals("立即订购", buyNow.getText().toString());
        tap(buyNow);
        OrderConfirmActivity confirm = AppDriver.follow(details, OrderConfirmActivity.class);
        AppDriver.waitUntil("order", () -> AppDriver.screenText(confirm).contains("共1个商品1件"));
    }

    /** The shop's phone goes to the dialer (contact logged by the server); parameters and size table dialogs. */
    @Test
    public void contactShopAndParameters() {
        GoodsDetailsActivity details = openGoods("积木", "恐龙乐园积木");
        AppDriver.waitUntil("shop", () -> AppDriver.screenText(details).contains("澄海玩具城1楼"));
        int contacts = server.store().where("contactLogs", "BrandId", 101L).size();
        tap(details, R.id.tv_phone);
        android.content.Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals("tel:13700000001", dial.getData().toString());
        AppDriver.waitUntil("contact logged", () -> server.store().where("contactLogs", "BrandId", 101L).size() == contacts + 1);
        tap(details, R.id.lay_explain);
        Dialog params = ShadowDialog.getLatestDialog();
        assertTrue(texts(params), texts(params).contains("材质\n木质\n适用年龄\n6岁以上"));
        params.dismiss();
        tap(details, R.id.lay_spec_more);
        Dialog table = ShadowDialog.getLatestDialog();
        assertTrue(texts(table), texts(table).startsWith("红色\n小号\n350g\n89.90\n大号"));
    }

    /** The poster dialog (logged in) wants a caption, then builds the poster with the goods, its price and rank. */
    @Test
    public void goodsPoster() {
        GoodsDetailsActivity details = openGoods("公仔", "兔子公仔");
        AppDriver.waitUntil("details", () -> AppDriver.screenText(details).contains("兔子公仔"));
        tap(details, R.id.tv_share);
        AppDriver.login(details, "13800000000", "123456");
        tap(details, R.id.tv_share);
        Dialog set = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.texts(set.getWindow().getDecorView()).contains("批发价：¥ 99.90"));
        ((TextView) set.findViewById(R.id.et_title)).setText("");
        tap(set.findViewById(R.id.tv_save));
        assertEquals("请输入海报文案", ShadowToast.getTextOfLatestToast());
        ((TextView) set.findViewById(R.id.et_title)).setText("新款兔子 爆款");
        tap(set.findViewById(R.id.tv_save));
        Dialog poster = ShadowDialog.getLatestDialog();
        AppDriver.waitUntil("poster", () -> texts(poster).contains("公仔热卖榜第"));
        String text = texts(poster);
        assertTrue(text, text.contains("新款兔子 爆款") && text.contains("109.89") && text.contains("货号：1013"));
    }

    /** The share dialog copies the goods link the server gives, and downloads the goods pictures with their caption. */
    @Test
    public void shareGoods() {
        GoodsDetailsActivity details = openGoods("公仔", "独角兽公仔");
        AppDriver.waitUntil("details", () -> AppDriver.screenText(details).contains("独角兽公仔"));
        int logs = server.store().where("dataLogs", "ProductId", 1012L).size();
        tap(details, R.id.iv_suspension_share);
        Dialog share = ShadowDialog.getLatestDialog();
        RecyclerView channels = share.findViewById(R.id.recycler_view_share);
        tap(share.findViewById(R.id.lay_share_picture));
        int ready = details.getColor(R.color.all_text2_color); // "九宫格" turns from grey once the server lists the pictures
        AppDriver.waitUntil("pictures", () -> AppDriver.texts(channels).contains("九宫格")
                && ((TextView) channels.getChildAt(0).findViewById(R.id.tv_title)).getCurrentTextColor() == ready);
        AppDriver.waitForAnswers(); // and the goods' details that come after them
        AppDriver.idle(1600);
        clickItem(channels, "九宫格", R.id.lay_all);
        AppDriver.waitUntil("downloaded", () -> texts(ShadowDialog.getLatestDialog()).contains("图片已经下载完成"));
        assertTrue(clip(details), clip(details).startsWith("独角兽公仔 公仔 毛绒玩具\n【颜色】：粉色,棕色"));
        tap(share.findViewById(R.id.lay_share_goods));
        AppDriver.idle(1600);
        clickItem(channels, "复制链接", R.id.lay_all);
        assertTrue(clip(details), clip(details).endsWith("/goods/1012"));
        assertEquals(logs + 1, server.store().where("dataLogs", "ProductId", 1012L).size());
    }

    /** The picture download page lists the goods pictures; the chosen ones are saved and the label copied. */
    @Test
    public void pictureDownload() {
        GoodsDetailsActivity details = openGoods("抱枕", "柴犬抱枕");
        AppDriver.waitUntil("details", () -> AppDriver.screenText(details).contains("柴犬抱枕"));
        tap(details, R.id.iv_picture_download);
        PictureDownloadActivity page = AppDriver.follow(details, PictureDownloadActivity.class);
        AppDriver.waitUntil("pictures", () -> page.findViewById(R.id.tv_download).getVisibility() == View.VISIBLE);
        tap(page, R.id.lay_main_picture_select);
        assertTrue(AppDriver.screenText(page), AppDriver.screenText(page).contains("已选择：3张图片"));
        tap(page, R.id.tv_download);
        AppDriver.waitUntil("saved", () -> clip(page).length() > 0);
        assertEquals("柴犬抱枕 抱枕 毛绒玩具\n颜色：粉色,棕色\n尺码：30cm,50cm", clip(page));
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        assertEquals(3, downloads.list().length);
    }

    /** From the details to the category ranking, the style ranking, the stall's place, the shop, and the full-screen gallery. */
    @Test
    public void goToRankingsMapShopAndGallery() {
        GoodsDetailsActivity details = openGoods("拼图", "世界地图拼图");
        AppDriver.waitUntil("details", () -> AppDriver.screenText(details).contains("拼图热卖榜第1名")
                && AppDriver.screenText(details).contains("入选「拼图风格榜」No.1"));
        tap(details, R.id.lay_ranking);
        GoodsRankingActivity ranking = AppDriver.follow(details, GoodsRankingActivity.class);
        // each rank row shows the class's goods in the rank's order
        String goods = "\ntop1\n智多星益智 世界地图拼图\ntop2\n智多星益智 儿童木质拼图";
        AppDriver.waitUntil("ranks", () -> AppDriver.screenText(ranking).equals("拼图热卖榜\n热卖榜" + goods + "\n新品榜" + goods + "\n上传榜" + goods));
        tap(details, R.id.lay_style_ranking);
        GoodsStyleRankingActivity style = AppDriver.follow(details, GoodsStyleRankingActivity.class);
        AppDriver.waitUntil("style goods", () -> AppDriver.screenText(style).contains("1世界地图拼图"));
        tap(details, R.id.lay_add_address);
        MapActivity map = AppDriver.follow(details, MapActivity.class);
        assertTrue(AppDriver.screenText(map), AppDriver.screenText(map).contains("国际玩具中心B区 121号"));
        tap(details, R.id.lay_shop_details);
        ShopDetailsActivity shop = AppDriver.follow(details, ShopDetailsActivity.class);
        AppDriver.waitUntil("shop", () -> AppDriver.screenText(shop).contains("智多星益智"));
        tap(details.findViewById(R.id.iv_img));
        CustomGalleryActivity gallery = AppDriver.follow(details, CustomGalleryActivity.class);
        assertEquals("查看大图\n1/3", AppDriver.screenText(gallery));
    }

    // ---- helpers ----

    /** From the start: the home search box and a search for {@code key}. */
    static NewGoodsSearchActivity searchFor(String key) {
        MainActivity main = AppDriver.startApp();
        tap(main, R.id.lay_search);
        SearchActivity search = AppDriver.follow(main, SearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText(key);
        tap(search, R.id.tv_search);
        return AppDriver.follow(search, NewGoodsSearchActivity.class);
    }

    /** True when {@code list} shows the goods named, in this order (and maybe others between). */
    static boolean order(RecyclerView list, String... names) {
        String text = AppDriver.texts(list).toString();
        int at = -1;
        for (String name : names) {
            int i = text.indexOf(name);
            if (i <= at) {
                return false;
            }
            at = i;
        }
        return true;
    }

    /** From the start: home search box, a search for {@code key}, and the result card showing {@code name}. */
    static GoodsDetailsActivity openGoods(String key, String name) {
        NewGoodsSearchActivity results = searchFor(key);
        RecyclerView list = results.findViewById(R.id.recycler_view);
        AppDriver.waitUntil("results", () -> AppDriver.texts(list).toString().contains(name));
        clickItem(list, name, R.id.lay_all);
        return AppDriver.follow(results, GoodsDetailsActivity.class);
    }

    /** A user's tap on a view (of a dialog), some time after the last one. */
    static void tap(View view) {
        AppDriver.idle(600);
        view.performClick();
        AppDriver.idle(100);
    }

    /** A user's tap: some time after the last one (the app drops taps within 500 ms of each other). */
    static void tap(android.app.Activity activity, int id) {
        AppDriver.idle(600);
        AppDriver.click(activity, id);
    }

    /** How many collections of {@code type} (1 shop, 2 goods) the server keeps for the user and object. */
    static int collected(long user, int type, long id) {
        return server.store().filter("collections", c -> c.get("UserId").getAsLong() == user
                && c.get("CollectionType").getAsInt() == type && c.get("ObjectId").getAsLong() == id).size();
    }

    static String texts(Dialog dialog) {
        return String.join("\n", AppDriver.texts(dialog.getWindow().getDecorView()));
    }

    static String clip(android.content.Context context) {
        ClipboardManager clip = (ClipboardManager) context.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        return clip.hasPrimaryClip() ? String.valueOf(clip.getPrimaryClip().getItemAt(0).getText()) : "";
    }

    /** True when the ImageView shows the drawable resource {@code res}. */
    static boolean sameImage(android.widget.ImageView view, int res) {
        android.graphics.drawable.Drawable d = view.getDrawable();
        return d != null && d.getConstantState() == view.getContext().getDrawable(res).getConstantState();
    }

    /** Clicks the child {@code childId} of the first row of {@code list} that shows {@code text}. */
    static void clickItem(View list, String text, int childId) {
        RecyclerView rows = (RecyclerView) list;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (String.join("\n", AppDriver.texts(row)).contains(text)) {
                View target = row.getId() == childId ? row : row.findViewById(childId);
                assertTrue("no clickable child in row " + text, target != null);
                target.performClick();
                AppDriver.idle(600);
                return;
            }
        }
        throw new AssertionError("no row with " + text + " in " + AppDriver.texts(list));
    }
}

package com.valberen.jywanju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valberen.jywanju.activity.AuthShopSettingActivity;
import com.valberen.jywanju.activity.EmpowerManagementActivity;
import com.valberen.jywanju.activity.GoodRecordActivity;
import com.valberen.jywanju.activity.GoodsDetailsActivity;
import com.valberen.jywanju.activity.GoodsPosterSetCoverSelectActivity;
import com.valberen.jywanju.activity.MainActivity;
import com.valberen.jywanju.activity.NewGoodsSearchActivity;
import com.valberen.jywanju.activity.SearchActivity;
import com.valberen.jywanju.activity.UploadRecordsActivity;
import com.valberen.jywanju.activity.UploadStepsActivity;
import com.valberen.jywanju.activity.WebViewActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import stubserver.StubServer;

/** Shop authorisation, one-click upload to the buyer's own stores, goods records and the poster cover, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ShopSyncJobsTest {
    private static StubServer server;
    /** The main screen of the app started last. */
    private static MainActivity main;

    @BeforeClass
    public static void start() {
        server = AppDriver.startServer();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    /** Each test starts from the data file (the jobs change the stores' side), on the port the app was pointed at. */
    @Before
    public void freshData() throws java.io.IOException {
        int port = server.port();
        server.stop();
        server = StubServer.start(port, new java.io.File("stubs/server/data"));
        AppDriver.resetClickGuard();
    }

    @After
    public void closeScreens() {
        AppDriver.closeScreens();
    }

    /**
     * Single-platform mode: Taobao (authorised) opens the upload form, filled from the store (freight
     * templates, categories, its price rule) and the goods; with a new title and a category the upload finishes on the store.
     */
    @Test
    public void uploadToOnePlatform() {
        Dialog quick = quickUpload("恐龙乐园积木");
        AppDriver.waitUntil("single mode", () -> quick.findViewById(R.id.lay_upload).isShown());
        clickItem(quick.findViewById(R.id.recycler_view_upload), "淘宝", R.id.lay_all);

        Dialog upload = dialogWith(R.id.et_title);
        EditText title = upload.findViewById(R.id.et_title);
        AppDriver.waitUntil("form", () -> text(upload, R.id.tv_freight).equals("全国包邮")
                && text(upload, R.id.et_percentage).equals("20") && title.length() > 0);
        String form = AppDriver.texts(upload.getWindow().getDecorView()).toString();
        assertTrue(form, form.contains("上传到淘宝") && form.contains("积木") && form.contains("偏远地区不包邮"));
        EditText percentage = upload.findViewById(R.id.et_percentage);
        percentage.setText("."); // a lone decimal point is refused with a hint, nothing is uploaded
        tap(upload.findViewById(R.id.tv_upload));
        assertEquals("请输入正确的数字", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().where("uploadRecords", "ProductId", 1003L).isEmpty());
        percentage.setText("20");
        title.setText("恐龙乐园积木 儿童益智拼装");
        tap(upload.findViewById(R.id.lay_category));
        RecyclerView categories = upload.findViewById(R.id.recycler_view_category);
        clickItem(categories, "玩具/童车/益智/积木/模型", R.id.lay_all);
        clickItem(categories.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycler_view), "积木", R.id.lay_all);
        assertEquals("积木", text(upload, R.id.tv_category));
        tap(upload.findViewById(R.id.tv_upload));

        AppDriver.waitUntil("upload result", () -> text(upload, R.id.tv_result).equals("上传成功！"));
        JsonObject rec = last(server.store().where("uploadRecords", "ProductId", 1003L));
        assertEquals("恐龙乐园积木 儿童益智拼装", rec.get("Title").getAsString());
        assertEquals(107.88, rec.get("Price").getAsDouble(), 0.001); // take price 89.90 + the store's 20 %
        assertEquals(1, rec.get("RecordStatus").getAsInt());
        assertEquals("50011", rec.get("ClassString").getAsString());
        assertEquals(1, server.store().filter("storeGoods", g -> g.get("title").getAsString().equals("恐龙乐园积木 儿童益智拼装")).size());
    }

    /**
     * A user who never authorised Pinduoduo first gets the binding notice (EmpowerTipsDialog), then the
     * store's page; once it reports back, the Pinduoduo form opens (no category, the shown price is the take price + 8 %).
     */
    @Test
    public void firstPinduoduoAuthorisationThenItsUploadForm() {
        Dialog quick = quickUpload("恐龙乐园积木", "13900000000", "654321");
        AppDriver.waitUntil("single mode", () -> quick.findViewById(R.id.lay_upload).isShown());
        clickItem(quick.findViewById(R.id.recycler_view_upload), "拼多多", R.id.lay_all);
        Dialog tips = dialogWith(R.id.tv_video_tutorial);
        tap(tips.findViewById(R.id.tv_empower));
        WebView web = quick.findViewById(R.id.webview);
        AppDriver.waitUntil("auth page", () -> web.isShown() && web.getUrl() != null);
        authorisationPage(web);

        Dialog upload = dialogWith(R.id.et_title);
        AppDriver.waitUntil("Pinduoduo form", () -> text(upload, R.id.tv_show_price).equals("¥97.09"));
        assertEquals("上传到拼多多", text(upload, R.id.tv_title));
        assertTrue(!upload.findViewById(R.id.lay_category).isShown());
        assertEquals("pdd_20001", last(server.store().where("auths", "UserId", 2L)).get("etp_user_id").getAsString());
    }

    /**
     * Batch mode: Douyin is not authorised, its authorisation page opens in the dialog's WebView; once the
     * page reports back through the JS bridge the shop is selectable, and one tap queues the goods to both stores;
     * the main screen then shows the upload state, which leads to the upload records.
     */
    @Test
    public void authoriseInWebViewAndUploadToSeveralStores() {
        Dialog quick = quickUpload("太空飞船积木");
        AppDriver.waitUntil("single mode", () -> quick.findViewById(R.id.lay_upload).isShown());
        tap(quick.findViewById(R.id.iv_upload_switch));
        AppDriver.waitUntil("batch mode", () -> quick.findViewById(R.id.lay_batch_upload).isShown());
        RecyclerView stores = quick.findViewById(R.id.recycler_view_batch_upload);
        AppDriver.waitUntil("authorisations", () -> AppDriver.texts(stores).contains("张三的玩具小铺"));
        assertTrue(AppDriver.texts(stores).toString(), AppDriver.texts(stores).contains("未授权") && AppDriver.texts(stores).contains("已失效"));

        clickItem(stores, "抖音", R.id.lay_all);
        WebView web = quick.findViewById(R.id.webview);
        AppDriver.waitUntil("auth page", () -> web.isShown() && web.getUrl() != null);
        authorisationPage(web);
        AppDriver.waitUntil("Douyin authorised", () -> AppDriver.texts(stores).contains("张三抖店"));

        tap(quick.findViewById(R.id.tv_upload));
        AppDriver.waitUntil("queued", () -> "已加入上传列表".equals(ShadowToast.getTextOfLatestToast()));
        List<JsonObject> recs = server.store().where("uploadRecords", "ProductId", 1002L);
        assertEquals(2, recs.size());
        assertEquals("top", recs.get(0).get("Etp").getAsString());
        assertEquals("doudian", recs.get(1).get("Etp").getAsString());
        View state = main.findViewById(R.id.iv_upload_state);
        AppDriver.waitUntil("the upload state on the main screen", () -> state.getVisibility() == View.VISIBLE);
        tap(state);
        Dialog uploading = dialogWith(R.id.tv_content);
        assertEquals("上传失败：0   上传中：2", text(uploading, R.id.tv_content));
        tap(uploading.findViewById(R.id.tv_ok));
        AppDriver.follow(main, UploadRecordsActivity.class);
    }


    /** "更多" leads to the PC upload sheet; a platform there opens its upload steps, whose address can be copied. */
    @Test
    public void uploadFromPcInstructions() {
        Dialog quick = quickUpload("城市警察局积木");
        AppDriver.waitUntil("single mode", () -> quick.findViewById(R.id.lay_upload).isShown());
        clickItem(quick.findViewById(R.id.recycler_view_upload), "更多", R.id.lay_all);
        Dialog pc = dialogWith(R.id.seize);
        tap(pc.findViewById(R.id.tv_hint));
        assertEquals("www.pc-upload.example", clip());
        clickItem(pc.findViewById(R.id.recycler_view_upload), "京东", R.id.lay_all);
        UploadStepsActivity steps = AppDriver.follow(main, UploadStepsActivity.class);
        assertEquals("上传京东步骤", text(steps, R.id.tv_title));
        tap(steps, R.id.copy);
        assertEquals("www.toyshop.example", clip());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The upload settings per platform, opened from the upload records: Taobao shows the store's rules; the
     * shelf state is required; a fixed profit, the warehouse and another freight template are saved on the server.
     * An expired platform shows that its authorisation lapsed.
     */
    @Test
    public void uploadSettingsPerPlatform() {
        UploadRecordsActivity records = fromMine(R.id.lay_upload_records, UploadRecordsActivity.class);
        tap(records, R.id.tv_right);
        AuthShopSettingActivity set = AppDriver.follow(records, AuthShopSettingActivity.class);
        AppDriver.waitUntil("Taobao settings", () -> text(set, R.id.tv_freight).equals("全国包邮"));
        String screen = AppDriver.screenText(set);
        assertTrue(screen, screen.contains("张三的玩具小铺") && screen.contains("偏远地区不包邮"));
        assertEquals("20", text(set, R.id.auth_rate_et));

        tap(set, R.id.save_auth_profit_tv);
        assertEquals("请选择上架状态", ShadowToast.getTextOfLatestToast());
        tap(set, R.id.tv_warehouse);
        tap(set, R.id.select_profit_iv);
        ((EditText) set.findViewById(R.id.auth_profit_et)).setText(".");
        tap(set, R.id.save_auth_profit_tv); // a lone decimal point is asked for again, not parsed
        assertEquals("请输入固定利润", ShadowToast.getTextOfLatestToast());
        ((EditText) set.findViewById(R.id.auth_profit_et)).setText("8");
        clickItem(set.findViewById(R.id.recycler_view_freight), "偏远地区不包邮", R.id.lay_all);
        tap(set, R.id.save_auth_profit_tv);
        AppDriver.waitUntil("saved", () -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject auth = server.store().find("auths", "etp_user_id", "tb_10001");
        assertEquals("1", auth.get("profit_set_type").getAsString());
        assertEquals(8.0, auth.get("fix_profit").getAsDouble(), 0.001);
        assertEquals("2", auth.get("is_warehouse").getAsString());
        assertEquals("1002", auth.get("template_id").getAsString());

        tap(set, R.id.lay_pinduoduo);
        AppDriver.waitUntil("Pinduoduo", () -> set.findViewById(R.id.lay_empty).isShown());
        assertEquals("拼多多授权失效", text(set, R.id.tv_empty));
        tap(set, R.id.lay_doudian);
        AppDriver.waitUntil("Douyin", () -> text(set, R.id.tv_empty).equals("未授权抖音"));
    }

    /** Upload records by state (counts from the server); a failed record shows its reason and can be deleted. */
    @Test
    public void uploadRecordsByStateAndDelete() {
        UploadRecordsActivity records = fromMine(R.id.lay_upload_records, UploadRecordsActivity.class);
        AppDriver.waitUntil("counts", () -> text(records, R.id.tv_upload_success).equals("上传成功(2)"));
        assertEquals("上传失败(1)", text(records, R.id.tv_upload_fail));
        tap(records, R.id.lay_upload_success);
        RecyclerView list = records.findViewById(R.id.recycler_view);
        AppDriver.waitUntil("successes", () -> AppDriver.texts(list).toString().contains("遥控挖掘机"));
        assertEquals(2, list.getAdapter().getItemCount());

        tap(records, R.id.lay_upload_fail);
        AppDriver.waitUntil("failures", () -> AppDriver.texts(list).toString().contains("点读早教机"));
        assertTrue(AppDriver.texts(list).toString().contains("商品无库存，平台不允许发布"));
        clickItem(list, "点读早教机", R.id.tv_delete);
        tap(dialogWith(R.id.tv_ok).findViewById(R.id.tv_ok));
        AppDriver.waitUntil("deleted", () -> text(records, R.id.tv_upload_fail).equals("上传失败(0)"));
        assertTrue(AppDriver.texts(list).toString(), !AppDriver.texts(list).toString().contains("点读早教机"));
        assertEquals(null, server.store().find("uploadRecords", "RecordID", 2L));
    }

    /**
     * The authorised stores; an expired one is authorised again through the store's page (WebView, JS bridge),
     * a valid one is unbound on the server.
     */
    @Test
    public void manageAuthorisedStores() {
        EmpowerManagementActivity empower = fromMine(R.id.lay_empower, EmpowerManagementActivity.class);
        RecyclerView list = empower.findViewById(R.id.recycler_view);
        AppDriver.waitUntil("stores", () -> AppDriver.texts(list).contains("张三拼多多玩具店"));
        assertTrue(AppDriver.texts(list).toString(), AppDriver.texts(list).contains("固定利润比例20%") && AppDriver.texts(list).contains("失效"));

        clickItem(list, "张三拼多多玩具店", R.id.auth_cancle_tv);
        WebViewActivity page = AppDriver.follow(empower, WebViewActivity.class);
        authorisationPage(page.findViewById(R.id.webview));
        AppDriver.waitUntil("page closed", page::isFinishing);
        AppDriver.waitUntil("re-authorised", () -> !AppDriver.texts(list).contains("失效"));

        clickItem(list, "张三的玩具小铺", R.id.auth_cancle_tv);
        tap(dialogWith(R.id.tv_ok).findViewById(R.id.tv_ok));
        AppDriver.waitUntil("unbound", () -> "解绑成功".equals(ShadowToast.getTextOfLatestToast())
                && !AppDriver.texts(list).contains("张三的玩具小铺"));
        assertEquals(null, server.store().find("auths", "etp_user_id", "tb_10001"));
    }


    /** The store refuses goods without stock: the form ends on the failure and its reason; "重新上传" returns to the form. */
    @Test
    public void uploadRefusedByTheStore() {
        Dialog quick = quickUpload("点读早教机");
        AppDriver.waitUntil("single mode", () -> quick.findViewById(R.id.lay_upload).isShown());
        clickItem(quick.findViewById(R.id.recycler_view_upload), "淘宝", R.id.lay_all);
        Dialog upload = dialogWith(R.id.et_title);
        AppDriver.waitUntil("form", () -> text(upload, R.id.tv_freight).equals("全国包邮"));
        tap(upload.findViewById(R.id.tv_upload));
        AppDriver.waitUntil("upload result", () -> text(upload, R.id.tv_result).equals("上传失败！"));
        assertEquals("商品无库存，平台不允许发布", text(upload, R.id.tv_result_hint));
        assertEquals(2, last(server.store().where("uploadRecords", "ProductId", 1018L)).get("RecordStatus").getAsInt());
        tap(upload.findViewById(R.id.tv_again));
        assertTrue(upload.findViewById(R.id.et_title).isShown());
    }

    /** Goods records: the goods viewed are listed in Mine's browse records (kept on the device); they can be deleted. */
    @Test
    public void goodsRecords() {
        GoodsDetailsActivity details = openGoods("太空飞船积木");
        AppDriver.waitUntil("details", () -> AppDriver.screenText(details).contains("太空飞船积木"));
        AppDriver.tab(main, 4);
        tap(main, R.id.lay_footprint);
        AppDriver.login(main, "13800000000", "123456");
        AppDriver.waitUntil("count", () -> text(main, R.id.tv_footprint).equals("1"));
        tap(main, R.id.lay_footprint);
        GoodRecordActivity records = AppDriver.follow(main, GoodRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recycler_view);
        assertTrue(AppDriver.texts(list).toString(), AppDriver.texts(list).toString().contains("太空飞船积木"));

        tap(records, R.id.tv_right);
        tap(records, R.id.lay_all_select);
        tap(records, R.id.tv_delete);
        assertEquals(0, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        assertEquals(0, com.valberen.jywanju.utils.SPUtils.getBrowse(records).size());
    }

    /** Goods poster: its cover is chosen among the goods' album pictures (from the server); the choice comes back to the poster. */
    @Test
    public void posterCoverSelect() {
        GoodsDetailsActivity details = openGoods("恐龙乐园积木");
        AppDriver.waitUntil("details", () -> AppDriver.screenText(details).contains("恐龙乐园积木"));
        tap(details, R.id.tv_share);
        AppDriver.login(details, "13800000000", "123456");
        tap(details, R.id.tv_share);
        Dialog poster = dialogWith(R.id.lay_img);
        tap(poster.findViewById(R.id.lay_img));
        GoodsPosterSetCoverSelectActivity covers = AppDriver.follow(details, GoodsPosterSetCoverSelectActivity.class);
        RecyclerView list = covers.findViewById(R.id.recycler_view);
        AppDriver.waitUntil("album", () -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 3);
        list.scrollToPosition(1);
        AppDriver.idle(10);
        tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lay_all));
        tap(covers, R.id.tv_confirm);
        assertTrue(covers.isFinishing());

        tap(poster.findViewById(R.id.lay_img));
        GoodsPosterSetCoverSelectActivity again = AppDriver.follow(details, GoodsPosterSetCoverSelectActivity.class);
        assertTrue(again.getIntent().getStringExtra("imgUrl"), again.getIntent().getStringExtra("imgUrl").endsWith("/img/g4.png"));
    }

    // ---- helpers ----

    /** From the start: the Mine tab, the entry {@code id}, a login, the entry again: the screen it opens. */
    static <T extends Activity> T fromMine(int id, Class<T> screen) {
        main = AppDriver.startApp();
        AppDriver.tab(main, 4);
        tap(main, id);
        AppDriver.login(main, "13800000000", "123456");
        tap(main, id);
        return AppDriver.follow(main, screen);
    }

    static String clip() {
        android.content.ClipboardManager cm = (android.content.ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** From the start: the goods details of {@code name}, its upload button, a login, the button again: the upload sheet. */
    static Dialog quickUpload(String name) {
        return quickUpload(name, "13800000000", "123456");
    }

    static Dialog quickUpload(String name, String phone, String password) {
        GoodsDetailsActivity details = openGoods(name);
        AppDriver.waitUntil("details", () -> AppDriver.screenText(details).contains(name));
        tap(details, R.id.lay_upload);
        AppDriver.login(details, phone, password);
        tap(details, R.id.lay_upload);
        return dialogWith(R.id.recycler_view_batch_upload);
    }

    /** From the start: the home search for {@code name} and its result card. */
    static GoodsDetailsActivity openGoods(String name) {
        main = AppDriver.startApp();
        tap(main, R.id.lay_search);
        SearchActivity search = AppDriver.follow(main, SearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText(name);
        tap(search, R.id.tv_search);
        NewGoodsSearchActivity results = AppDriver.follow(search, NewGoodsSearchActivity.class);
        RecyclerView list = results.findViewById(R.id.recycler_view);
        AppDriver.waitUntil("results", () -> AppDriver.texts(list).toString().contains(name));
        clickItem(list, name, R.id.lay_all);
        return AppDriver.follow(results, GoodsDetailsActivity.class);
    }

    /**
     * What the store's authorisation page does in a real WebView (Robolectric's runs no page): its request grants
     * the shop on the platform (the server's Auth/Authorize), then it goes on to the app's callback page, whose
     * script calls android.authCallBack(etp, etpUserId, etpToken, etpUserName, etpName).
     */
    static void authorisationPage(WebView web) {
        JsonObject page = get(web.getUrl()).getAsJsonObject("Data");
        web.loadUrl(page.get("CallBackUrl").getAsString());
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        String etp = page.get("etp").getAsString();
        try {
            bridge.getClass().getMethod("authCallBack", String.class, String.class, String.class, String.class, String.class)
                    .invoke(bridge, etp, page.get("etp_user_id").getAsString(), page.get("etp_token").getAsString(),
                            page.get("etp_user_name").getAsString(), etp);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static JsonObject get(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** Waits until a dialog that holds the view {@code id} shows, and returns it. */
    static Dialog dialogWith(int id) {
        Dialog[] found = new Dialog[1];
        AppDriver.waitUntil("a dialog with " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id), () -> {
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d.isShowing() && d.findViewById(id) != null) found[0] = d;
            return found[0] != null;
        });
        return found[0];
    }

    static <T> T last(List<T> l) {
        assertTrue("empty", !l.isEmpty());
        return l.get(l.size() - 1);
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** A user's tap: some time after the last one (the app drops taps within 500 ms of each other). */
    static void tap(Activity activity, int id) {
        AppDriver.idle(600);
        AppDriver.click(activity, id); // looks the view up once the screen has loaded
    }

    /** A user's tap on a view that shows on screen, once the screen has loaded. */
    static void tap(View view) {
        AppDriver.idle(600);
        AppDriver.settle();
        assertTrue("not on screen: " + view.getResources().getResourceEntryName(view.getId()), view.isShown());
        view.performClick();
        AppDriver.idle(10);
    }

    /** Taps the child {@code childId} of the first row of {@code list} that shows {@code text} (scrolling the list to it). */
    static void clickItem(RecyclerView list, String text, int childId) {
        AppDriver.settle(); // no reload to come that would rebind the rows
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            AppDriver.idle(10);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(p);
            View row = holder == null ? null : holder.itemView;
            if (row != null && AppDriver.texts(row).toString().contains(text)) {
                tap(row.getId() == childId ? row : row.findViewById(childId));
                return;
            }
        }
        throw new AssertionError("no row with " + text + " in " + AppDriver.texts(list));
    }
}

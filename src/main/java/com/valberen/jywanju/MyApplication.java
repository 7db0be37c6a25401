/*
 * Sets up the process at startup: it stores the one instance for static access, lets a system
 * property replace the server base URL, and initialises the HTTP client. Album image loading is
 * set up in onCreate only when the stored disclaimer flag is true; otherwise it runs only if
 * delayInit is called later. One video cache proxy per application instance is created lazily on
 * first request and reused after that.
 */
package com.valberen.jywanju;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.danikula.videocache.HttpProxyCacheServer;
import com.lzy.okgo.OkGo;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.utils.SPUtils;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;

/**
 * Describe: 应用入口，初始化网络请求和同意隐私政策后才能初始化的组件
 */
public class MyApplication extends Application {

    /**
     * Assigned in onCreate, so getApplication returns null for any code that runs before that.
     */
    private static MyApplication application;
    private HttpProxyCacheServer proxy;//视频缓存代理

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        //服务器地址的设置（如本机的替代服务器 http://127.0.0.1:端口），未设置时使用 Api.BASE_URL
        String server = System.getProperty("jywanju.server");
        if (!TextUtils.isEmpty(server)) {
            Api.BASE_URL = server;
        }
        // Runs before any screen can send a request, so OkGo calls made elsewhere find the client
        // already initialised.
        OkGo.getInstance().init(this);
        // Defaults to false, so on a fresh install with no stored flag the album setup is skipped.
        if (SPUtils.getPrefBoolean(this, Constant.IS_AGREE_DISCLAIMER, false)) {
            delayInit();
        }
    }

    public static MyApplication getApplication() {
        return application;
    }

    /**
     * 同意隐私政策后初始化：相册选图的图片加载
     */
    public void delayInit() {
        Album.initialize(AlbumConfig.newBuilder(this)
                .setAlbumLoader(new AlbumLoader() {
                    @Override
                    public void load(ImageView imageView, AlbumFile albumFile) {
                        // Delegates to the String overload, so both album file and URL loads go
                        // through the same Glide call.
                        load(imageView, albumFile.getPath());
                    }

                    @Override
                    public void load(ImageView imageView, String url) {
                        Glide.with(imageView.getContext()).load(url).into(imageView);
                    }
                })
                .build());
    }

    /**
     * 视频边下边播的缓存代理
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        // The context's application context must be this MyApplication, or the cast throws
        // ClassCastException.
        MyApplication app = (MyApplication) context.getApplicationContext();
        // The proxy is built on the first call and the same instance is returned by every later
        // call.
        if (app.proxy == null) {
            app.proxy = new HttpProxyCacheServer(app);
        }
        return app.proxy;
    }
}

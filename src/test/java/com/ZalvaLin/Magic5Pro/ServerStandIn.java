package com.ZalvaLin.Magic5Pro;

import android.os.Handler;
import android.os.Looper;

import app.fragments.CategoryFragment;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import server.WallpaperServer;

/**
 * Test helper: starts the wallpaper server stand-in over the bundled wallpapers on 127.0.0.1 and
 * points the app at it, with its callbacks on the main thread as on a device.
 */
public final class ServerStandIn {
    private ServerStandIn() {
    }

    public static HttpServer start() throws IOException {
        HttpServer server = WallpaperServer.start(new File("src/main/assets/wallpapers"), "127.0.0.1", 0);
        CategoryFragment.RetrofitHolder.retrofit = new Retrofit.Builder().baseUrl(base(server))
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create()).build();
        return server;
    }

    public static String base(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static void stop(HttpServer server) {
        server.stop(0);
        CategoryFragment.RetrofitHolder.retrofit = null;
    }
}

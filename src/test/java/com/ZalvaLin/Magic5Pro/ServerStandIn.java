package com.ZalvaLin.Magic5Pro;

import android.os.Handler;
import android.os.Looper;

import app.fragments.CategoryFragment;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;

import org.junit.rules.ExternalResource;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import server.WallpaperServer;

/**
 * Test rule: for each test, serves the bundled wallpapers with the wallpaper server stand-in on
 * 127.0.0.1 and points the app at it, with its callbacks on the main thread as on a device.
 */
public final class ServerStandIn extends ExternalResource {
    public HttpServer server;

    @Override
    protected void before() throws IOException {
        // Port 0 lets the system pick a free port, and base() reads back the bound one.
        server = WallpaperServer.start(new File("src/main/assets/wallpapers"), "127.0.0.1", 0);
        // Callbacks are posted to the main looper, so tests see them only when they idle it.
        CategoryFragment.RetrofitHolder.retrofit = new Retrofit.Builder().baseUrl(base())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create()).build();
    }

    @Override
    protected void after() {
        server.stop(0);
        // Cleared so a later test does not keep a Retrofit pointed at this stopped server's port.
        CategoryFragment.RetrofitHolder.retrofit = null;
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }
}

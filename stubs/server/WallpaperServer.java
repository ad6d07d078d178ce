// Stand-in for the wallpaper server behind CategoryFragment.WallpaperApi (its real host is a
// placeholder): a small JDK HTTP server over a folder whose subfolders are the categories.
// GET /listCategoriesHonorMagic5.php answers a JSON array of the subfolder names;
// GET /wallpaperListHonorMagic5WithCategories.php?category=NAME a JSON array of the absolute URLs
// of the images in that subfolder ("all": every image); /wallpapers/NAME/FILE serves an image.
// Start: java stubs/server/WallpaperServer.java FOLDER PORT  (binds 127.0.0.1).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class WallpaperServer {
    private WallpaperServer() {
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(new File(args[0]), "127.0.0.1", Integer.parseInt(args[1]));
        System.out.println("Wallpaper server on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Starts serving folder on host:port (port 0 picks a free one); stop() the result when done. */
    public static HttpServer start(File folder, String host, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/listCategoriesHonorMagic5.php", exchange -> {
            List<String> names = new ArrayList<>();
            for (File category : sorted(folder)) {
                if (category.isDirectory()) {
                    names.add(category.getName());
                }
            }
            send(exchange, 200, "application/json", json(names).getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/wallpaperListHonorMagic5WithCategories.php", exchange -> {
            String category = "all";
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    if (pair.startsWith("category=")) {
                        category = URLDecoder.decode(pair.substring(9), "UTF-8");
                    }
                }
            }
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/wallpapers/";
            List<String> urls = new ArrayList<>();
            for (File dir : sorted(folder)) {
                if (dir.isDirectory() && (category.equals("all") || dir.getName().equals(category))) {
                    for (File image : sorted(dir)) {
                        if (image.isFile()) {
                            urls.add(base + encode(dir.getName()) + "/" + encode(image.getName()));
                        }
                    }
                }
            }
            send(exchange, 200, "application/json", json(urls).getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/wallpapers/", exchange -> {
            String[] parts = exchange.getRequestURI().getPath().substring("/wallpapers/".length()).split("/");
            File image = parts.length == 2 ? new File(new File(folder, parts[0]), parts[1]) : null;
            if (image == null || !image.isFile()) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String type = Files.probeContentType(image.toPath());
            send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(image.toPath()));
        });
        server.start();
        return server;
    }

    private static File[] sorted(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files);
        return files;
    }

    private static String encode(String name) throws IOException {
        return URLEncoder.encode(name, "UTF-8").replace("+", "%20");
    }

    private static String json(List<String> values) {
        StringBuilder out = new StringBuilder("[");
        for (String value : values) {
            if (out.length() > 1) {
                out.append(',');
            }
            out.append('"').append(value.replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
        }
        return out.append(']').toString();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }
}

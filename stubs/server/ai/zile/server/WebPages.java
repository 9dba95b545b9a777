package ai.zile.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The H5 site under /h5/: every page is the plain page h5/page.html (beside the seed) named by its path. */
class WebPages {

    static void serve(HttpExchange ex, File folder) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/h5/".length());
        String query = ex.getRequestURI().getQuery();
        byte[] page = Files.readString(new File(folder, "h5/page.html").toPath())
                .replace("{{name}}", name.replaceAll("[<>&]", ""))
                .replace("{{query}}", query == null ? "" : query.replaceAll("[<>&]", ""))
                .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, page.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(page);
        }
    }
}

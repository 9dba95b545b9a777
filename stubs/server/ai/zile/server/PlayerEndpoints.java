// The player's endpoints: albums and their audios from the seed's "albums" ([{albumId, albumName, imageUrl,
// audios: [{audioId, audioName}]}]), each audio's address on this server,
// and the play reports, kept in state "audioReports".
package ai.zile.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class PlayerEndpoints {
    private static final String CONTENT = "content/api/v1/";

    public static void register(StubServer s) {
        s.on("GET", CONTENT + "album/{albumId}/audio/page", r -> {
            int albumId = Integer.parseInt(r.param("albumId")), offset = r.intParam("offset", 0);
            JsonObject album = album(s, albumId);
            if (album == null) throw new StubServer.Fail(404, "no such album");
            JsonArray audios = album.getAsJsonArray("audios"), list = new JsonArray();
            for (int i = offset; i < audios.size() && list.size() < r.intParam("limit", 20); i++) {
                list.add(audio(album, audios.get(i).getAsJsonObject()));
            }
            JsonObject page = new JsonObject();
            page.add("list", list);
            page.addProperty("total", audios.size());
            return page;
        });
        s.on("GET", CONTENT + "audio/listen/{audioId}", r -> {
            int audioId = Integer.parseInt(r.param("audioId"));
            for (JsonElement album : albums(s)) {
                for (JsonElement audio : album.getAsJsonObject().getAsJsonArray("audios")) {
                    if (audio.getAsJsonObject().get("audioId").getAsInt() != audioId) continue;
                    JsonObject url = new JsonObject();
                    url.addProperty("url", s.baseUrl() + "media/audio/" + audioId + ".mp3");
                    return url;
                }
            }
            throw new StubServer.Fail(404, "no such audio");
        });
        s.on("POST", CONTENT + "av_report", r -> {
            JsonObject report = r.json();
            if (!report.has("contentId") || !report.has("event")) throw new StubServer.Fail(400, "contentId and event needed");
            if (!s.data.has("audioReports")) s.data.add("audioReports", new JsonArray());
            s.data.getAsJsonArray("audioReports").add(report);
            return null;
        });
    }

    private static JsonArray albums(StubServer s) {
        return s.data.has("albums") ? s.data.getAsJsonArray("albums") : new JsonArray();
    }

    private static JsonObject album(StubServer s, int albumId) {
        for (JsonElement album : albums(s)) {
            if (album.getAsJsonObject().get("albumId").getAsInt() == albumId) return album.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject audio(JsonObject album, JsonObject audio) {
        JsonObject entry = new JsonObject();
        entry.add("audioId", audio.get("audioId"));
        entry.add("albumId", album.get("albumId"));
        entry.add("audioName", audio.get("audioName"));
        entry.add("imageUrl", album.get("imageUrl"));
        return entry;
    }
}

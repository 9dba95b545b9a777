// The discover module's endpoint: the course sections of the seed's "discover" list, each with its courses.
package ai.zile.server;

import com.google.gson.JsonArray;

public class DiscoverEndpoints {

    public static void register(StubServer s) {
        s.on("GET", "content/api/v1/discover/courses",
                r -> s.data.has("discover") ? s.data.getAsJsonArray("discover") : new JsonArray());
    }
}

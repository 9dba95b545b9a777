package ai.zile.app.device.bean.hw;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

/** A setting sent to the speaker through its shadow; each kind of setting is a subclass. */
@JsonAdapter(BaseHardwareControlEntity.AsKind.class)
public class BaseHardwareControlEntity {
    /** Retrofit asks Gson for the declared type, which has no fields: a setting is written as its own kind. */
    static class AsKind implements JsonSerializer<BaseHardwareControlEntity> {
        @Override
        public JsonElement serialize(BaseHardwareControlEntity src, Type type, JsonSerializationContext context) {
            return context.serialize(src, src.getClass());
        }
    }
}

/*
 * Backs ARouter's SerializationService with one Gson, so objects written by withObject and read
 * into @Autowired fields follow the same JSON rules.
 */
package ai.zile.app.base.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Turns the objects of withObject and of @Autowired fields into JSON and back.
 */
@Route(path = "/base/service/json")
public class JsonSerializationService implements SerializationService {

    private final Gson gson = new Gson();

    @Override
    public void init(Context context) {
    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return gson.fromJson(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return gson.toJson(instance);
    }

    /**
     * Takes a Type rather than a Class so generic arguments survive: a List<Item> field gets Item
     * objects rather than maps.
     */
    @Override
    public <T> T parseObject(String input, Type clazz) {
        return gson.fromJson(input, clazz);
    }
}

package ai.zile.app.user.bean;

/** Provinces, their cities and districts for the area picker (a short list), in ProvinceCityDataBean's shape. */
public class ProvinceCityData {
    public static String data = "{\"data\":["
            + "{\"name\":\"北京市\",\"city\":[{\"name\":\"北京市\",\"area\":[\"东城区\",\"西城区\",\"朝阳区\",\"海淀区\",\"丰台区\"]}]},"
            + "{\"name\":\"上海市\",\"city\":[{\"name\":\"上海市\",\"area\":[\"黄浦区\",\"徐汇区\",\"长宁区\",\"浦东新区\"]}]},"
            + "{\"name\":\"广东省\",\"city\":[{\"name\":\"广州市\",\"area\":[\"越秀区\",\"天河区\",\"海珠区\"]},"
            + "{\"name\":\"深圳市\",\"area\":[\"福田区\",\"南山区\",\"宝安区\"]}]},"
            + "{\"name\":\"浙江省\",\"city\":[{\"name\":\"杭州市\",\"area\":[\"上城区\",\"西湖区\",\"滨江区\"]},"
            + "{\"name\":\"宁波市\",\"area\":[\"海曙区\",\"江北区\",\"鄞州区\"]}]}"
            + "]}";
}

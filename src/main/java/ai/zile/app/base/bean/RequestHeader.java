/*
 * Six fixed strings about the app and the phone. There are no getters, so the values leave the
 * object only through its fields.
 */
package ai.zile.app.base.bean;

/** What the app tells a web page about itself. */
public class RequestHeader {
    private final String currentVersion;
    private final String channel;
    private final String packageName;
    private final String buildVersion;
    private final String model;
    private final String phoneModel;

    public RequestHeader(String currentVersion, String channel, String packageName, String buildVersion, String model,
            String phoneModel) {
        this.currentVersion = currentVersion;
        this.channel = channel;
        this.packageName = packageName;
        this.buildVersion = buildVersion;
        this.model = model;
        this.phoneModel = phoneModel;
    }
}

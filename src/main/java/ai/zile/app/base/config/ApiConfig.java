/*
 * Web page URLs built from AppConfig's H5 root.
 */
package ai.zile.app.base.config;

public class ApiConfig {

    public static class WebConfig {
        /** The lesson report page. */
        public static String REPORT_URL;

        static {
            // Runs when WebConfig is first used; AppConfig.setBaseUrl calls update again, so the
            // URL follows a change of server.
            update();
        }

        static void update() {
            REPORT_URL = AppConfig.getH5Url() + "report";
        }
    }
}

package ai.zile.app.course.lesson.sections.howto.util;

/** The kind of network the device is on. */
public enum NetworkState {
    NETWORK_NO,
    NETWORK_WIFI,
    NETWORK_MOBILE,
    NETWORK_OTHER
}

package ai.zile.app.device.state;

/** Where the device page's app bar stands while it collapses. */
public enum AppBarState {
    EXPANDED,
    COLLAPSED,
    INTERNEDIATE
}

package ai.zile.app.course.utils;

/** Where a collapsing header stands. */
public enum AppBarState {
    EXPANDED,
    COLLAPSED,
    INTERNEDIATE
}

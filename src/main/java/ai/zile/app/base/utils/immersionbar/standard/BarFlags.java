package ai.zile.app.base.utils.immersionbar.standard;

/** Which system bars {@link ImmersionBar#hideBar} hides. */
public enum BarFlags {
    FLAG_SHOW_BAR,
    FLAG_HIDE_NAVIGATION_BAR
}

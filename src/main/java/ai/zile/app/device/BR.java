package ai.zile.app.device;

/** Binding variable ids of the device module; InnerBrLookup in its DataBinderMapperImpl names the same ids. */
public class BR {
  public static final int _all = 0;

  public static final int fragment = 1;

  public static final int viewModel = 2;

  public static final int activity = 5;

  public static final int presenter = 6;
}

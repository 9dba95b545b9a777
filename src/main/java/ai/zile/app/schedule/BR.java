package ai.zile.app.schedule;

/** Binding variable ids of the schedule module, as its DataBinderMapperImpl's InnerBrLookup names them. */
public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int presenter = 2;

  public static final int viewModel = 3;

  public static final int activity = 4;

  public static final int schedule = 5;

  public static final int dialog = 6;

  public static final int fragment = 7;

  public static final int adapter = 8;

  public static final int clickListener = 9;
}

package ai.zile.app;

/**
 * Binding variable ids of the app module; InnerBrLookup in DataBinderMapperImpl names the same ids.
 */
public class BR {
  public static final int _all = 0;

  public static final int mainActivity = 20;
}

/*
 * Integer ids for this module's bindable variable names; DataBinderMapperImpl maps them back to
 * names.
 */
package ai.zile.app.discover;

public class BR {
  public static final int item = 1;

  public static final int presenter = 2;

  public static final int viewModel = 3;

  public static final int courseinfo = 5;

  public static final int fragment = 4;
}

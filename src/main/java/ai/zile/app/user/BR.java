package ai.zile.app.user;

/** Binding variable ids of the user module, with the numbers the discover module gives the same names. */
public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int presenter = 2;

  public static final int viewModel = 3;

  public static final int fragment = 4;

  public static final int activity = 5;
}

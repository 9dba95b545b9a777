package ai.zile.app.login;

/** Binding variable ids of the login module, with the numbers the other modules give the same names. */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 3;

  public static final int activity = 5;
}

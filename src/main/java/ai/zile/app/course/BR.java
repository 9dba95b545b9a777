package ai.zile.app.course;

/**
 * Binding variable ids of the course module: 0 to 14 as the mapper's InnerBrLookup names them, then the
 * variables its bindings use beyond that table.
 */
public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int presenter = 2;

  public static final int viewModel = 3;

  public static final int date = 4;

  public static final int activity = 5;

  public static final int moleActivity = 6;

  public static final int howToActivity = 7;

  public static final int howToReportActivity = 8;

  public static final int videoActivity = 9;

  public static final int repeatActivity = 10;

  public static final int gameResultActivity = 11;

  public static final int wordFlipCardActivity = 12;

  public static final int readingActivity = 13;

  public static final int fragment = 14;

  public static final int adapter = 15;

  public static final int reportActivity = 16;

  public static final int workWallActivity = 17;
}

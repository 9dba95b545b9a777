package com.example.business_player;

/** Binding variable ids of the player module, with the numbers the other modules give the same names. */
public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int presenter = 2;

  public static final int dialog = 21;
}

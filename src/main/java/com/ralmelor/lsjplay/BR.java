/*
 * Holds the integer ids that bindings use to name their variables; each setVariable compares its
 * id against one of these, and _all, which is 0, stands for a change to the whole observed object.
 */
package com.ralmelor.lsjplay;

/**
 * Binding variable ids, the same numbers that DataBinderMapperImpl's InnerBrLookup names.
 */
public class BR {
  public static final int _all = 0;

  public static final int award = 1;

  public static final int choose = 2;

  public static final int exchangeLog = 3;

  public static final int mainGame = 4;

  public static final int mainGameTag = 5;

  public static final int message = 6;

  public static final int mission = 7;

  public static final int parentViewModel = 8;

  public static final int reportReply = 9;

  public static final int ticketRecord = 10;

  public static final int viewModel = 11;
}

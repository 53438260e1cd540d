/*
 * Integer ids naming bindable properties; DataBinderMapperImpl maps each id back to its name.
 */
package dordato.wordoftheday.spanish.vocab;

public class BR {
  public static final int _all = 0;

  public static final int quizViewModel = 1;
}

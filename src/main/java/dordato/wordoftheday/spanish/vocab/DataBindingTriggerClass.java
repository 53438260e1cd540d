/*
 * Declares an empty public class with no fields or methods.
 */
package dordato.wordoftheday.spanish.vocab;

public class DataBindingTriggerClass {
}

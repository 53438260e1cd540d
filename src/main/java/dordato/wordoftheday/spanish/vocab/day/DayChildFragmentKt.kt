@file:JvmName("DayChildFragmentKt")

package dordato.wordoftheday.spanish.vocab.day

/**
 * Same key string that newInstance writes into the arguments Bundle.
 */
private const val ARG_PARAM1 = "param1"

private const val ARG_PARAM2 = "param2"

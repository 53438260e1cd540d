package dordato.wordoftheday.spanish.vocab.day

/**
 * Argument keys for the fragment's bundle; renaming one breaks reading values saved under the old
 * key.
 */
private const val FROM = "FROM"
private const val ARG_PARAM1 = "param1"

/*
 * Wraps an optional list of WordDetails, which is null rather than empty by default.
 */
package dordato.wordoftheday.spanish.vocab.data

import dordato.wordoftheday.spanish.vocab.database.WordDetails

data class Words(
    var data: List<WordDetails>? = null
)

/*
 * Serializable pair of a part-of-speech label and its meaning text, nested in WordDetails.
 */
package dordato.wordoftheday.spanish.vocab.database

import java.io.Serializable

data class Meaning(
    var partOfSpeech: String , var meaning:String
) : Serializable

/*
 * Serializable dictionary entry that can nest related entries of its own type, with a hash taken
 * over only some of its fields.
 */
package dordato.wordoftheday.spanish.vocab.database

import java.io.Serializable

data class WordDetails(
    var id: Int = 0,
    var word: String,
    var pronunciation: String,
    var meanings: List<Meaning>,
    var source: String,
    var synonyms: List<String>,
    var antonyms: List<String>,
    var relatedWords: List<WordDetails>,
    var usages: List<String>
) : Serializable {

    // Hash only over word, pronunciation, meanings and usages
    override fun hashCode(): Int {
        // Entries that differ only in id, source, synonyms, antonyms or relatedWords share a hash
        // but stay unequal under the generated equals. That still keeps the rule that equal
        // objects hash alike, and the hash never walks into nested relatedWords.
        var result = word?.hashCode() ?: 0
        result = 31 * result + (pronunciation?.hashCode() ?: 0)
        result = 31 * result + (meanings?.hashCode() ?: 0)
        result = 31 * result + (usages?.hashCode() ?: 0)
        return result
    }
}

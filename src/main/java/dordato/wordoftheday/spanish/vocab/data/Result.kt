/*
 * Parcelable record of one answered word: the word, its meaning and a mutable correctness flag.
 */
package dordato.wordoftheday.spanish.vocab.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Result(val word: String, val meaning: String, var isCorrect: Boolean): Parcelable

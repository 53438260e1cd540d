/*
 * Serializable wrapper around an optional list of questions, null by default.
 */
package dordato.wordoftheday.spanish.vocab.database

import java.io.Serializable

data class Quiz(var questions:List<Question>?=null) : Serializable

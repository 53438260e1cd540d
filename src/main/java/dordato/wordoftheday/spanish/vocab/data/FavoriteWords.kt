/*
 * Room entity with one row per favorite word, keyed by wid, with the word's details kept as
 * nullable text.
 */
package dordato.wordoftheday.spanish.vocab.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favorites")
data class FavoriteWords (

    @PrimaryKey val wid:String,
    @ColumnInfo(name = "word_details") val wordDetails: String?

        )

/*
 * Room data access for the favorites table, which lists rows and inserts them, and looks up or
 * deletes a row by wid.
 */
package dordato.wordoftheday.spanish.vocab.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface FavoritesDAO {
    @Query("SELECT * from favorites")
    fun getAll() : List<FavoriteWords>

    /**
     * Room's default abort conflict strategy applies here, so inserting a wid that is already
     * stored fails instead of replacing the row.
     */
    @Insert
    fun insert(vararg favorites: FavoriteWords)

    @Query("SELECT * from favorites WHERE wid=:wid")
    fun getWord(wid : String) : FavoriteWords

    @Query("DELETE from favorites WHERE wid=:wid")
    fun delete(wid: String)

}

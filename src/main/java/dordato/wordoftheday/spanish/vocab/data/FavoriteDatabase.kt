package dordato.wordoftheday.spanish.vocab.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Any change to the FavoriteWords columns needs a new version number here.
 */
@Database(
    entities = [FavoriteWords::class],
    version = 1
)
abstract class FavoriteDatabase : RoomDatabase() {
    abstract fun favoritesDao() : FavoritesDAO
    companion object{
        // For Singleton instantiation
        private var INSTANCE: FavoriteDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): FavoriteDatabase? {
            if (INSTANCE == null) {
                synchronized(FavoriteDatabase::class) {
                    // "favorites" is the database file name; the table inside it has the same
                    // name.
                    INSTANCE = Room.databaseBuilder(context, FavoriteDatabase::class.java, "favorites")
                        .build()
                }
            }
            return INSTANCE
        }

        /**
         * After this, the next getInstance call builds a new database object.
         */
        fun destroyInstance() {
            INSTANCE = null
        }

    }
}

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
        @Volatile
        private var INSTANCE: FavoriteDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): FavoriteDatabase? {
            if (INSTANCE == null) {
                synchronized(FavoriteDatabase::class.java) {
                    // "favorites" is the database file name; the table inside it has the same
                    // name. Checked again here, as another thread may have built it meanwhile.
                    if (INSTANCE == null) {
                        INSTANCE = Room.databaseBuilder(context, FavoriteDatabase::class.java, "favorites")
                            .build()
                    }
                }
            }
            return INSTANCE
        }

        /**
         * Closes the current database; after this, the next getInstance call builds a new one.
         */
        fun destroyInstance() {
            INSTANCE?.close()
            INSTANCE = null
        }

    }
}

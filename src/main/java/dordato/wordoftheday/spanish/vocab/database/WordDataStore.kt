package dordato.wordoftheday.spanish.vocab.database

import android.content.Context
import com.google.gson.Gson
import java.util.Collections
import dordato.wordoftheday.spanish.vocab.data.FavoriteDatabase
import dordato.wordoftheday.spanish.vocab.data.FavoriteWords
import dordato.wordoftheday.spanish.vocab.data.FavoritesDAO

/**
 * Favourite words kept in memory in the order they were added, and written through to the
 * favorites table; the writes run on the calling thread, so call them off the main thread.
 */
class WordDataStore private constructor() {

    /**
     * The map is synchronized because loadFavorites fills it on an IO thread while screens read it
     * on the main thread. LinkedHashMap keeps insertion order, and re-adding a word keeps its
     * first position.
     */
    val favoritesMap: MutableMap<String, WordDetails> = Collections.synchronizedMap(LinkedHashMap())

    private lateinit var favoritesDao: FavoritesDAO

    private val gson = Gson()

    fun loadFavorites(context: Context) {
        // This must run before addFavorite or removeFavorite, which both use favoritesDao.
        favoritesDao = FavoriteDatabase.getInstance(context.applicationContext)!!.favoritesDao()
        for (favorite in favoritesDao.getAll()) {
            favoritesMap[favorite.wid] = gson.fromJson(favorite.wordDetails, WordDetails::class.java)
        }
    }

    fun isFavorite(word: String): Boolean {
        return favoritesMap.containsKey(word)
    }

    fun addFavorite(word: String, details: WordDetails) {
        favoritesMap[word] = details
        // The map changes first, so readers on other threads see the word even before the insert
        // ends.
        favoritesDao.insert(FavoriteWords(word, gson.toJson(details)))
    }

    fun removeFavorite(word: String) {
        favoritesMap.remove(word)
        favoritesDao.delete(word)
    }

    companion object {
        /**
         * One store per process, created when the class loads.
         */
        private val INSTANCE = WordDataStore()

        @JvmStatic
        fun getInstance(): WordDataStore {
            return INSTANCE
        }
    }
}

/*
 * Shows the splash layout while the stored favourites load on the IO dispatcher, then opens
 * MainActivity and finishes itself, so Back from MainActivity does not come back to the splash.
 */
package dordato.wordoftheday.spanish.vocab

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dordato.wordoftheday.spanish.vocab.database.WordDataStore
import dordato.wordoftheday.spanish.vocab.databinding.ActivitySplashScreenBinding

class SplashScreenActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The favourites are read from the database before MainActivity opens, so every screen
        // finds them already in the store.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                WordDataStore.getInstance().loadFavorites(applicationContext)
            }
            // Runs on the main thread again only after loadFavorites returns, because withContext
            // suspends until its block ends. The coroutine belongs to lifecycleScope, so if the
            // splash is destroyed first, MainActivity is not started.
            startActivity(Intent(this@SplashScreenActivity, MainActivity::class.java))
            finish()
        }
    }
}

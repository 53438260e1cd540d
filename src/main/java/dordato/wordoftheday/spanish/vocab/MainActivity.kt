/*
 * Sets up the app's main screen. It inflates the layout through view binding, finds the navigation
 * host fragment and links the bottom bar to that host's controller, so a tap on an item navigates
 * and the selected item follows the current destination.
 */
package dordato.wordoftheday.spanish.vocab

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import dordato.wordoftheday.spanish.vocab.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The cast throws if the view with id nav_host_fragment holds no NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Each menu item id must match a destination id in the navigation graph.
        binding.bottomNavigation.setupWithNavController(navHostFragment.navController)
    }
}

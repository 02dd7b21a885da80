package com.brivilio.coldshowerpro

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.brivilio.coldshowerpro.databinding.ActivityMainBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import social.SocialShare
import app.settings.ShowerPrefs
import app.ui.SoundPlayer
import app.ui.SpeechCoach

/**
 * Hosts the bottom-nav NavHost and creates the services shared by its screens.
 */
class MainActivity : AppCompatActivity() {

    lateinit var binding: ActivityMainBinding

    lateinit var navController: NavController

    lateinit var reminder: SoundPlayer

    /** Speech coach for TTS coaching */
    lateinit var coach: SpeechCoach

    /** The user preferences manager. */
    lateinit var settings: ShowerPrefs

    lateinit var social: SocialShare

    /** @see [androidx.appcompat.app.AppCompatActivity.onCreate] */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize application
        // The start screen, inflated with the layout below, reads it.
        val context = application as ShowerApplication
        context.setUp()

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.hide()

        // Get data from the settings.
        settings = context.settings

        val navView: BottomNavigationView = binding.navView

        // The controller is looked up in the view hierarchy, so this must run after setContentView
        // has attached the layout that holds nav_host_fragment.
        navController = findNavController(R.id.nav_host_fragment)

        // For the top level destinations disable the back button.
        val appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.navigation_shower,
                R.id.navigation_progress,
                R.id.navigation_profile
            )
        )

        // Add the listener to handle any action bar changes.
        setupActionBarWithNavController(navController, appBarConfiguration)

        // Setup the main navigation controller listeners.
        navView.setupWithNavController(navController)

        // Both the reminder and the coach take settings, so they are created only after settings
        // is assigned above.
        reminder = SoundPlayer(this, settings)

        // Initialize speech coach
        coach = SpeechCoach(this, settings)

        social = SocialShare(this)
    }

    /**  Clean up TTS resources when activity is destroyed */
    override fun onDestroy() {
        // Any utterance in progress is stopped, then the engine is released; the next onCreate
        // builds a new SpeechCoach.
        coach.tts.stop()
        coach.tts.shutdown()
        super.onDestroy()
    }
}

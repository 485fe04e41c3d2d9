/*
 * Lets the user switch the app between Chinese and English from two buttons. Each handler first
 * passes a code to AppManager.saveLanguage: 0 for Chinese, 1 for English. It then sets the JVM
 * default locale and this activity's resources configuration to that locale. Finally it relaunches
 * MainActivity in a fresh task.
 */
package com.garlador.acc

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.garlador.acc.manager.AppManager
import com.garlador.igmp6ble.R
import java.util.Locale

class SecondActivity : AppCompatActivity(R.layout.activity_compat) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<Button>(R.id.button_ch).setOnClickListener {
            AppManager.saveLanguage(0)
            val locale= Locale.CHINESE
            Locale.setDefault(locale)
            val config: Configuration = resources.configuration
            config.setLocale(locale)
            resources.updateConfiguration(config,resources.displayMetrics)
            createConfigurationContext(config)
            val intent=Intent(this,MainActivity::class.java)
            // NEW_TASK together with CLEAR_TASK removes every existing activity in the task, so
            // MainActivity starts again and Back cannot return to this screen.
            intent.flags=Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }

        // Follows the same steps as the Chinese handler but with code 1 and Locale.ENGLISH, so a
        // change to one handler usually needs the same change in the other.
        findViewById<Button>(R.id.button_en).setOnClickListener {
            AppManager.saveLanguage(1)
            val locale= Locale.ENGLISH
            Locale.setDefault(locale)
            val config:Configuration = resources.configuration
            config.setLocale(locale)
            resources.updateConfiguration(config,resources.displayMetrics)
            createConfigurationContext(config)
            val intent=Intent(this,MainActivity::class.java)
            intent.flags=Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }
}

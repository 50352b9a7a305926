/*
 * Builds its whole view in code: one TextView with the id R.id.theme_name shows the "theme" extra,
 * which also becomes the title. A missing extra gives null to both.
 */
package com.stampclub.theme

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.stampclub.R

/** Shows the theme it was given under the extra "theme". */
class ThemeScreen : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val theme = intent.getStringExtra("theme")
        title = theme
        setContentView(TextView(this).apply {
            id = R.id.theme_name
            text = theme
        })
    }
}

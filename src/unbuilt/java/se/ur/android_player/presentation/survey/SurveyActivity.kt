/*
 * Adds a survey menu to the web view screen; its close item finishes the activity at once rather
 * than walking back through page history.
 */
package se.ur.android_player.presentation.survey

import air.se.urplay.android_player.R
import android.view.Menu
import android.view.MenuItem
import se.ur.android_player.widget.webview.WebViewActivity

class SurveyActivity : WebViewActivity() {

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_survey, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.web_view_action_close) {
            finish()
            return true
        }

        // Up and other items still go to the parent.
        return super.onOptionsItemSelected(item)
    }

}

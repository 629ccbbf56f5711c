/*
 * Binds one LogItem to the fragment's shared log views. It shows the action button and the
 * container, attaches an OpenLogListener for the item, then reads the file at the item's path on
 * an IO coroutine and loads the text into the WebView as HTML on the main thread. Every call
 * writes to the same views, so the WebView shows whichever load reaches the main thread last.
 */
package com.telriro.premiumhelper.ui.settings.secret.fragments

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import listeners.OpenLogListener
import models.LogItem

class ModelBinder(private val fragment: LogsFragment) {

    fun bind(model: LogItem) {
        // Show the log views
        fragment.binding.logActionButton.visibility = View.VISIBLE
        fragment.binding.logContainer.visibility = View.VISIBLE
        fragment.binding.logActionButton.setOnClickListener(OpenLogListener(fragment, model))

        // Read the file's text in a coroutine
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            // Read the file's text
            // A null context means the fragment is detached; an empty page is loaded then.
            val text = if (fragment.context == null) {
                ""
            } else {
                // readLine strips line terminators, so the lines are joined with no separator
                // between them.
                val file = File(model.path)
                val stringBuilder = StringBuilder()
                var line: String?
                try {
                    val bufferedReader = BufferedReader(FileReader(file))
                    while (bufferedReader.readLine().also { line = it } != null) {
                        stringBuilder.append(line)
                    }
                    bufferedReader.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                stringBuilder.toString()
            }

            withContext(Dispatchers.Main) {

                // The text is loaded as text/html in UTF-8, with no base URL and no history URL.
                fragment.binding.webView.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null)
            }

        }
    }
}

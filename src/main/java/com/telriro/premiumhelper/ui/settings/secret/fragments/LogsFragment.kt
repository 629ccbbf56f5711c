/*
 * Inflates the logs layout and builds a LogsBinding by looking up each required child view in a
 * fixed order, and fails with the resource name of the first view that is missing. Once the view
 * exists, it reads the log items on an IO coroutine and wraps them in a LogsAdapter whose
 * ModelBinder points back at this fragment. It then wires up the RecyclerView and the share button
 * on the main thread. The binding must be set by onCreateView before onViewCreated or ModelBinder
 * reads it.
 */
package com.telriro.premiumhelper.ui.settings.secret.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.LogsBinding
import app.listeners.ShareClickListener
import com.telriro.premiumhelper.ui.settings.secret.PhLogsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import adapters.LogsAdapter
import utils.ViewUtils

class LogsFragment : Fragment() {

    /**
     * This is set only in onCreateView; reading it earlier throws.
     */
    lateinit var binding: LogsBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558479, container, false)
        // Bind the views; a missing view is reported by its id
        var missingId = 2131362251
        // missingId is updated before each lookup, so when a lookup returns null the error names
        // exactly that view.
        val shareButton = ViewUtils.findChildViewById(2131362251, view) as ImageView?
        if (shareButton != null) {
            missingId = 2131362258
            val logActionButton = ViewUtils.findChildViewById(2131362258, view) as ImageView?
            if (logActionButton != null) {
                missingId = 2131362304
                val logContainer = ViewUtils.findChildViewById(2131362304, view) as ConstraintLayout?
                if (logContainer != null) {
                    missingId = 2131362305
                    val webView = ViewUtils.findChildViewById(2131362305, view) as WebView?
                    if (webView != null) {
                        missingId = 2131362528
                        val recyclerView = ViewUtils.findChildViewById(2131362528, view) as RecyclerView?
                        if (recyclerView != null) {
                            missingId = 2131362666
                            // This last view is only checked for presence and is not stored in the
                            // binding.
                            if (ViewUtils.findChildViewById(2131362666, view) as ConstraintLayout? != null) {
                                // The inflated root itself must be a ConstraintLayout, since it
                                // becomes the binding's root.
                                val root = view as ConstraintLayout
                                binding = LogsBinding(root, shareButton, logActionButton, logContainer, webView, recyclerView)
                                return root
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after a failed lookup; getResourceName turns the id into its full
        // resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = this.context
        // A detached fragment has no context, so no list is built.
        if (context != null) {
            // Build the RecyclerView adapter
            lifecycleScope.launch(Dispatchers.IO) {
                // The log items are read on the IO dispatcher, and the adapter is built there too.
                val logItems = PhLogsHelper.getLogItems(context)
                val logsAdapter = LogsAdapter(logItems, ModelBinder(this@LogsFragment))
                // All view changes switch back to the main thread.
                withContext(Dispatchers.Main) {
                    binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
                    binding.recyclerView.adapter = logsAdapter
                    binding.shareButton.setOnClickListener(ShareClickListener(this@LogsFragment, 6))
                }
            }
        }
    }
}

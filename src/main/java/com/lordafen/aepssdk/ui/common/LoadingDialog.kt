package com.lordafen.aepssdk.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.lordafen.aepssdk.R

/**
 * A non-cancelable dialog that displays a loading message.
 *
 * The dialog must be explicitly dismissed when the operation completes.
 */
class LoadingDialog : DialogFragment() {
    /**
     * Assigned in onCreateView. Reading it before the view exists throws.
     */
    lateinit var root: View

    companion object {
        /**
         * Creates a new instance of LoadingDialog with the specified message.
         *
         * @param message A descriptive message to display to the user during loading
         * @return A non-null LoadingDialog instance ready to be shown
         */
        fun newInstance(message: String): LoadingDialog {
            val args = Bundle()
            // This key must match the one read in onCreateView, or the text shows empty.
            args.putString("message", message)
            val fragment = LoadingDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Creates and initializes the view hierarchy for the loading dialog.
     *
     * This method inflates the dialog layout, sets the provided message text,
     * and configures the dialog to be non-cancelable.
     *
     * @param inflater The LayoutInflater passed by the framework
     * @param container The parent view that the fragment's UI should be attached to
     * @param savedInstanceState The previously saved state of the fragment
     * @return The root view of the fragment's layout
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        root = layoutInflater.inflate(R.layout.dialog_loading, container, false)
        val messageTextView = root.findViewById<TextView>(R.id.loadingTextView)
        // Back presses and outside taps are ignored, so only an explicit dismiss closes the
        // dialog.
        isCancelable = false
        // requireArguments throws unless the dialog was built through newInstance.
        val message = requireArguments().getString("message")
        messageTextView.text = message
        return root
    }
}

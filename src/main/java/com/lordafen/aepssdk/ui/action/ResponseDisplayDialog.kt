/*
 * Shows a non-cancelable result message with an OK button and, optionally, a row of print and PDF
 * buttons that each open a link. newInstance packs every display option into the fragment
 * arguments, and onCreateView reads them back to fill the views. The OK click reports to the
 * listener given through setListener and then dismisses the dialog. setListener has to be called
 * before the user taps OK, because the listener is a lateinit property that is read only in that
 * click handler.
 */
package com.lordafen.aepssdk.ui.action

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.lordafen.aepssdk.R
import com.lordafen.aepssdk.util.AppUtil
import com.lordafen.aepssdk.util.Constants

class ResponseDisplayDialog : DialogFragment() {

    private lateinit var messageTextView: TextView
    private lateinit var okButton: Button
    private lateinit var root: View
    private lateinit var onDialogOkButtonListener: OnDialogOkButtonListener
    private lateinit var buttonPrint: Button
    private lateinit var buttonPdf: Button
    private var okButtonText: String? = null
    private lateinit var layoutActionButton: LinearLayout

    companion object {
        /**
         * The defaults give a plain message dialog. For example, newInstance("Done") stores
         * hasActions false, empty action strings and "OK", so the action row is hidden and the
         * button reads OK.
         */
        fun newInstance(
            message: String,
            hasActions: Boolean = false,
            printAction: String = "",
            pdfAction: String = "",
            okButtonText: String = "OK"
        ): ResponseDisplayDialog {
            val bundle = Bundle()
            bundle.putString(Constants.INTENTS.MESSAGE, message)
            bundle.putBoolean(Constants.INTENTS.HAS_ACTIONS, hasActions)
            bundle.putString(Constants.INTENTS.PRINT_ACTION, printAction)
            bundle.putString(Constants.INTENTS.PDF_ACTION, pdfAction)
            bundle.putString(Constants.INTENTS.OK_BUTTON_TEXT, okButtonText)
            val dialog = ResponseDisplayDialog()
            // The options travel in the arguments bundle rather than in constructor parameters,
            // and onCreateView reads them from there through requireArguments.
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Sets the listener that is notified when the OK button is clicked.
     *
     * @param onDialogOkButtonListener The listener that will receive callbacks when the OK button
     *                                is clicked within this dialog
     */
    fun setListener(onDialogOkButtonListener: OnDialogOkButtonListener) {
        this.onDialogOkButtonListener = onDialogOkButtonListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        root = layoutInflater.inflate(R.layout.aeps_dialog_response_display, container, false)
        messageTextView = root.findViewById(R.id.messageTextView)
        okButton = root.findViewById(R.id.okButton)
        buttonPrint = root.findViewById(R.id.buttonPrint)
        buttonPdf = root.findViewById(R.id.buttonPdf)
        layoutActionButton = root.findViewById(R.id.layoutActionButton)
        // With cancelation off, back presses and outside touches do not close the dialog, so the
        // OK button is the only way out.
        isCancelable = false
        val message = requireArguments().getString(Constants.INTENTS.MESSAGE)
        messageTextView.text = message
        val hasActions = requireArguments().getBoolean(Constants.INTENTS.HAS_ACTIONS, false)
        val printAction = requireArguments().getString(Constants.INTENTS.PRINT_ACTION)
        val pdfAction = requireArguments().getString(Constants.INTENTS.PDF_ACTION)
        val okButtonText = requireArguments().getString(Constants.INTENTS.OK_BUTTON_TEXT)

        okButton.text = okButtonText

        // The print and PDF click listeners are attached only when hasActions is true. Otherwise
        // the whole action row is set to GONE, which removes it from the layout instead of leaving
        // an empty gap.
        if (hasActions) {
            layoutActionButton.visibility = View.VISIBLE
            buttonPrint.setOnClickListener {
                AppUtil.openInBrowser(requireContext(), printAction.toString())
            }
            buttonPdf.setOnClickListener {
                AppUtil.openInBrowser(requireContext(), pdfAction.toString())
            }
        } else {
            layoutActionButton.visibility = View.GONE
        }
        okButton.setOnClickListener {
            // The listener is notified before dismiss is requested, so its callback runs while the
            // dialog is still showing.
            onDialogOkButtonListener.onOkButtonClicked()
            dismiss()
        }
        return root
    }

    interface OnDialogOkButtonListener {
        fun onOkButtonClicked()
    }
}

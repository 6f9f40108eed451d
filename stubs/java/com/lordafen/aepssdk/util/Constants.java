// Stand-in for the AEPS SDK's constants (no registry serves the SDK): the argument keys its dialogs
// read and write.
package com.lordafen.aepssdk.util;

public final class Constants {
    private Constants() {
    }

    public static final class INTENTS {
        public static final String MESSAGE = "message";
        public static final String HAS_ACTIONS = "has_actions";
        public static final String PRINT_ACTION = "print_action";
        public static final String PDF_ACTION = "pdf_action";
        public static final String OK_BUTTON_TEXT = "ok_button_text";

        private INTENTS() {
        }
    }
}

/*
 * Plain-text document for text components that takes an insertion only when every character
 * appears in allowedChars and the total length stays within limit. An insertion that fails either
 * check is dropped whole, with no error.
 */
package main;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

class JTextFieldLimit extends PlainDocument {
    private final int limit;
    private final String allowedChars;

    JTextFieldLimit(int limit, String allowedChars) {
        this.limit = limit;
        this.allowedChars = allowedChars;
    }

    @Override
    public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {
        if (text == null) {
            return;
        }
        boolean allowed = true;
        for (int i = 0; i < text.length(); i++) {
            // allowedChars must be non-null for non-empty text.
            if (!this.allowedChars.contains("" + text.charAt(i))) {
                allowed = false;
            }
        }
        // Example: with limit 3 and a current length of 2, inserting "45" gives 4 > 3, so nothing
        // is inserted; the text is not cut down to fit.
        if ((getLength() + text.length() <= limit) && allowed) {
            super.insertString(offset, text, attributes);
        }
    }
}

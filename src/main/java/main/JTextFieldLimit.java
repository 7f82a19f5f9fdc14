package main;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Accepts an insert whole or not at all, so a paste is never partly kept.
 */
class JTextFieldLimit extends PlainDocument {
    private final int limit;
    private final String regexp;

    JTextFieldLimit(int limit, String allowedChars) {
        this.limit = limit;
        this.regexp = allowedChars;
    }

    @Override
    public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {
        // A null insert is ignored.
        if (text == null) {
            return;
        }
        boolean test = true;
        for (int i = 0; i < text.length(); i++) {
            // allowedChars is a plain set of characters, not a regular expression. It must be
            // non-null for non-empty text.
            if (!this.regexp.contains("" + text.charAt(i))) {
                test = false;
            }
        }
        int len = getLength() + text.length();
        if (len >= 32) {
            len -= 32;
        }
        // limit is inclusive. With limit 4 and three characters present, one more is accepted and
        // two are refused.
        if ((getLength() + text.length() <= limit) && test) {
            super.insertString(offset, text, attributes);
        }
    }
}

/*
 * Gives each item a text button that runs onToolClick once a toolbar with an editor is set; static
 * helpers style the selection or its lines, insert at the cursor, or open a content picker.
 */
package com.chinalwb.are.styles.toolitems;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.text.Editable;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.toolbar.IARE_Toolbar;

/**
 * Stand-in base of ARE's tool items: a labelled button that acts on the toolbar's editor when clicked.
 */
public abstract class ARE_ToolItem_Abstract implements IARE_ToolItem {
    private final String label;
    protected IARE_Toolbar toolbar;

    protected ARE_ToolItem_Abstract(String label) {
        this.label = label;
    }

    @Override
    public void setToolbar(IARE_Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public View getView(Context context) {
        TextView button = new TextView(context);
        button.setText(label);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad / 2, pad, pad / 2);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AREditText editText = getEditText();
                if (editText != null) {
                    onToolClick(editText);
                }
            }
        });
        return button;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    protected abstract void onToolClick(AREditText editText);

    protected AREditText getEditText() {
        return toolbar == null ? null : toolbar.getEditText();
    }

    /** Styles the selected text; nothing happens without a selection. */
    protected static void applyToSelection(AREditText editText, Object span) {
        int start = Math.min(editText.getSelectionStart(), editText.getSelectionEnd());
        int end = Math.max(editText.getSelectionStart(), editText.getSelectionEnd());
        if (start >= 0 && start < end) {
            editText.getEditableText().setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    /** Styles the whole paragraph(s) the selection touches. */
    protected static void applyToParagraph(AREditText editText, Object span) {
        Editable text = editText.getEditableText();
        int start = Math.max(0, Math.min(editText.getSelectionStart(), editText.getSelectionEnd()));
        int end = Math.max(start, Math.max(editText.getSelectionStart(), editText.getSelectionEnd()));
        // Widens the range to whole lines: in "ab\ncd" with the cursor at 4, start goes back to 3
        // and end runs to 5, and a following newline is included.
        while (start > 0 && text.charAt(start - 1) != '\n') {
            start--;
        }
        while (end < text.length() && text.charAt(end) != '\n') {
            end++;
        }
        if (end < text.length()) {
            end++;
        }
        if (start < end) {
            text.setSpan(span, start, end, Spanned.SPAN_PARAGRAPH);
        }
    }

    /** Inserts text at the cursor, replacing any selection. */
    protected static void insertAtCursor(AREditText editText, CharSequence insert) {
        int start = Math.max(0, Math.min(editText.getSelectionStart(), editText.getSelectionEnd()));
        int end = Math.max(start, Math.max(editText.getSelectionStart(), editText.getSelectionEnd()));
        editText.getEditableText().replace(start, end, insert);
    }

    /** Starts a content picker from the Activity hosting the editor. */
    protected static void pick(AREditText editText, String mimeType, int requestCode) {
        Context context = editText.getContext();
        // A view's context may wrap the Activity, so wrapper layers are peeled off first; if no
        // Activity is found, no picker is started.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException ignored) {
            // no picker on this device
        }
    }
}

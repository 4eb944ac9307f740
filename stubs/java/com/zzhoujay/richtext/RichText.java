package com.zzhoujay.richtext;

import android.text.Html;
import android.widget.TextView;

/** Stand-in for zzhoujay RichText: renders HTML text into a TextView with android.text.Html. */
public class RichText {
    private final String source;

    private RichText(String source) {
        this.source = source;
    }

    public static RichText from(String source) {
        return new RichText(source);
    }

    public void into(TextView textView) {
        textView.setText(Html.fromHtml(source == null ? "" : source, Html.FROM_HTML_MODE_LEGACY));
    }
}

package com.norvero.core.utils;

import android.text.TextPaint;
import android.text.style.URLSpan;

public class Utils$URLSpanNoUnderline extends URLSpan {
    public Utils$URLSpanNoUnderline(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Set after super so the link colour is kept and only the underline is dropped.
        ds.setUnderlineText(false);
    }
}

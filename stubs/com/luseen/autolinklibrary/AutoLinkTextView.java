// Stand-in for AutoLinkTextView (com.luseen.autolinklibrary, not served by a registry): a TextView that finds the links of the
// modes it is given (hashtags written "#topic#", @mentions, URLs, phone numbers, e-mail addresses and a custom
// regex) in the text set through setAutoLinkText, colours them and reports taps on them to its listener.
// setCanCopy lets a long press copy the text.
package com.luseen.autolinklibrary;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class AutoLinkTextView extends TextView {

    /**
     * Only a hashtag closed by a second '#' is found here, and it may hold spaces and any
     * characters but '#' and line breaks. The library instead matches '#' followed by letters,
     * digits and underscores, with no closing mark.
     */
    static final Pattern HASHTAG = Pattern.compile("#[^#\\r\\n]+#");
    /**
     * Here a mention runs on until whitespace, '@', a colon or a comma, ASCII or full-width. The
     * library stops a mention at the first character that is not a letter, digit or underscore,
     * and wants whitespace, a '.' or the start of the text before the '@'.
     */
    static final Pattern MENTION = Pattern.compile("@[^\\s@:：,，]+");

    private final List<AutoLinkMode> modes = new ArrayList<>();
    private String customRegex;
    private AutoLinkOnClickListener autoLinkOnClickListener;
    private int hashtagModeColor = Color.RED;
    private int mentionModeColor = Color.RED;
    private int urlModeColor = Color.BLUE;
    private int phoneModeColor = Color.BLUE;
    private int emailModeColor = Color.BLUE;
    private int customModeColor = Color.RED;
    private boolean linkClicked;

    public AutoLinkTextView(Context context) {
        super(context);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addAutoLinkMode(AutoLinkMode... autoLinkModes) {
        modes.addAll(Arrays.asList(autoLinkModes));
    }

    /** The pattern of MODE_CUSTOM; null finds nothing. */
    public void setCustomRegex(String regex) {
        customRegex = regex;
    }

    public void setAutoLinkOnClickListener(AutoLinkOnClickListener listener) {
        autoLinkOnClickListener = listener;
    }

    public void setHashtagModeColor(int color) {
        hashtagModeColor = color;
    }

    public void setMentionModeColor(int color) {
        mentionModeColor = color;
    }

    public void setUrlModeColor(int color) {
        urlModeColor = color;
    }

    public void setPhoneModeColor(int color) {
        phoneModeColor = color;
    }

    public void setEmailModeColor(int color) {
        emailModeColor = color;
    }

    public void setCustomModeColor(int color) {
        customModeColor = color;
    }

    /** Lets a long press copy the whole text to the clipboard. */
    public void setCanCopy(boolean canCopy) {
        if (!canCopy) {
            setOnLongClickListener(null);
            setLongClickable(false);
            return;
        }
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard == null) {
                    return false;
                }
                clipboard.setPrimaryClip(ClipData.newPlainText(null, getText().toString()));
                return true;
            }
        });
    }

    public void setAutoLinkText(String text) {
        if (text == null) {
            text = "";
        }
        SpannableString spannable = new SpannableString(text);
        for (AutoLinkMode mode : modes) {
            Pattern pattern = patternOf(mode);
            if (pattern == null) {
                continue;
            }
            Matcher m = pattern.matcher(text);
            while (m.find()) {
                if (m.end() > m.start() && !overlaps(spannable, m.start(), m.end())) {
                    spannable.setSpan(new LinkSpan(mode, m.group(), colorOf(mode)), m.start(), m.end(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        setText(spannable);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static boolean overlaps(SpannableString s, int start, int end) {
        return s.getSpans(start, end, LinkSpan.class).length > 0;
    }

    private Pattern patternOf(AutoLinkMode mode) {
        switch (mode) {
            case MODE_HASHTAG:
                return HASHTAG;
            case MODE_MENTION:
                return MENTION;
            case MODE_URL:
                return Patterns.WEB_URL;
            case MODE_PHONE:
                return Patterns.PHONE;
            case MODE_EMAIL:
                return Patterns.EMAIL_ADDRESS;
            default:
                if (customRegex == null || customRegex.isEmpty()) {
                    return null;
                }
                try {
                    return Pattern.compile(customRegex);
                } catch (PatternSyntaxException e) {
                    // a name with regex characters in it is meant as it is written
                    return Pattern.compile(Pattern.quote(customRegex));
                }
        }
    }

    private int colorOf(AutoLinkMode mode) {
        switch (mode) {
            case MODE_HASHTAG:
                return hashtagModeColor;
            case MODE_MENTION:
                return mentionModeColor;
            case MODE_URL:
                return urlModeColor;
            case MODE_PHONE:
                return phoneModeColor;
            case MODE_EMAIL:
                return emailModeColor;
            default:
                return customModeColor;
        }
    }

    /** A tap on a link is not also a tap on the whole view. */
    @Override
    public boolean performClick() {
        if (linkClicked) {
            linkClicked = false;
            return true;
        }
        return super.performClick();
    }

    private class LinkSpan extends ClickableSpan {
        private final AutoLinkMode mode;
        private final String matchedText;
        private final int color;

        LinkSpan(AutoLinkMode mode, String matchedText, int color) {
            this.mode = mode;
            this.matchedText = matchedText;
            this.color = color;
        }

        @Override
        public void onClick(View widget) {
            linkClicked = true;
            if (autoLinkOnClickListener != null) {
                autoLinkOnClickListener.onAutoLinkTextClick(mode, matchedText);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(color);
            ds.setUnderlineText(false);
        }
    }
}

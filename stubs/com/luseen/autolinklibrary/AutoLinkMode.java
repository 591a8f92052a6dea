// Stand-in for AutoLinkTextView (com.luseen.autolinklibrary, not served by a registry): the kinds of link the text view finds.
package com.luseen.autolinklibrary;

public enum AutoLinkMode {
    MODE_HASHTAG,
    MODE_MENTION,
    MODE_URL,
    MODE_PHONE,
    MODE_EMAIL,
    MODE_CUSTOM
}

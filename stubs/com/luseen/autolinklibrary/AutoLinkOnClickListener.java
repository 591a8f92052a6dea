// Stand-in for AutoLinkTextView (com.luseen.autolinklibrary, not served by a registry): told of a tap on a found link.
package com.luseen.autolinklibrary;

public interface AutoLinkOnClickListener {
    void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText);
}

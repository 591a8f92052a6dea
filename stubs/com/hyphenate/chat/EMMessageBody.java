// Stand-in for the chat SDK's (Hyphenate, served by no registry) message body base class.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}

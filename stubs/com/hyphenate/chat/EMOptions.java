// Stand-in for the chat SDK's (Hyphenate, served by no registry) start options; the in-process chat client takes
// none of them.
package com.hyphenate.chat;

public class EMOptions {
}

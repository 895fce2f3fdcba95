// Stand-in for the Hyphenate chat SDK (a cloud chat service that can't be had here): conversations are
// kept in memory on this device, one set per signed-in chat user.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}

package io.rong.imlib.model;

import java.util.Locale;

/** Stand-in for RongCloud's Conversation: only the conversation types. */
public class Conversation {
    public enum ConversationType {
        PRIVATE, GROUP, DISCUSSION, SYSTEM, CHATROOM, CUSTOMER_SERVICE;

        /** The lower-case name used in conversation URIs, e.g. "private". */
        public String getName() {
            return name().toLowerCase(Locale.US);
        }
    }
}

package me.mirator.framework.handler;

public class ChatHandler {

    /**
     * Seconds between two lines of one player; 0 leaves chat unslowed.
     */
    public static final int DEFAULT_CHAT_DELAY = 0;

    private static boolean chatMuted = false;
    private static int chatDelay = DEFAULT_CHAT_DELAY;

    public static boolean isMuted() {
        return chatMuted;
    }

    /**
     * True mutes the chat and false lets it talk again.
     */
    public static void setChatMuted(boolean muted) {
        chatMuted = muted;
    }

    public static int getChatDelay() {
        return chatDelay;
    }

    public static void setChatDelay(int seconds) {
        chatDelay = seconds;
    }
}

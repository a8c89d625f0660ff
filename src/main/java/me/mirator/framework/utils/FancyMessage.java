package me.mirator.framework.utils;

/**
 * A chat line built in parts; only its first text is set here.
 */
public class FancyMessage {

    private final String text;

    public FancyMessage(String text) {
        this.text = text;
    }
}

package com.mirivan.azazel.tab;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab list's four columns, each filled top to bottom in the order its lines are given.
 */
public class TabTemplate {

    private final List<String> left = new ArrayList<>();
    private final List<String> middle = new ArrayList<>();
    private final List<String> right = new ArrayList<>();
    private final List<String> farRight = new ArrayList<>();

    public void left(String text) {
        left.add(text);
    }

    public void middle(String text) {
        middle.add(text);
    }

    public void right(String text) {
        right.add(text);
    }

    public void farRight(String text) {
        farRight.add(text);
    }

    /**
     * Every slot in order: the left column top to bottom, then middle, right and farRight.
     */
    public List<String> getSlots() {
        List<String> slots = new ArrayList<>(left);
        slots.addAll(middle);
        slots.addAll(right);
        slots.addAll(farRight);
        return slots;
    }
}

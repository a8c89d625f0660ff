package com.mirivan.azazel.tab;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The tab list's four columns, each filled top to bottom in the order its lines are given.
 */
public class TabTemplate {

    private static final int ROWS = 20;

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
     * Every slot in the order the client lays them out: row by row, left, middle, right and
     * farRight, twenty rows; a column given fewer lines has empty slots below them.
     */
    public List<String> getSlots() {
        List<String> slots = new ArrayList<>();
        for (int row = 0; row < ROWS; row++) {
            for (List<String> column : Arrays.asList(left, middle, right, farRight)) {
                slots.add(row < column.size() ? column.get(row) : "");
            }
        }
        return slots;
    }
}

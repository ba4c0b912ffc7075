/*
 * A plain ChipItem holding one string, with value equality so lists of chips can be compared or
 * searched by text.
 */
package com.belderen.teacher.view.chip;

/**
 * A chip that shows a plain string; two chips with the same text are equal.
 */
public class StringChipItem implements ChipItem {
    private final String text;

    public StringChipItem(String text) {
        this.text = text;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StringChipItem)) {
            return false;
        }
        String other = ((StringChipItem) o).text;
        // Null-safe: two chips with null text are equal, and hashCode gives 0 for null to match.
        return text == null ? other == null : text.equals(other);
    }

    @Override
    public int hashCode() {
        return text == null ? 0 : text.hashCode();
    }
}

/*
 * Supplies the text that ChipView puts on one label.
 */
package com.belderen.teacher.view.chip;

/**
 * One chip of a ChipView: the text it shows.
 */
public interface ChipItem {

    String getText();
}

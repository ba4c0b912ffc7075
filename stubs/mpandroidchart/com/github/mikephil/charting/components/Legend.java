// Stand-in for MPAndroidChart 2.x (components.Legend): kept as a switch only; this stand-in draws no legend.
package com.github.mikephil.charting.components;

/**
 * Empty in this stub, unlike MPAndroidChart's Legend, which carries position, form and label
 * settings.
 */
public class Legend extends ComponentBase {
}

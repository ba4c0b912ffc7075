// Stand-in for AllAngleExpandableButton 1.2 (fangxu) (ButtonEventListener).
package com.fangxu.allangleexpandablebutton;

public interface ButtonEventListener {
    /** index 0 is the main button, 1.. the items in the order given. */
    void onButtonClicked(int index);

    void onExpand();

    void onCollapse();
}

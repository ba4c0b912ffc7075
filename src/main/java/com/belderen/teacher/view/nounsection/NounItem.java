/*
 * Holds one noun shown on the scale: an id, a display name, an integer score and the pixel
 * x-coordinate of its ring's centre. The view rewrites the score during correction and dragging,
 * writes position while drawing and reads it for hit testing.
 */
package com.belderen.teacher.view.nounsection;

/**
 * 名词表项
 */
public class NounItem {
    //名词ID
    private short id;
    //名词圆点的x坐标
    private int position;
    //名词分数
    private int value;
    //名词
    private String name;

    public NounItem() {
    }

    public short getId() {
        return id;
    }

    public void setId(short id) {
        this.id = id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Leaves position at 0 until the view first draws the item.
     */
    public NounItem(short id, int value, String name) {
        this.id = id;
        this.value = value;
        this.name = name;
    }
}

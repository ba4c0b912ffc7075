// Stand-in for the vendor-repackaged WebRTC classes (com.baijiayun): the media engine is not rebuilt; a width and height.
package com.baijiayun;

public class Size {
    public int width;
    public int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

/*
 * Callback that receives the string value attached to a clicked tagged span.
 */
package com.belderen.teacher.utils.linkify;

public interface OnTagClickListener {

    void onTagClick(String tag);

}

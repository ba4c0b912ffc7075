// Stand-in for AllAngleExpandableButton 1.2 (fangxu) (ButtonData): an icon or text button of the expandable menu.
package com.fangxu.allangleexpandablebutton;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

public class ButtonData {
    private final boolean mIconButton;
    private String mText;
    private int mIconResId;
    private float mIconPaddingDp;
    private int mBackgroundColor = Color.WHITE;

    private ButtonData(boolean iconButton) {
        mIconButton = iconButton;
    }

    public static ButtonData buildIconButton(Context context, int iconResId, float iconPaddingDp) {
        ButtonData data = new ButtonData(true);
        data.mIconResId = iconResId;
        data.mIconPaddingDp = iconPaddingDp;
        return data;
    }

    public static ButtonData buildTextButton(String text) {
        ButtonData data = new ButtonData(false);
        data.mText = text;
        return data;
    }

    public void setBackgroundColorId(Context context, int backgroundColorId) {
        mBackgroundColor = ContextCompat.getColor(context, backgroundColorId);
    }

    public void setBackgroundColor(int color) {
        mBackgroundColor = color;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public boolean isIconButton() {
        return mIconButton;
    }

    public String getText() {
        return mText;
    }

    public int getIconResId() {
        return mIconResId;
    }

    public float getIconPaddingDp() {
        return mIconPaddingDp;
    }
}

// Stand-in for AllAngleExpandableButton 1.2 (fangxu) (AllAngleExpandableButton): a round main button (data 0) that opens
// and closes a column of the other buttons; tapping an item reports its index and closes the menu.
package com.fangxu.allangleexpandablebutton;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Items open as a plain vertical column above the main button and are shown or hidden at once with
 * no animation, unlike the library, which fans them out along an arc at a chosen angle and
 * animates the expansion.
 */
public class AllAngleExpandableButton extends LinearLayout {

    private final List<View> mButtons = new ArrayList<>();
    private ButtonEventListener mListener;
    private boolean mExpanded;

    public AllAngleExpandableButton(Context context) {
        this(context, null);
    }

    public AllAngleExpandableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.END | Gravity.BOTTOM);
    }

    public void setButtonEventListener(ButtonEventListener listener) {
        mListener = listener;
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setButtonDatas(List<ButtonData> buttonDatas) {
        removeAllViews();
        mButtons.clear();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < buttonDatas.size(); i++) {
            ButtonData data = buttonDatas.get(i);
            View button;
            GradientDrawable background = new GradientDrawable();
            background.setColor(data.getBackgroundColor());
            if (data.isIconButton()) {
                ImageView image = new ImageView(getContext());
                image.setImageResource(data.getIconResId());
                int pad = (int) (data.getIconPaddingDp() * density);
                image.setPadding(pad, pad, pad, pad);
                background.setShape(GradientDrawable.OVAL);
                button = image;
            } else {
                TextView text = new TextView(getContext());
                text.setText(data.getText());
                text.setTextColor(Color.WHITE);
                text.setGravity(Gravity.CENTER);
                int pad = (int) (10 * density);
                text.setPadding(pad * 2, pad, pad * 2, pad);
                background.setCornerRadius(20 * density);
                button = text;
            }
            button.setBackground(background);
            final int index = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onButtonTapped(index);
                }
            });
            mButtons.add(button);
            if (i > 0) {
                button.setVisibility(GONE);
            }
        }
        // items above, main button at the bottom
        for (int i = mButtons.size() - 1; i >= 1; i--) {
            addView(mButtons.get(i), itemParams(density));
        }
        if (!mButtons.isEmpty()) {
            addView(mButtons.get(0), new LayoutParams((int) (48 * density), (int) (48 * density)));
        }
        mExpanded = false;
    }

    private LayoutParams itemParams(float density) {
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.bottomMargin = (int) (8 * density);
        return lp;
    }

    private void onButtonTapped(int index) {
        if (index == 0) {
            setExpanded(!mExpanded);
            return;
        }
        if (mListener != null) {
            mListener.onButtonClicked(index);
        }
        setExpanded(false);
    }

    private void setExpanded(boolean expanded) {
        mExpanded = expanded;
        for (int i = 1; i < mButtons.size(); i++) {
            mButtons.get(i).setVisibility(expanded ? VISIBLE : GONE);
        }
        if (mListener != null) {
            if (expanded) {
                mListener.onExpand();
            } else {
                mListener.onCollapse();
            }
        }
    }
}

// Stand-in for the vendored BubbleSeekBar widget, which no registry serves: see the class comment.
package com.belderen.teacher.view.bubbleseekbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

/**
 * Stand-in for the vendored BubbleSeekBar widget (not served): a seek bar over a float range
 * [min, max] split into sections, with a text per section mark, that reports the chosen value.
 * Built on the platform SeekBar; the bubble over the thumb is not drawn.
 */
public class BubbleSeekBar extends SeekBar {

    /** Steps of the underlying int seek bar per unit of the range. */
    private static final int STEPS = 1000;

    /**
     * Defaults give a 0 to 100 range with 10 sections; ConfigBuilder writes these fields directly,
     * and the bar itself is only updated by build().
     */
    private float min;
    private float max = 100;
    private float progress;
    private boolean floatType;
    private int sectionCount = 10;
    /**
     * Filled by apply() and handed out as the same object by getSectionTexts() and
     * setCustomSectionTextArray(), so edits made through either show up in the one map.
     */
    private final SparseArray<String> sectionTexts = new SparseArray<>();
    private OnProgressChangedListener listener;

    public BubbleSeekBar(Context context) {
        super(context);
        init();
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // A single platform listener converts the int step to the range value and forwards it; any
        // later setOnSeekBarChangeListener call would replace it and stop all callbacks to
        // listener.
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                progress = toValue(value);
                if (listener != null) {
                    // The int is the value rounded; the float is rounded too unless floatType is
                    // set.
                    listener.onProgressChanged(BubbleSeekBar.this, Math.round(progress), getProgressFloat(), fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    // On release getProgressOnActionUp comes first, then getProgressOnFinally with
                    // fromUser true.
                    listener.getProgressOnActionUp(BubbleSeekBar.this, Math.round(progress), getProgressFloat());
                    listener.getProgressOnFinally(BubbleSeekBar.this, Math.round(progress), getProgressFloat(), true);
                }
            }
        });
    }

    private float toValue(int steps) {
        // Converts a step of 0 to 1000 back to the range: with min 0 and max 10, step 250 gives 0
        // + 10 * 250 / 1000 = 2.5.
        return min + (max - min) * steps / STEPS;
    }

    private void apply() {
        // Clamps the stored value into [min, max] and converts it to a step: min 0, max 10 and
        // progress 2.5 set step 250, and when max is not above min the step is 0. A changed step
        // reaches the listener from init(), which resets progress from it with fromUser false.
        float clamped = Math.max(min, Math.min(max, progress));
        setMax(STEPS);
        super.setProgress(max > min ? Math.round((clamped - min) / (max - min) * STEPS) : 0);
        sectionTexts.clear();
        // Writes sectionCount + 1 texts, key 0 for min up to key sectionCount for max: min 0, max
        // 10 and 4 sections give 0, 2.5, 5, 7.5, 10, shown as 0, 3, 5, 8, 10 without floatType.
        // Texts customised earlier are overwritten.
        for (int i = 0; i <= sectionCount; i++) {
            float value = min + (max - min) * i / sectionCount;
            sectionTexts.put(i, floatType ? String.valueOf(value) : String.valueOf(Math.round(value)));
        }
    }

    public ConfigBuilder getConfigBuilder() {
        return new ConfigBuilder();
    }

    public float getProgressFloat() {
        return floatType ? progress : Math.round(progress);
    }

    /** The text shown at each section mark, 0 to sectionCount. */
    public SparseArray<String> getSectionTexts() {
        return sectionTexts;
    }

    public void setCustomSectionTextArray(@NonNull CustomSectionTextArray customSectionTextArray) {
        // The callback works on the live map and its return value is ignored, so edits must go
        // into the passed array; call this after build(), which refills the map.
        customSectionTextArray.onCustomize(sectionCount, sectionTexts);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Collects the range, sections and colours; build() applies them.
     */
    public class ConfigBuilder {

        public ConfigBuilder min(float value) {
            min = value;
            return this;
        }

        public ConfigBuilder max(float value) {
            max = value;
            return this;
        }

        public ConfigBuilder progress(float value) {
            progress = value;
            return this;
        }

        public ConfigBuilder floatType() {
            floatType = true;
            return this;
        }

        public ConfigBuilder sectionCount(int count) {
            // Kept at least 1 so apply() never divides by zero.
            sectionCount = Math.max(1, count);
            return this;
        }

        public ConfigBuilder trackColor(int color) {
            setProgressBackgroundTintList(ColorStateList.valueOf(color));
            return this;
        }

        public ConfigBuilder secondTrackColor(int color) {
            setProgressTintList(ColorStateList.valueOf(color));
            return this;
        }

        public ConfigBuilder thumbColor(int color) {
            setThumbTintList(ColorStateList.valueOf(color));
            return this;
        }

        public ConfigBuilder sectionTextColor(int color) {
            return this;
        }

        public ConfigBuilder thumbTextColor(int color) {
            return this;
        }

        public ConfigBuilder sectionTextInterval(int interval) {
            return this;
        }

        public ConfigBuilder showSectionText() {
            return this;
        }

        public ConfigBuilder sectionTextPosition(int position) {
            return this;
        }

        public ConfigBuilder autoAdjustSectionMark() {
            return this;
        }

        /**
         * Range, progress and section changes wait for this call, while the colour setters above
         * take effect at once.
         */
        public void build() {
            apply();
        }
    }

    /** Replaces the texts of the section marks. */
    public interface CustomSectionTextArray {
        @NonNull
        SparseArray<String> onCustomize(int sectionCount, @NonNull SparseArray<String> array);
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);
    }
}

package com.belderen.teacher.utils.linkify;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Parcel;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AlignmentSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * RichTextFormatter parses an HTML-like rich text format. The style tags in {@link #SUPPORTED_TAGS}
 * are turned into spans, and tex/img tags are replaced by placeholder images that are swapped for
 * the loaded images once they arrive.
 *
 * @see #setRichTextWithListener
 */
public class RichTextFormatter {

    private final static String ALIGN_CENTER = "center";
    private final static String ALIGN_RIGHT = "right";
    private final static String TAG_ITALIC = "i";
    private final static String TAG_BOLD = "b";
    private final static String TAG_UNDERLINE = "u";
    private final static String TAG_STRIKE = "s";

    private final static String TAG_WAVY = "wavy";
    private final static String TAG_CIRCLE = "circle";

    private final static String TAG_SUP = "sup";
    private final static String TAG_SUB = "sub";
    /**
     * Each tag gets its own pass, in this order. Removing a tag's markers shifts the later text,
     * and spans set by earlier passes move with it.
     */
    private final static List<String> SUPPORTED_TAGS = Arrays.asList(
            ALIGN_CENTER, TAG_ITALIC, ALIGN_RIGHT, TAG_BOLD, TAG_UNDERLINE, TAG_STRIKE, TAG_WAVY, TAG_CIRCLE, TAG_SUP, TAG_SUB);
    // 样式，上标，下标相互不冲突，可组合

    /**
     * Utility similar to Html.fromHtml, without a click listener on embedded images.
     *
     * @param textView {@link TextView} to render text to
     * @param rawText  text in rich text Format
     * @see #setRichTextWithListener(TextView, String, OnTagClickListener)
     */
    public static void setRichText(TextView textView, String rawText) {
        setRichTextWithListener(textView, rawText, null);
    }

    /**
     * Renders the rich text into the text view. When a listener is given, every image tag
     * gets its own clickable span that reports the image url.
     *
     * @param textView    {@link TextView} to render text to
     * @param rawText     text in rich text Format
     * @param tagListener listener for ClickableSpan.
     */
    public static void setRichTextWithListener(TextView textView, String rawText,
                                               OnTagClickListener tagListener) {
        // Null becomes "" and soft hyphens are removed. The contents of circle and wavy tags are
        // split so that each character has its own tag.
        rawText = RichTextUtils.preprocessText(rawText);

        SpannableStringBuilder ssb = new SpannableStringBuilder(rawText);
        Resources resources = textView.getResources();
        // Style markers are stripped before tex and img are matched, so image offsets refer to the
        // final text.
        for (String tag : SUPPORTED_TAGS) {
            applyTagSpans(ssb, resources, tag);
        }

        // Loads are started before the setText below. Their callbacks later set the text again
        // from the same builder.
        applyTexTags(textView, ssb);
        applyImageTags(textView, tagListener, ssb);

        // ClickableSpans receive taps only with LinkMovementMethod set.
        if (tagListener != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // 行间距
        textView.setLineSpacing(8, 1.2f);
        textView.setTextColor(Color.parseColor("#4A4A4A"));

        textView.setText(ssb);
    }

    /**
     * Find tex tags and load the image given by their src in place of each tag.
     *
     * @param textView text view that will contain the rendered content
     * @param ssb      SpannableStringBuilder containing the tag
     */
    private static void applyTexTags(TextView textView, SpannableStringBuilder ssb) {
        // Matches <tex src=URL>...</tex> case-insensitively and across newlines. The URL runs up
        // to the first '>', and the body is ignored. The image span covers the whole tag, while
        // the tag text stays in the builder.
        Pattern pattern = Pattern.compile("(?i)\\<tex src=(.+?)>((.|\\n)*?)\\</tex>");
        Matcher matcher = pattern.matcher(ssb);
        while (matcher.find()) {
            String url = matcher.group(1);
            if (url == null) {
                url = "";
            }
            // Surrounding double quotes are dropped, so src="a.png" gives a.png.
            if (url.startsWith("\"") && url.endsWith("\"")) {
                url = url.substring(1, url.length() - 1);
            }

            int start = matcher.start();
            int end = matcher.end();

            RichImageLoader.loadImageAuto(textView, ssb, url, start, end);
        }
    }

    /**
     * Find and render image tags, optionally sized by their w and h attributes.
     *
     * @param textView    text view that will contain the rendered content
     * @param tagListener listener for ClickableSpan.
     * @param ssb         SpannableStringBuilder containing the tag
     */
    private static void applyImageTags(TextView textView, OnTagClickListener tagListener, SpannableStringBuilder ssb) {
        // Matches <img w=W h=H>URL</img>; w and h are optional. A size is used only when both are
        // present and parse as integers; otherwise the unsized path is taken.
        Pattern pattern = Pattern.compile("(?i)" +
                "\\<img(\\sw=(\\S+?))?\\s?(\\sh=(\\S+?))?\\>((.|\\n)*?)\\</img>");
        Matcher matcher = pattern.matcher(ssb);
        while (matcher.find()) {
            String width = matcher.group(2);
            String height = matcher.group(4);
            String url = matcher.group(5);
            if (url == null) {
                url = "";
            }

            if (url.startsWith("\"") && url.endsWith("\"")) {
                url = url.substring(1, url.length() - 1);
            }


            int start = matcher.start();
            int end = matcher.end();

            if (TextUtils.isEmpty(width) || TextUtils.isEmpty(height)) {
                RichImageLoader.loadImageAuto(textView, ssb, url, start, end);
            } else {
                try {
                    int intWidth = Integer.parseInt(width);
                    int intHeight = Integer.parseInt(height);
                    RichImageLoader.loadImage(textView, ssb, intWidth, intHeight, url, start, end);
                } catch (NumberFormatException ignored) {
                    RichImageLoader.loadImageAuto(textView, ssb, url, start, end);
                }
            }

            // The clickable span covers the same range as the image span, so a tap on the image
            // reports its url.
            if (tagListener != null) {
                Object spanForClick = RichTextUtils.createClickableSpan(tagListener, url);
                ssb.setSpan(spanForClick, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Find and render supported tags, which is declared in {@link #SUPPORTED_TAGS}
     *
     * @param ssb       SpannableStringBuilder containing the tag
     * @param resources used to load the wave underline drawable
     * @param tag       rich text tag, such as {@link #ALIGN_RIGHT}
     */
    private static void applyTagSpans(SpannableStringBuilder ssb, Resources resources, String tag) {
        // Each loop pairs the first start tag with the first end tag and replaces the range with
        // its inner text, then spans it. For example, <b>ab</b>c becomes abc with bold over 0..2.
        String startTag = "<" + tag + ">";
        String endTag = "</" + tag + ">";
        int startTagLength = startTag.length();
        int endTagLength = endTag.length();

        while (true) {
            int start = ssb.toString().indexOf(startTag);
            if (start == -1) {
                break;
            }

            int end = ssb.toString().indexOf(endTag);
            // Tags of this name that remain at this point are left as literal text.
            if (end == -1 || start >= end) {
                break;
            }

            String inner = ssb.subSequence(start + startTagLength, end).toString();
            // Later offsets shift left by both marker lengths, which is 7 characters for <b></b>.
            ssb.replace(start, end + endTagLength, inner);

            if (tag.equals(ALIGN_CENTER)) {
                ssb.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
                        start, inner.length() + start,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (tag.equals(ALIGN_RIGHT)) {
                ssb.setSpan(new AlignmentSpan.Standard(Layout.Alignment.valueOf("ALIGN_RIGHT")),
                        start, inner.length() + start,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (tag.equals(TAG_ITALIC)) {
                ssb.setSpan(new StyleSpan(Typeface.ITALIC),
                        start, inner.length() + start,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (tag.equals(TAG_BOLD)) {
                ssb.setSpan(new StyleSpan(Typeface.BOLD),
                        start, inner.length() + start,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (tag.equals(TAG_UNDERLINE)) {
                ssb.setSpan(new UnderlineSpan(),
                        start, inner.length() + start,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (tag.equals(TAG_STRIKE)) {
                ssb.setSpan(new StrikethroughSpan(),
                        start, inner.length() + start,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (tag.equals(TAG_WAVY)) {
                ssb.setSpan(new WaveUnderlineSpan(resources),
                        start, inner.length() + start,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            } else if (tag.equals(TAG_CIRCLE)) {
                ssb.setSpan(new CircleSpan(),
                        start, inner.length() + start,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


            } else if (tag.equals(TAG_SUP)) {

                Parcel parcel = Parcel.obtain();
                parcel.writeString(inner);
                ssb.setSpan(new SuperscriptSpan(parcel),
                        start, inner.length() + start,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Superscript text is also drawn at 80% of the surrounding size.
                ssb.setSpan(new RelativeSizeSpan(0.8f), start, inner.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            } else if (tag.equals(TAG_SUB)) {
                Parcel parcel = Parcel.obtain();
                parcel.writeString(inner);
                ssb.setSpan(new SubscriptSpan(parcel),
                        start, inner.length() + start,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Subscript text is also drawn at 80% of the surrounding size.
                ssb.setSpan(new RelativeSizeSpan(0.8f), start, inner.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

}

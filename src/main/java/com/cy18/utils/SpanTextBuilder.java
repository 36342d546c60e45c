/*
 * Builds styled text for a TextView from consecutive segments. Setters only record styles pending
 * for the current segment. append and into call applySpans, which adds the current text to one
 * shared SpannableStringBuilder, attaches a span for each pending style over just that segment's
 * range, and resets every style so the next segment starts plain. So a style applies to the text
 * that was current when it was set, and into must be the last call.
 */
package com.cy18.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

public class SpanTextBuilder {
    public static class SpanBuilder {
        private CharSequence text;
        private Context context;
        /**
         * Marks the color fields as unset. A color equal to this exact value counts as not set, so
         * no span is added for it.
         */
        private int defaultColor = 0x12000000;
        private int spanFlags;
        @ColorInt
        private int foregroundColor;
        @ColorInt
        private int backgroundColor;
        private boolean hasLeadingMargin;
        private int leadingFirstLine;
        private int leadingRest;
        @ColorInt
        private int quoteColor;
        private boolean hasBullet;
        private int bulletGapWidth;
        private int bulletColor;
        private float relativeSize;
        private float scaleX;
        private boolean strikethrough;
        private boolean underline;
        private boolean superscript;
        private boolean subscript;
        private boolean bold;
        private boolean italic;
        private boolean boldItalic;
        private String typefaceName;
        private Layout.Alignment alignment;
        private boolean useDrawable;
        private boolean useBitmap;
        private boolean useUri;
        private boolean useResId;
        @DrawableRes
        private int resId;
        private Bitmap bitmap;
        private Drawable drawable;
        private Uri uri;
        private ClickableSpan clickableSpan;
        private String url;
        private float blurRadius;
        private BlurMaskFilter.Blur blurStyle;
        private boolean blurEnabled;

        private SpannableStringBuilder builder;

        /**
         * The constructor is private, so instances come from create. The text passed here becomes
         * the first segment.
         */
        private SpanBuilder(@NonNull CharSequence text, Context context) {
            this.text = text;
            this.context = context;
            // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted later at a span's edges does not take
            // on its style.
            spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
            foregroundColor = defaultColor;
            backgroundColor = defaultColor;
            quoteColor = defaultColor;
            // -1 marks size and horizontal scale as unset.
            relativeSize = -1f;
            scaleX = -1f;
            // Accumulates every segment, and the spans on it, across all append calls.
            builder = new SpannableStringBuilder();
        }

        public SpanBuilder setForegroundColor(@ColorInt int color) {
            foregroundColor = color;
            return this;
        }

        /**
         * proportion is relative to the TextView's text size, so 1.5 draws the segment at 150%. -1
         * means no size span.
         */
        public SpanBuilder setRelativeSize(float proportion) {
            relativeSize = proportion;
            return this;
        }


        public SpanBuilder setBold() {
            bold = true;
            return this;
        }

        /**
         * A null value means no alignment span.
         */
        public SpanBuilder setAlignment(@Nullable Layout.Alignment align) {
            alignment = align;
            return this;
        }

        /**
         * First flushes the pending styles onto the previous segment, then makes text current.
         * Example: create("¥", ctx).setBold().append("99").setForegroundColor(red).into(tv) makes
         * "¥" bold and "99" red.
         */
        public SpanBuilder append(@NonNull CharSequence text) {
            applySpans();
            this.text = text;
            return this;
        }

        /**
         * Each call appends the current segment again, so call it once at the end.
         */
        public void into(TextView textView) {
            applySpans();
            if (textView != null) {
                textView.setText(builder);
            }
        }

        /**
         * start and end bound only the segment appended here, so earlier segments keep their own
         * spans.
         */
        private void applySpans() {
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            // Each branch attaches its span and then restores the field's unset value, so a style
            // never carries over into the next segment.
            if (foregroundColor != defaultColor) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, spanFlags);
                foregroundColor = defaultColor;
            }

            if (backgroundColor != defaultColor) {
                builder.setSpan(new BackgroundColorSpan(backgroundColor), start, end, spanFlags);
                backgroundColor = defaultColor;
            }

            if (hasLeadingMargin) {
                builder.setSpan(new LeadingMarginSpan.Standard(leadingFirstLine, leadingRest), start, end, spanFlags);
                hasLeadingMargin = false;
            }

            if (quoteColor != defaultColor) {
                // Quote and bullet spans are attached with flags 0 rather than spanFlags.
                builder.setSpan(new QuoteSpan(quoteColor), start, end, 0);
                quoteColor = defaultColor;
            }

            if (hasBullet) {
                builder.setSpan(new BulletSpan(bulletGapWidth, bulletColor), start, end, 0);
                hasBullet = false;
            }

            if (relativeSize != -1) {
                builder.setSpan(new RelativeSizeSpan(relativeSize), start, end, spanFlags);
                relativeSize = -1f;
            }

            if (scaleX != -1f) {
                builder.setSpan(new ScaleXSpan(scaleX), start, end, spanFlags);
                scaleX = -1f;
            }

            if (strikethrough) {
                builder.setSpan(new StrikethroughSpan(), start, end, spanFlags);
                strikethrough = false;
            }

            if (underline) {
                builder.setSpan(new UnderlineSpan(), start, end, spanFlags);
                underline = false;
            }

            if (superscript) {
                builder.setSpan(new SuperscriptSpan(), start, end, spanFlags);
                superscript = false;
            }

            if (subscript) {
                builder.setSpan(new SubscriptSpan(), start, end, spanFlags);
                subscript = false;
            }

            if (bold) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, spanFlags);
                bold = false;
            }

            if (italic) {
                builder.setSpan(new StyleSpan(Typeface.ITALIC), start, end, spanFlags);
                italic = false;
            }

            if (boldItalic) {
                builder.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), start, end, spanFlags);
                boldItalic = false;
            }

            if (typefaceName != null) {
                builder.setSpan(new TypefaceSpan(typefaceName), start, end, spanFlags);
                typefaceName = null;
            }

            if (alignment != null) {
                builder.setSpan(new AlignmentSpan.Standard(alignment), start, end, spanFlags);
                alignment = null;
            }

            // At most one image span per segment: bitmap first, then drawable, then Uri, then
            // resource id.
            if ((useBitmap || useDrawable || useUri || useResId)) {
                if (useBitmap) {
                    builder.setSpan(new ImageSpan(context, bitmap), start, end, spanFlags);
                    bitmap = null;
                    useBitmap = false;
                } else if (useDrawable) {
                    builder.setSpan(new ImageSpan(drawable), start, end, spanFlags);
                    drawable = null;
                    useDrawable = false;
                } else if (useUri) {
                    builder.setSpan(new ImageSpan(context, uri), start, end, spanFlags);
                    uri = null;
                    useUri = false;
                } else if (useResId) {
                    builder.setSpan(new ImageSpan(context, resId), start, end, spanFlags);
                    resId = 0;
                    useResId = false;
                }
            }

            // The same ClickableSpan object is attached, not a copy, and the field is then
            // cleared.
            if (clickableSpan != null) {
                builder.setSpan(clickableSpan, start, end, spanFlags);
                clickableSpan = null;
            }

            if (url != null) {
                builder.setSpan(new URLSpan(url), start, end, spanFlags);
                url = null;
            }

            if (blurEnabled) {
                builder.setSpan(new MaskFilterSpan(new BlurMaskFilter(blurRadius, blurStyle)), start, end, spanFlags);
                blurEnabled = false;
            }

            // Restores the default flags for the next segment.
            spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
        }
    }


    /**
     * context is read only by the image spans built from a bitmap, a Uri or a resource id.
     */
    public static SpanBuilder create(@NonNull CharSequence text, Context context) {
        return new SpanBuilder(text, context);
    }
}

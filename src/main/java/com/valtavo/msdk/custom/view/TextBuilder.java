package com.valtavo.msdk.custom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtavo.msdk.login.ThemeColors;

/**
 * Fluent builder for the game-style text of the skins (cq / mr / qg): bold light-orange text with a
 * shadow in the theme colour and, on request, a dark-brown outline (the ThemeColors palette). Set
 * the options first, then build() makes the TextView; the text size and spacing are in pixels.
 */
public class TextBuilder {

    private final Context context;
    private String text;
    private int textSize = -1;
    private int textColor = ThemeColors.LIGHT_ORANGE;
    private Typeface typeface;
    private boolean bold = true;
    private boolean italic;
    private boolean underline;
    private boolean strikeThrough;
    /** Shadow is on unless turned off; the callers that want flat text say so. */
    private boolean shadow = true;
    private boolean stroke;
    private int strokeWidth;
    /** Colour of the shadow. */
    private int themeColor = ThemeColors.BROWN;
    private boolean center = true;
    private boolean includeFontPadding = true;
    private int spacing;
    private float letterSpacing;
    private int maxLines = -1;

    public TextBuilder(Context context) {
        this.context = context;
    }

    public TextBuilder setText(String text) {
        this.text = text;
        return this;
    }

    public TextBuilder setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public TextBuilder setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public TextBuilder setTypeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    public TextBuilder setBold(boolean bold) {
        this.bold = bold;
        return this;
    }

    public TextBuilder setItalic(boolean italic) {
        this.italic = italic;
        return this;
    }

    public TextBuilder setUnderline(boolean underline) {
        this.underline = underline;
        return this;
    }

    public TextBuilder setStrikeThrough(boolean strikeThrough) {
        this.strikeThrough = strikeThrough;
        return this;
    }

    public TextBuilder setShadow(boolean shadow) {
        this.shadow = shadow;
        return this;
    }

    public TextBuilder setStroke(boolean stroke) {
        this.stroke = stroke;
        return this;
    }

    public TextBuilder setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public TextBuilder setThemeColor(int themeColor) {
        this.themeColor = themeColor;
        return this;
    }

    /**
     * Centres the text in the view and the view in a RelativeLayout parent (buttons are a
     * RelativeLayout with a background). On by default.
     */
    public TextBuilder setCenter(boolean center) {
        this.center = center;
        return this;
    }

    public TextBuilder setIncludeFontPadding(boolean includeFontPadding) {
        this.includeFontPadding = includeFontPadding;
        return this;
    }

    /**
     * Padding on every side in pixels, so a small link gets a larger touch area.
     */
    public TextBuilder setSpacing(int spacing) {
        this.spacing = spacing;
        return this;
    }

    public TextBuilder setLetterSpacing(float letterSpacing) {
        this.letterSpacing = letterSpacing;
        return this;
    }

    public TextBuilder setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        return this;
    }

    /**
     * Makes a new TextView from the options set so far; the builder can be built again.
     */
    public TextView build() {
        StrokeTextView textView = new StrokeTextView(context);
        textView.setIncludeFontPadding(includeFontPadding);
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
        TextPaint paint = textView.getPaint();
        // Fake bold and skew work with any font file, also one without a bold or italic face.
        paint.setFakeBoldText(bold);
        if (italic) paint.setTextSkewX(-0.25F);
        int flags = textView.getPaintFlags();
        flags = underline ? flags | Paint.UNDERLINE_TEXT_FLAG : flags & ~Paint.UNDERLINE_TEXT_FLAG;
        flags = strikeThrough ? flags | Paint.STRIKE_THRU_TEXT_FLAG : flags & ~Paint.STRIKE_THRU_TEXT_FLAG;
        textView.setPaintFlags(flags);
        if (textSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        textView.setTextColor(textColor);
        if (shadow) {
            textView.setShadowLayer(3F, 0F, 2F, themeColor);
        }
        if (stroke && strokeWidth > 0) {
            textView.setStroke(strokeWidth, ThemeColors.DARK_BROWN);
            // Room for the outline, which reaches half its width outside the glyphs.
            textView.setPadding(spacing + strokeWidth / 2, spacing, spacing + strokeWidth / 2, spacing);
        } else {
            textView.setPadding(spacing, spacing, spacing, spacing);
        }
        if (letterSpacing != 0F) {
            textView.setLetterSpacing(letterSpacing);
        }
        if (maxLines > 0) {
            textView.setMaxLines(maxLines);
        }
        if (center) {
            textView.setGravity(Gravity.CENTER);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            textView.setLayoutParams(params);
        }
        textView.setText(text);
        return textView;
    }

    /**
     * TextView that draws an outline of its text under the filled text.
     */
    static class StrokeTextView extends TextView {

        private int strokeWidth;
        private int strokeColor;

        StrokeTextView(Context context) {
            super(context);
        }

        void setStroke(int strokeWidth, int strokeColor) {
            this.strokeWidth = strokeWidth;
            this.strokeColor = strokeColor;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Layout layout = getLayout();
            if (strokeWidth > 0 && layout != null) {
                TextPaint paint = getPaint();
                int color = paint.getColor();
                Paint.Style style = paint.getStyle();
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                paint.setColor(strokeColor);
                canvas.save();
                canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop() + verticalOffset(layout));
                layout.draw(canvas);
                canvas.restore();
                paint.setStyle(style);
                paint.setStrokeWidth(0);
                paint.setColor(color);
            }
            super.onDraw(canvas);
        }

        /** Where TextView puts the text box inside the view for its vertical gravity. */
        private int verticalOffset(Layout layout) {
            int gravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
            int boxHeight = getMeasuredHeight() - getExtendedPaddingTop() - getExtendedPaddingBottom();
            int textHeight = layout.getHeight();
            if (gravity == Gravity.TOP || textHeight >= boxHeight) {
                return 0;
            }
            return gravity == Gravity.BOTTOM ? boxHeight - textHeight : (boxHeight - textHeight) >> 1;
        }
    }
}

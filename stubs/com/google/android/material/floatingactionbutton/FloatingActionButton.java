// Stand-in for Material's FloatingActionButton: a plain button showing its text in white on a
// rounded background of the theme's accent colour, inflated from XML.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

public class FloatingActionButton extends Button {
    /**
     * Material's FloatingActionButton is an ImageButton that shows an icon, whereas this stub is a
     * text Button.
     */
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray accent = context.obtainStyledAttributes(new int[] {android.R.attr.colorAccent});
        int color = accent.getColor(0, 0xFF2196F3);
        accent.recycle();
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(28 * context.getResources().getDisplayMetrics().density);
        setBackground(background);
        setTextColor(0xFFFFFFFF);
    }
}

// Stand-in for the Material library's Chip.
package com.google.android.material.chip;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import checkable.CheckedChangeListener;

/**
 * Unlike Material's Chip, a plain CheckBox with public fields.
 */
public class Chip extends CheckBox {
    public Drawable chipDrawable;
    public CompoundButton.OnCheckedChangeListener plainCheckedListener;
    public CheckedChangeListener<Chip> typedCheckedListener;

    public Chip(Context context) {
        super(context);
    }
}

// Stand-in for the Material library's Chip.
package com.google.android.material.chip;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import checkable.CheckedChangeListener;

public class Chip extends CheckBox {
    // The chip's drawable, the plain listener and the typed listener.
    public Drawable k;
    public CompoundButton.OnCheckedChangeListener o;
    public CheckedChangeListener<Chip> p;

    public Chip(Context context) {
        super(context);
    }
}

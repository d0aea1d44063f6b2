/*
 * AppCompatSeekBar subclass with no added behaviour, usable from XML layouts.
 */
package com.albevio.piceditor.photoeffect.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

class ISeekBar(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(context, attrs)

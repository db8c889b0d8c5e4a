/*
 * Mutable holder for a piece of subtitle text and its style attributes, all kept in public fields.
 * clone builds a field-by-field copy. isSameStyle compares only the style-related fields, so two
 * pieces with different text can still count as alike; text, styleFlags and moniFontName take no
 * part in it. toString is meant for logs and prints styleIds under the label overrideStyle.
 */
package com.renvovan.player.utils.webVtt;

import java.util.ArrayList;

public class VttContentAttribute {
    public String text;
    /**
     * Starts as an empty list rather than null, so clone and isSameStyle can use it directly on a
     * fresh object.
     */
    public ArrayList<String> styleIds = new ArrayList<>();
    public int styleFlags;
    public String fontName;
    public double fontSizePx;
    public int mPrimaryColour;
    public int mSecondaryColour;
    public boolean mBold;
    public boolean mItalic;
    public boolean mUnderline;
    public int mOutlineColour;
    public int mOutlineWidthPx;
    public int mShadowColor;
    public int mShadowWidthPx;
    public int mBackColour;
    public boolean mStrikeOut;
    public int mBorderStyle;

    public String moniFontName;

    public VttContentAttribute() {
    }

    @Override
    public String toString() {
        return "ContentAttribute{" +
                "text='" + text + '\'' +
                ", overrideStyle='" + styleIds.toString() + '\'' +
                ", fontName='" + fontName + '\'' +
                ", fontSizePx=" + fontSizePx +
                ", mPrimaryColour=" + mPrimaryColour +
                ", mSecondaryColour=" + mSecondaryColour +
                ", mBold=" + mBold +
                ", mItalic=" + mItalic +
                ", mUnderline=" + mUnderline +
                ", mStrikeOut=" + mStrikeOut +
                ", mOutlineColour=" + mOutlineColour +
                ", mOutlineWidthPx=" + mOutlineWidthPx +
                ", mBorderStyle=" + mBorderStyle +
                ", mBackColour=" + mBackColour +
                ", mShadowColor=" + mShadowColor +
                ", mShadowWidthPx=" + mShadowWidthPx +
                '}';
    }

    @Override
    public VttContentAttribute clone(){
        VttContentAttribute res = new VttContentAttribute();
        res.text = text;
        // A new list rather than the same reference, so adding a style id to the copy leaves the
        // original's list unchanged; string fields are shared references.
        res.styleIds = new ArrayList<>();
        res.styleIds.addAll(styleIds);
        res.styleFlags = styleFlags;
        res.fontName = fontName;
        res.fontSizePx = fontSizePx;
        res.mPrimaryColour = mPrimaryColour;
        res.mSecondaryColour = mSecondaryColour;
        res.mBold = mBold;
        res.mItalic = mItalic;
        res.mUnderline = mUnderline;
        res.mOutlineColour = mOutlineColour;
        res.mOutlineWidthPx = mOutlineWidthPx;
        res.mShadowColor = mShadowColor;
        res.mShadowWidthPx = mShadowWidthPx;
        res.mBackColour = mBackColour;
        res.mStrikeOut = mStrikeOut;
        res.mBorderStyle = mBorderStyle;

        return res;
    }

    public boolean isSameStyle(VttContentAttribute ca) {
        // A null argument counts as a different style.
        if(ca == null) {
            return false;
        } else {
            // fontName must be non-null on this object because it is dereferenced, while a null
            // fontName on the other side just gives false; fontSizePx uses exact double equality,
            // so 12.0 and 12.000001 differ.
            return styleIds.equals(ca.styleIds) &&
                    fontName.equals(ca.fontName) &&
                    fontSizePx == ca.fontSizePx &&
                    mPrimaryColour == ca.mPrimaryColour &&
                    mSecondaryColour == ca.mSecondaryColour &&
                    mBold == ca.mBold &&
                    mItalic == ca.mItalic &&
                    mUnderline == ca.mUnderline &&
                    mStrikeOut == ca.mStrikeOut &&
                    mOutlineColour == ca.mOutlineColour &&
                    mOutlineWidthPx == ca.mOutlineWidthPx &&
                    mShadowColor == ca.mShadowColor &&
                    mShadowWidthPx == ca.mShadowWidthPx &&
                    mBackColour == ca.mBackColour &&
                    mBorderStyle == ca.mBorderStyle;
        }
    }

}

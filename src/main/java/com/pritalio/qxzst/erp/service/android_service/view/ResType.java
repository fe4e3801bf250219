/*
 * Sixteen constants naming kinds of Android resource, from Animation to Xml.
 */
package com.pritalio.qxzst.erp.service.android_service.view;

/**
 * 资源类型，ResLoader 按此加载资源
 */
public enum ResType {
	Animation, Boolean, Color, ColorStateList, Dimension, DimensionPixelOffset, DimensionPixelSize,
	Drawable, Integer, IntArray, Movie, String, StringArray, Text, TextArray, Xml
}

/*
 * Holds either a shader, or a colour state list with a current colour, as built by inflate from an
 * XML resource whose root is a selector or a gradient. updateColorForState then tracks the colour
 * for a drawable state. trim reuses the same three fields: shader as an array of stack-trace
 * filters, currentColor as a maximum trace length and colorStateList as a fallback processor. So
 * each instance serves one role, and the casts fail if the fields hold the other role's values.
 */
package app.ui.async;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Xml;

import com.google.android.gms.internal.measurement.p4_2;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

import styleable.AttrIds;
import styling.ResourceUtils;
import colors.ColorStateListLoader;
import stacktrace.StackTraceFilter;
import trimming.StackTraceProcessor;

public final class GradientColorLoader
	implements StackTraceFilter
{
	/**
	 * Holds a Shader in the colour role and a StackTraceFilter array in the trimming role.
	 */
	public Object shader;
	/**
	 * Holds the colour shown for the current state in the colour role and the length limit in the
	 * trimming role.
	 */
	public int currentColor;
	public Object colorStateList;

	public GradientColorLoader( Shader shader, ColorStateList colorStateList, int currentColor )
	{
		this.shader = shader;
		this.colorStateList = colorStateList;
		this.currentColor = currentColor;
	}

	public static GradientColorLoader inflate( Resources resources, int resId, Resources.Theme theme ) throws IOException, XmlPullParserException
	{
		final XmlResourceParser xml = resources.getXml(resId);
		final AttributeSet asAttributeSet = Xml.asAttributeSet(xml);
		int next;
		// Skips events until the first start tag (2) or the end of the document (1), using the
		// XmlPullParser event codes.
		do
		{
			next = xml.next();
		}
		while ( next != 2 && next != 1 );
		if ( next == 2 )
		{
			final String name = xml.getName();
			switch ( name )
			{
				case "selector":
				{
					// A selector root becomes a colour state list with no shader, starting from
					// its default colour.
					final ColorStateList stateList = ColorStateListLoader.createFromXml(resources, xml, asAttributeSet, theme);
					return new GradientColorLoader( null, stateList, stateList.getDefaultColor() );
				}
				case "gradient":
				{
					final String name2 = xml.getName();
					if ( name2.equals("gradient") )
					{
						final TypedArray attributes = ResourceUtils.obtainAttributes(resources, theme, asAttributeSet, AttrIds.GRADIENT_COLOR);
						// Each attribute is read only when the tag names it, so any attribute that
						// is left out is 0.
						final float startX = ResourceUtils.hasAttribute(xml, "startX") ? attributes.getFloat(8, 0.0f) : 0.0f;
						final float startY = ResourceUtils.hasAttribute(xml, "startY") ? attributes.getFloat(9, 0.0f) : 0.0f;
						final float endX = ResourceUtils.hasAttribute(xml, "endX") ? attributes.getFloat(10, 0.0f) : 0.0f;
						final float endY = ResourceUtils.hasAttribute(xml, "endY") ? attributes.getFloat(11, 0.0f) : 0.0f;
						final float centerX = ResourceUtils.hasAttribute(xml, "centerX") ? attributes.getFloat(3, 0.0f) : 0.0f;
						final float centerY = ResourceUtils.hasAttribute(xml, "centerY") ? attributes.getFloat(4, 0.0f) : 0.0f;
						final int type = ResourceUtils.hasAttribute(xml, "type") ? attributes.getInt(2, 0) : 0;
						final int startColor = ResourceUtils.hasAttribute(xml, "startColor") ? attributes.getColor(0, 0) : 0;
						final boolean hasCenterColor = ResourceUtils.hasAttribute(xml, "centerColor");
						final int centerColor = ResourceUtils.hasAttribute(xml, "centerColor") ? attributes.getColor(7, 0) : 0;
						final int endColor = ResourceUtils.hasAttribute(xml, "endColor") ? attributes.getColor(1, 0) : 0;
						final int tileMode = ResourceUtils.hasAttribute(xml, "tileMode") ? attributes.getInt(6, 0) : 0;
						final float gradientRadius = ResourceUtils.hasAttribute(xml, "gradientRadius") ? attributes.getFloat(5, 0.0f) : 0.0f;
						attributes.recycle();
						// Item children sit one level below the gradient tag. The loop stops at
						// the end of the document (1) or at an end tag (3) above that level, and
						// it reads only start tags (2) named item at exactly that depth.
						final int innerDepth = xml.getDepth() + 1;
						final ArrayList offsets = new ArrayList(20);
						final ArrayList colors = new ArrayList(20);
						while ( true )
						{
							final int eventType = xml.next();
							if ( eventType == 1 )
							{
								break;
							}
							final int depth = xml.getDepth();
							if ( depth < innerDepth && eventType == 3 )
							{
								break;
							}
							if ( eventType != 2 )
							{
								continue;
							}
							if ( depth > innerDepth || !xml.getName().equals("item") )
							{
								continue;
							}
							final TypedArray itemAttributes = ResourceUtils.obtainAttributes(resources, theme, asAttributeSet, AttrIds.GRADIENT_COLOR_ITEM);
							final boolean hasColor = itemAttributes.hasValue(0);
							final boolean hasOffset = itemAttributes.hasValue(1);
							// Every item needs both a color and an offset, and one missing value
							// aborts the whole inflate.
							if (!hasColor || !hasOffset)
							{
								throw new XmlPullParserException(xml.getPositionDescription() + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
							}
							final int color = itemAttributes.getColor(0, 0);
							final float offset = itemAttributes.getFloat(1, 0.0f);
							itemAttributes.recycle();
							// Colours and offsets are collected in parallel, in document order.
							colors.add(color);
							offsets.add(offset);
						}
						p4_2 itemStops;
						if ( colors.size() > 0 )
						{
							itemStops = new p4_2(colors, offsets);
						}
						else
						{
							itemStops = null;
						}
						// without <item> children the start, center and end colours are used
						p4_2 colorStops;
						if ( (colorStops = itemStops) == null )
						{
							// For example, startColor and endColor alone give two stops, and
							// adding centerColor makes three.
							colorStops = (hasCenterColor ? new p4_2(startColor, centerColor, endColor) : new p4_2(startColor, endColor));
						}
						Shader sweepGradient;
						switch ( type )
						{
							// Type 0 and any unrecognised type become a linear gradient from the
							// start point to the end point.
							default:
							{
								float[] positions;
								Shader.TileMode mode;
								int[] colorArray;
								// tileMode 1 repeats, 2 mirrors and any other value clamps.
								if ( tileMode != 1 )
								{
									if ( tileMode != 2 )
									{
										mode = Shader.TileMode.CLAMP;
									}
									else
									{
										mode = Shader.TileMode.MIRROR;
									}
								}
								else
								{
									mode = Shader.TileMode.REPEAT;
								}
								// The stop list's Y is read as the colour array and its Z as the
								// positions.
								positions = (float[]) colorStops.Z;
								colorArray = (int[]) colorStops.Y;
								return new GradientColorLoader( new LinearGradient(startX, startY, endX, endY, colorArray, positions, mode), null, 0);
							}
							case 2:
							{
								// Type 2 sweeps around the centre and takes no tile mode.
								sweepGradient = new SweepGradient(centerX, centerY, (int[]) colorStops.Y, (float[]) colorStops.Z);
								return new GradientColorLoader( sweepGradient, null, 0);
							}
							case 1:
							{
								// Type 1 is radial and needs a positive radius. A radius that is
								// left out stays 0 and is rejected here.
								if ( gradientRadius <= 0.0f )
								{
									throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
								}
								final Shader.TileMode mode;
								if ( tileMode != 1 )
								{
									if ( tileMode != 2 )
									{
										mode = Shader.TileMode.CLAMP;
									}
									else
									{
										mode = Shader.TileMode.MIRROR;
									}
								}
								else
								{
									mode = Shader.TileMode.REPEAT;
								}
								final RadialGradient radialGradient2 = new RadialGradient(centerX, centerY, gradientRadius, (int[])colorStops.Y, (float[])colorStops.Z, mode);
								return new GradientColorLoader( radialGradient2, null, 0);
							}
						}
					}
					throw new XmlPullParserException(xml.getPositionDescription() + ": invalid gradient color tag " + name2);
				}
			}
			// Any other root tag is rejected.
			throw new XmlPullParserException(xml.getPositionDescription() + ": unsupported complex color tag " + name);
		}
		throw new XmlPullParserException("No start tag found");
	}

	@Override
	public final StackTraceElement[] trim(StackTraceElement[] array) {
		// A trace already within the limit is returned as it is.
		if (array.length <= this.currentColor) {
			return array;
		}
		StackTraceElement[] array2 = array;
		final StackTraceFilter[] array3 = (StackTraceFilter[]) this.shader;
		// each filter is tried on the original trace until one makes it short enough
		for (int length = array3.length, i = 0; i < length; ++i) {
			final StackTraceFilter stackTraceFilter = array3[i];
			if (array2.length <= this.currentColor) {
				break;
			}
			array2 = stackTraceFilter.trim(array);
		}
		// If no filter brought the trace within the limit, the processor gets the last filter's
		// output. For example, with a limit of 10, a 30-element trace that every filter cuts to 15
		// reaches the processor at 15 elements. With no filters, it gets the original trace.
		if (array2.length > this.currentColor) {
			array2 = ((StackTraceProcessor) this.colorStateList).process(array2);
		}
		return array2;
	}

	public final boolean hasStatefulColor() {
		// Only a colour without a shader can vary with state.
		if (((Shader)this.shader) != null) {
			return false;
		}
		if (((ColorStateList)this.colorStateList) != null && ((ColorStateList)this.colorStateList).isStateful()) {
			return true;
		}
		return false;
	}
	public final boolean updateColorForState( int[] array) {
		if ( this.hasStatefulColor())
		{
			final ColorStateList colorStateList = (ColorStateList)this.colorStateList;
			// A state with no entry falls back to the default colour. True is returned only when
			// the stored colour actually changes.
			final int colorForState = colorStateList.getColorForState(array, colorStateList.getDefaultColor());
			final int currentColor = this.currentColor;
			if (colorForState != currentColor)
			{
				this.currentColor = colorForState;
				return true;
			}
		}
		return false;
	}

	/**
	 * Leaves every field null or 0.
	 */
	public GradientColorLoader() {}
}

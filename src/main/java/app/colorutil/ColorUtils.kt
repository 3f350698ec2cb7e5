/*
 * Gathers static helpers behind one abstract class: a table that turns a (group, key) pair into a
 * cube move, records its name in the state's sequence text and applies it through
 * Checks.applyMove; a nearest-color search that scores candidates with a CIEDE2000-style
 * difference in Lab space; and small routines for function arity checks, primitive boxing,
 * capacity growth, OpenGL texture matrices, tagged duration encoding and execution-context
 * folding. The result helpers work as a set: createFailure wraps an exception, throwOnFailure
 * rethrows it, and runUndispatched calls checkFunctionType before invoking its block and turns
 * whatever it throws into a CompletedWithError. State shared between calls lives only in the
 * companion's mutable static fields and in the objects passed in. Subclasses add four abstract
 * lookups keyed by a Class.
 */
package app.colorutil

import android.opengl.Matrix

import com.google.android.gms.internal.ads.jk1
import com.google.android.gms.internal.play_billing.p1_2

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass

import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method

import coroutines.CompletedWithError
import coroutines.ContextChecks
import coroutines.LayoutFlasher
import coroutines.MarkerKey
import coroutines.PlateColorListener
import coroutines.SettingsHolder

import concurrent.ListSegment
import concurrent.ScopeJob
import concurrent.SegmentMarkers

import support.Checks

import solver.CubeConstants
import solver.CubeState

import color.RgbColor


import core.Failure



import time.TimeScale

import ranges.LongSeries
import ranges.LongSpan

import frames.SegmentBase

import context.ContextFolds
import context.EmptyContext
import context.ExecutionContext
import context.Resumable

import folding.CopyFold

import intrinsics.SuspendA

import mathutil.ColorMath

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

abstract class ColorUtils
{
	companion object
	{
		// Public mutable statics, exposed by @JvmField as plain Java fields with no accessors;
		// they start at 0, false and null and are shared by every caller in the process.
		@JvmField var counterA: Int     = 0
		@JvmField var counterB: Int     = 0
		@JvmField var flagC: Boolean    = false
		@JvmField var flagD: Boolean    = false
		@JvmField var flagE: Boolean    = false
		@JvmField var flagF: Boolean    = false
		@JvmField var labelG: String?   = null
		@JvmField var labelH: String?   = null

		// Only groups 1, 2, 4 and 12 are handled, each with its own sparse set of 23 keys mapped
		// to 23 consecutive move indices. Example: group 12 with key 10 appends a space and
		// moveNames[2] to cube.sequence, then applies move 2.
		@JvmStatic
		fun appendTableEntry(cube: CubeState, group: Int, key: Int)
		{
			// Any other group, and any key missing from a group's inner table, matches no branch,
			// so nothing is appended and the cube is left unchanged.
			when (group)
			{ // 1
				// Group 1 maps to indices 46 to 68; key 1 gives 46 and key 3 gives 61. Key 1 and
				// key 3 land at offsets 0 and 15 of their block in all four groups, but the higher
				// keys are not spread the same way in every group.
				1 -> when (key)
				{
					1 ->
					{
						// The space goes in before the name, so every recorded move, the first one
						// included, is preceded by exactly one space.
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[46]
						// The index passed here is the one used for the name above, so the
						// recorded text and the applied move always refer to the same table entry.
						Checks.applyMove(cube, 1, 46)
					}

					3 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[61]
						Checks.applyMove(cube, 1, 61)
					}

					5 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[54]
						Checks.applyMove(cube, 1, 54)
					}

					7 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[62]
						Checks.applyMove(cube, 1, 62)
					}

					10 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[48]
						Checks.applyMove(cube, 1, 48)
					}

					12 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[55]
						Checks.applyMove(cube, 1, 55)
					}

					14 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[56]
						Checks.applyMove(cube, 1, 56)
					}

					16 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[64]
						Checks.applyMove(cube, 1, 64)
					}

					19 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[50]
						Checks.applyMove(cube, 1, 50)
					}

					21 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[57]
						Checks.applyMove(cube, 1, 57)
					}

					23 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[58]
						Checks.applyMove(cube, 1, 58)
					}

					25 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[66]
						Checks.applyMove(cube, 1, 66)
					}

					28 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[52]
						Checks.applyMove(cube, 1, 52)
					}

					30 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[59]
						Checks.applyMove(cube, 1, 59)
					}

					32 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[60]
						Checks.applyMove(cube, 1, 60)
					}

					34 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[67]
						Checks.applyMove(cube, 1, 67)
					}

					37 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[49]
						Checks.applyMove(cube, 1, 49)
					}

					39 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[51]
						Checks.applyMove(cube, 1, 51)
					}

					41 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[47]
						Checks.applyMove(cube, 1, 47)
					}

					43 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[53]
						Checks.applyMove(cube, 1, 53)
					}

					46 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[68]
						Checks.applyMove(cube, 1, 68)
					}

					50 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[63]
						Checks.applyMove(cube, 1, 63)
					}

					52 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[65]
						Checks.applyMove(cube, 1, 65)
					}
				}

				// Group 2 maps to indices 23 to 45; key 41 gives 24 and key 52 gives 41.
				2 -> when (key)
				{
					1 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[23]
						Checks.applyMove(cube, 1, 23)
					}

					3 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[38]
						Checks.applyMove(cube, 1, 38)
					}

					5 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[31]
						Checks.applyMove(cube, 1, 31)
					}

					7 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[39]
						Checks.applyMove(cube, 1, 39)
					}

					10 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[25]
						Checks.applyMove(cube, 1, 25)
					}

					12 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[32]
						Checks.applyMove(cube, 1, 32)
					}

					14 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[33]
						Checks.applyMove(cube, 1, 33)
					}

					16 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[40]
						Checks.applyMove(cube, 1, 40)
					}

					19 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[27]
						Checks.applyMove(cube, 1, 27)
					}

					21 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[34]
						Checks.applyMove(cube, 1, 34)
					}

					23 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[35]
						Checks.applyMove(cube, 1, 35)
					}

					25 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[42]
						Checks.applyMove(cube, 1, 42)
					}

					28 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[29]
						Checks.applyMove(cube, 1, 29)
					}

					30 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[36]
						Checks.applyMove(cube, 1, 36)
					}

					32 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[37]
						Checks.applyMove(cube, 1, 37)
					}

					34 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[44]
						Checks.applyMove(cube, 1, 44)
					}

					37 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[26]
						Checks.applyMove(cube, 1, 26)
					}

					39 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[28]
						Checks.applyMove(cube, 1, 28)
					}

					41 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[24]
						Checks.applyMove(cube, 1, 24)
					}

					43 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[30]
						Checks.applyMove(cube, 1, 30)
					}

					46 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[45]
						Checks.applyMove(cube, 1, 45)
					}

					48 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[43]
						Checks.applyMove(cube, 1, 43)
					}

					52 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[41]
						Checks.applyMove(cube, 1, 41)
					}
				}
// 4
				4 -> when (key)
				{
					// Group 4 maps to indices 69 to 91; key 48 gives 90, whereas in group 12 key
					// 48 gives offset 20 instead of 21.
					1 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[69]
						Checks.applyMove(cube, 1, 69)
					}

					3 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[84]
						Checks.applyMove(cube, 1, 84)
					}

					5 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[77]
						Checks.applyMove(cube, 1, 77)
					}

					7 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[85]
						Checks.applyMove(cube, 1, 85)
					}

					10 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[71]
						Checks.applyMove(cube, 1, 71)
					}

					12 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[78]
						Checks.applyMove(cube, 1, 78)
					}

					14 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[79]
						Checks.applyMove(cube, 1, 79)
					}

					16 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[87]
						Checks.applyMove(cube, 1, 87)
					}

					19 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[73]
						Checks.applyMove(cube, 1, 73)
					}

					21 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[80]
						Checks.applyMove(cube, 1, 80)
					}

					23 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[81]
						Checks.applyMove(cube, 1, 81)
					}

					25 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[89]
						Checks.applyMove(cube, 1, 89)
					}

					28 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[75]
						Checks.applyMove(cube, 1, 75)
					}

					30 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[82]
						Checks.applyMove(cube, 1, 82)
					}

					32 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[83]
						Checks.applyMove(cube, 1, 83)
					}

					34 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[91]
						Checks.applyMove(cube, 1, 91)
					}

					37 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[72]
						Checks.applyMove(cube, 1, 72)
					}

					39 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[74]
						Checks.applyMove(cube, 1, 74)
					}

					41 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[70]
						Checks.applyMove(cube, 1, 70)
					}

					43 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[76]
						Checks.applyMove(cube, 1, 76)
					}

					48 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[90]
						Checks.applyMove(cube, 1, 90)
					}

					50 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[86]
						Checks.applyMove(cube, 1, 86)
					}

					52 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[88]
						Checks.applyMove(cube, 1, 88)
					}
				}
// 12
				12 -> when (key)
				{
					// Group 12 maps to indices 0 to 22, the start of the name table; key 1 gives 0
					// and key 46 gives 22.
					1 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[0]
						Checks.applyMove(cube, 1, 0)
					}

					3 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[15]
						Checks.applyMove(cube, 1, 15)
					}

					5 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[8]
						Checks.applyMove(cube, 1, 8)
					}

					7 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[16]
						Checks.applyMove(cube, 1, 16)
					}

					10 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[2]
						Checks.applyMove(cube, 1, 2)
					}

					12 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[9]
						Checks.applyMove(cube, 1, 9)
					}

					14 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[10]
						Checks.applyMove(cube, 1, 10)
					}

					16 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[18]
						Checks.applyMove(cube, 1, 18)
					}

					19 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[4]
						Checks.applyMove(cube, 1, 4)
					}

					21 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[11]
						Checks.applyMove(cube, 1, 11)
					}

					23 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[12]
						Checks.applyMove(cube, 1, 12)
					}

					25 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[19]
						Checks.applyMove(cube, 1, 19)
					}

					28 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[6]
						Checks.applyMove(cube, 1, 6)
					}

					30 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[13]
						Checks.applyMove(cube, 1, 13)
					}

					32 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[14]
						Checks.applyMove(cube, 1, 14)
					}

					34 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[21]
						Checks.applyMove(cube, 1, 21)
					}

					37 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[3]
						Checks.applyMove(cube, 1, 3)
					}

					39 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[5]
						Checks.applyMove(cube, 1, 5)
					}

					41 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[1]
						Checks.applyMove(cube, 1, 1)
					}

					43 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[7]
						Checks.applyMove(cube, 1, 7)
					}

					46 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[22]
						Checks.applyMove(cube, 1, 22)
					}

					48 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[20]
						Checks.applyMove(cube, 1, 20)
					}

					50 ->
					{
						cube.sequence += ' '
						cube.sequence += CubeConstants.moveNames[17]
						Checks.applyMove(cube, 1, 17)
					}
				}
			}
		}

		// Checks that `o` can be used as a function of `i` arguments and returns normally when it
		// can; otherwise it fails the way a cast to the matching FunctionN interface would.
		@JvmStatic
		fun checkFunctionType(i: Int, o: Any?)
		{
			if (o != null)
			{
				if (o is Function<*>)
				{
					// Branches are tried in order, so FunctionBase wins before any interface test;
					// a Function that matches no branch gets -1, which fails against any `i` of 0
					// or more.
					val d: Int = when (o)
					{
						is FunctionBase<*> -> o.arity
						is Function0<*> -> 0
						is Function1<*, *> -> 1
						is Function2<*, *, *> -> 2
						is Function3<*, *, *, *> -> 3
						is Function4<*, *, *, *, *> -> 4
						is Function5<*, *, *, *, *, *> -> 5
						is Function6<*, *, *, *, *, *, *> -> 6
						is Function7<*, *, *, *, *, *, *, *> -> 7
						is Function8<*, *, *, *, *, *, *, *, *> -> 8
						is Function9<*, *, *, *, *, *, *, *, *, *> -> 9
						is Function10<*, *, *, *, *, *, *, *, *, *, *> -> 10
						is Function11<*, *, *, *, *, *, *, *, *, *, *, *> -> 11
						is Function13<*, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 13
						is Function14<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 14
						is Function15<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 15
						is Function16<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 16
						is Function17<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 17
						is Function18<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 18
						is Function19<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 19
						is Function20<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 20
						is Function21<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 21
						else                              -> -1
					}

					// A Function passes only when its arity equals `i`. A FunctionBase reports its
					// own arity.
					if (d == i) return
				}

				// Null passes silently. Any other non-null value that is not a Function always
				// throws.
				val s1 = "kotlin.jvm.functions.Function"
				// Example: i = 2 with a String argument gives the message "java.lang.String cannot
				// be cast to kotlin.jvm.functions.Function2".
				val s2 = "$s1$i"
				throw ClassCastException(o.javaClass.name + " cannot be cast to " + s2).apply {
					// Checks.trimStackTrace receives this class's name and the new exception
					// before it is thrown, so the trace the caller sees is whatever that routine
					// leaves.
					Checks.trimStackTrace(ColorUtils::class.java.name, this)
				}
			}
		}

		// Returns the candidate with the smallest color difference from `color`, or null when
		// `candidates` is empty, since `best` then stays null. Weighting factors for lightness,
		// chroma and hue are all 1.
		@JvmStatic
		fun nearestColor(color: RgbColor, candidates: List<RgbColor>): RgbColor?
		{
			// The single result is stored under Checks.keyOf(key) and read back with this key, so
			// the lookup only succeeds because both calls get the same color.
			val s1      = Checks.keyOf(color)
			val list1   = listOf(color)
			val map=HashMap<Any?, RgbColor?>()
			for (key in list1)
			{
				var best: RgbColor? = null
				var bestDistance: Double? = null
				for (candidate in candidates)
				{
					// Both colors are converted to Lab on every pass, so the target is converted
					// again for each candidate.
					val lab1      = LabConverter.toLab(key)
					val lab2      = LabConverter.toLab(candidate)
					// These steps compute the a-axis scale 1 + 0.5 × (1 − sqrt(C̄⁷ / (C̄⁷ + 25⁷)))
					// from the mean chroma C̄. Example: C̄ = 0 gives 1.5; as C̄ grows far past 25
					// the scale approaches 1.
					val a1Sq=Math.pow(lab1.greenRed,2.0)
					val b1Sq=Math.pow(lab1.blueYellow,2.0)
					val chroma1=Math.sqrt(a1Sq+b1Sq)
					val a2Sq=Math.pow(lab2.greenRed,2.0)
					val b2Sq=Math.pow(lab2.blueYellow,2.0)
					val chroma2=Math.sqrt(a2Sq+b2Sq)
					val chromaMean=(chroma1+chroma2)/2.0
					// `numerator` and `chromaMean7` hold the same value; the first is the top of
					// the ratio, the second feeds the denominator.
					val numerator=Math.pow(chromaMean,7.0)
					val chromaMean7=Math.pow(chromaMean,7.0)
					val denominator=chromaMean7+Math.pow(25.0,7.0);
					val ratioRoot=Math.sqrt(numerator/denominator)
					val inverse=1.0-ratioRoot
					val halfInverse=0.5*inverse
					val aScale=halfInverse+1.0
					val a1Prime=aScale*lab1.greenRed
					val a2Prime=aScale*lab2.greenRed
					val pow1 = Math.pow(a1Prime, 2.0)
					val pow2 = Math.pow(lab1.blueYellow, 2.0)
					val c1Prime=Math.sqrt(pow1+pow2)
					val pow3 = Math.pow(a2Prime, 2.0)
					val pow4 = Math.pow(lab2.blueYellow, 2.0)
					val c2Prime=Math.sqrt(pow3+pow4)
					// Hue angles come from the scaled a' and the unscaled b, with b passed first.
					val h1=ColorMath.hueDegrees(lab1.blueYellow,a1Prime)
					val h2=ColorMath.hueDegrees(lab2.blueYellow,a2Prime)
					val deltaL=lab2.lightness-lab1.lightness // dL' = L'2 - L'1;
					val deltaC=c2Prime-c1Prime
					// These chromas use the unscaled a and serve only to detect a zero chroma,
					// which switches both hue formulas below to their special case.
					val chromaA  = sqrt(lab1.greenRed.pow(2) + lab1.blueYellow.pow(2))
					val chromaB   = sqrt(lab2.greenRed.pow(2) + lab2.blueYellow.pow(2))
					// dh' = h'2 - h'1 if |h'1 − h'2| ≤ 180 deg;
					// dh' = h'2 - h'1 - 360 if (h'2 - h'1) > 180 deg;
					// dh' = h'2 - h'1 + 360 if (h'2 - h'1) < -180 deg;
					val dhi = when
					{
						// If either chroma is zero, the hue difference is 0. A NaN difference
						// fails every comparison and reaches the IllegalArgumentException.
						chromaA * chromaB == 0.0  -> 0.0
						// Example: h1 = 350 and h2 = 10 give −340, which takes the "< −180" branch
						// and becomes 20.
						h2 - h1 in -180.0..180.0                               -> h2 - h1
						h2 - h1 > 180.0                                        -> h2 - h1 - 360
						h2 - h1 < -180.0                                       -> h2 - h1 + 360
						else                                                                         -> throw IllegalArgumentException()
					}
					// dH' = 2sin(dh'/2)sqrt(C'1 * C'2)
					val dHi = 2 * sqrt(c1Prime * c2Prime) * sin(dhi * (PI / 180) / 2)
					// Mean lightness and mean scaled chroma feed the weighting terms below.
					val l =(lab1.lightness + lab2.lightness)/2.0
					val c =(c1Prime+c2Prime)/2.0
					// Mean hue: example h1 = 10, h2 = 200 differ by 190 and sum to 210, so the
					// third branch gives 285. With a zero chroma this returns the plain sum h1 +
					// h2, not half of it.
					val hw = when
					{
						chromaA * chromaB == 0.0 -> h1 + h2
						abs(h1 - h2) <= 180.0 -> (h1 + h2) / 2
						abs(h1 - h2) > 180.0 && h1 + h2 < 360.0 -> (h1 + h2 + 360) / 2
						// Example: h1 = 350, h2 = 10 differ by 340 and sum to 360, so this branch
						// gives (360 − 360) / 2 = 0.
						abs(h1 - h2) > 180.0 && h1 + h2 >= 360.0 -> (h1 + h2 - 360) / 2
						else -> throw IllegalArgumentException()
					}
					// T = 1 - 0.17cos(hw - 30 deg) + 0.24cos(2hw) + 0.32cos(3hw+6 deg) - 0.2cos(4hw - 63)
					val t = 1 - 0.17 * cos((hw - 30) * (PI / 180)) + 0.24 * cos(2 * hw * (PI / 180)) +
					        0.32 * cos((3 * hw + 6) * (PI / 180)) - 0.2 * cos((4 * hw - 63) * (PI / 180))
					// Rt = -2sqrt(c**7/(c**7 + 25**7))sin(60deg * e^(-((hw - 275)/25)**2))
					val rt = -2 * sqrt(c.pow(7) / (c.pow(7) + 25.0.pow(7))) *
					         sin(60 * exp(-((hw - 275) / 25).pow(2)) * (PI / 180))
					// Sl= 1 + ((0.015 * (l - 50)^2) /sqrt(20 + (l - 50)^2))
					val sl = 1 + ((0.015 * (l - 50).pow(2)) / sqrt(20 + (l - 50).pow(2)))
					// Sc = 1 + 0.045C'
					val sc = 1 + 0.045 * c
					// Sh = 1 + 0.015c't
					val sh = 1 + 0.015 * c * t
					// deltaE = sqrt((deltaL_/(Kl*Sl))^2 + (deltaC_/(Kc*Sc))^2 + (deltaH_/(Kh*Sh))^2 + (Rt*(deltaC_/(Kc*Sc)*(deltaH_/(Kh*Sh)))
					val de = sqrt(rt * (deltaC / (1 * sc)) * (dHi / (1 * sh)) + ((dHi / (1 * sh)).pow(2) + ((deltaC / (1 * sc)).pow(2) + (deltaL / (1 * sl)).pow(2))))
					// The null test short-circuits on the first candidate, so `bestDistance!!` is
					// only read once it has been set. The strict < keeps the earliest of equally
					// distant candidates.
					if (best == null || de < bestDistance!!)
					{
						bestDistance = de
						best         = candidate
					}
				}
				// The loop over `list1` runs once, because the list holds only `color`.
				map[Checks.keyOf(key)] = best
			}

			return map[s1]
		}

		// Wraps an exception in a Failure value; throwOnFailure is the matching unwrap that
		// rethrows it.
		@JvmStatic
		fun createFailure(exception: Throwable): Failure
		{
			return Failure(exception)
		}

		// Returns normally only for an empty list. Otherwise the first element is passed to
		// p1_2.w, and if that call returns, a NullPointerException is thrown, so no later element
		// is ever reached.
		@JvmStatic
		fun throwIfNotEmpty(list: List<*>)
		{
			val it = list.iterator()

			while (it.hasNext())
			{
				val element = it.next()

				p1_2.w(element)
				throw NullPointerException()
			}
		}

		// Maps a primitive Java class to its wrapper. Example: Int::class resolves to the
		// primitive int class and returns java.lang.Integer, while String::class comes back
		// unchanged.
		@JvmStatic
		fun getBoxedClass(type: KClass<*>): Class<*> {
			// A type that is not a ClassBasedDeclarationContainer fails this cast with
			// ClassCastException.
			val klass = (type as ClassBasedDeclarationContainer).jClass
			// Non-primitive classes, arrays included, are returned as they are.
			if (!klass.isPrimitive) return klass
			return when (klass.name) {
				"boolean" -> Boolean::class.javaObjectType
				"char" -> Char::class.javaObjectType
				"byte" -> Byte::class.javaObjectType
				"short" -> Short::class.javaObjectType
				"int" -> Int::class.javaObjectType
				"float" -> Float::class.javaObjectType
				"long" -> Long::class.javaObjectType
				"double" -> Double::class.javaObjectType
				"void" -> Void::class.java
				else -> klass
			}
		}

		// Unwraps a slot that holds either a segment or the SegmentMarkers.CLOSED sentinel; the
		// sentinel throws IllegalStateException, and any value that is not a ListSegment fails the
		// cast.
		@JvmStatic
		fun requireSegment(o: Any?): ListSegment
		{
			if (o === SegmentMarkers.CLOSED)
			{
				throw IllegalStateException("Does not contain segment".toString())
			}
			else
			{
				@Suppress("UNCHECKED_CAST")
				return o as ListSegment
			}
		}

		@JvmStatic
		fun isClosedSegment(o: Any?): Boolean
		{
			// Identity comparison, so only the shared CLOSED instance counts, never an equal copy
			// of it.
			return o === SegmentMarkers.CLOSED
		}

		// Turns an expected entry count into a table capacity. Examples: 2 gives 3; 3 gives 3 /
		// 0.75 + 1 = 5; 12 gives 17. A negative input is returned unchanged.
		@JvmStatic
		fun expandCapacity(capacity: Int): Int
		{
			var newCapacity = capacity

			if (newCapacity >= 0)
			{
				if (newCapacity < 3)
				{
					newCapacity++
				}
				else if (newCapacity < (1 shl 30))
				{
					// room for the entries at a 0.75 load factor
					newCapacity = (newCapacity / 0.75f + 1.0f).toInt()
				}
				else
				{
					// Counts at or above 2^30 get the largest Int, since dividing by 0.75 would no
					// longer fit.
					newCapacity = Int.MAX_VALUE
				}
			}

			return newCapacity
		}

		@JvmStatic
		fun foldContext(initial: ExecutionContext, context: ExecutionContext): ExecutionContext
		{
			// The identity check against the empty context skips the fold and returns `initial` as
			// it is; otherwise each element of `context` is combined into `initial` by
			// ContextFolds.COMBINE.
			return if (context !== EmptyContext.INSTANCE) context.fold(initial, ContextFolds.COMBINE) as ExecutionContext else initial
		}

		// Composes, in place, a rotation of `f` degrees about the z axis through (0.5, 0.5) onto
		// the matrix already in `fs`, which must hold 16 floats from offset 0. The rotation turns
		// the unit texture square about its centre, so the square maps onto itself when `f` is a
		// multiple of 90.
		@JvmStatic
		fun setRotationAboutCenter(fs: FloatArray,f : Float)
		{
			// Each Matrix call post-multiplies, so on a point the last translation acts first:
			// move the centre to the origin, rotate, then move back. Swapping the two translations
			// would rotate about a corner instead.
			Matrix.translateM(fs, 0, 0.5f, 0.5f, 0f)

			Matrix.rotateM(fs, 0, f, 0f, 0f, 1f)

			// topLeft corner to original position
			Matrix.translateM(fs, 0, -0.5f, -0.5f, 0f)
		}

		// Composes a vertical flip inside the unit square onto `fs`: y becomes 1 − y while x is
		// kept. Example: y = 0 maps to 1, and y = 0.25 maps to 0.75.
		@JvmStatic
		fun setFlipMatrix(fs: FloatArray)
		{
			Matrix.translateM(fs, 0, .0f, 0.5f, 0f)

			// Scaling y by −1 between the two shifts mirrors about the line y = 0.5 rather than
			// about y = 0.
			Matrix.scaleM(fs, 0, 1f, -1f, 1f)

			// topLeft corner to original position
			Matrix.translateM(fs, 0, -.0f, -0.5f, 0f)
		}

		// Runs `block` at once with `other` as its first argument and `receiver` as its second. It
		// returns the suspension marker when the block suspends or the receiver reports WAITING,
		// throws the stored cause of a CompletedWithError, and otherwise returns the unboxed final
		// state.
		@JvmStatic
		fun runUndispatched(receiver: ScopeJob, other: ScopeJob, block: Function2<Any?, Any?, Any?>): Any?
		{
			val newResult = try
			{
				// The arity check sits inside the try, so a block that does not take two arguments
				// yields a CompletedWithError instead of throwing straight to the caller.
				checkFunctionType(2, block)
				block.invoke(other, receiver)
			}
			catch (e: Throwable)
			{
				CompletedWithError(e, false)
			}
			val result = SuspendA.COROUTINE_SUSPENDED
			if (newResult !== result)
			{
				// completeOnce is skipped when the block suspended, so the receiver is only
				// completed with a real result or a wrapped error.
				val state = receiver.completeOnce(newResult)
				if (state !== PlateColorListener.WAITING)
				{
					// An exception caught above comes back as the receiver's state and is rethrown
					// here as its original cause.
					if (state is CompletedWithError) throw state.cause
					return PlateColorListener.unbox(state)
				}
			}
			return result
		}

		@JvmStatic
		fun throwOnFailure(o: Any?)
		{
			if (o is Failure) throw o.exception
		}

		// Packs `i` in `unit` into one Long whose lowest bit tags the scale: 0 means the upper
		// bits hold nanoseconds, 1 means they hold milliseconds. Example: i = 3 with SECONDS gives
		// 3,000,000,000 ns, stored as 6,000,000,000.
		@JvmStatic
		fun toDurationValue(
			i: Int,
			unit: TimeScale
		): Long
		{
			// Units no coarser than SECONDS (compareTo ≤ 0) always go to nanoseconds, since an Int
			// count of them stays well inside the nanosecond range.
			return if (unit.compareTo(TimeScale.SECONDS) <= 0)
			{
				val result = TimeScale.convert(i.toLong(), unit, TimeScale.NANOSECONDS)
				result shl 1
			}
			else
			{
				val nanos = i.toLong()
				// Despite its name, MAX_NANOS is a count in `unit`: the nanosecond limit converted
				// down, which bounds the values that can be stored as nanoseconds.
				val MAX_NANOS: Long = TimeScale.convert(4611686018426999999, TimeScale.NANOSECONDS, unit)
				val nanosInRange: LongSeries = LongSpan(-MAX_NANOS, MAX_NANOS)
				// Example: 5 MINUTES is inside the bounds and is stored as 300,000,000,000 ns
				// shifted left once.
				if (-MAX_NANOS <= nanos && nanos <= nanosInRange.last)
				{
					val result = TimeScale.convert(nanos, unit, TimeScale.NANOSECONDS)
					result shl 1
				}
				else
				{
					// Counts outside the bounds fall back to milliseconds, clamped to
					// ±4611686018427387903 so that the shift and the tag bit still fit in a Long.
					var millis = TimeScale.MILLISECONDS.timeUnit.convert(nanos, unit.timeUnit)
					if (millis < -4611686018427387903L) millis = -4611686018427387903L
					else if (millis > 4611686018427387903L) millis = 4611686018427387903L
					(millis shl 1) + 1L
				}
			}
		}

		// Returns null unless `e` is a SegmentBase and `j` contains an element for
		// MarkerKey.INSTANCE. Otherwise it walks up the caller frames and binds `j` and `o` to the
		// first LayoutFlasher found.
		@JvmStatic
		fun findResumableHandler(e: Resumable, j: ExecutionContext,o: Any?):
				LayoutFlasher?
		{
			var found: LayoutFlasher? = null
			if (e !is SegmentBase) return null
			if (j.get(MarkerKey.INSTANCE) != null)
			{
				var current: SegmentBase = e
				// The loop condition is tested before each step, so the walk stops at a
				// SettingsHolder, even when that is `e` itself, or when a frame has no caller; `e`
				// itself is never tested as a LayoutFlasher.
				while (current !is SettingsHolder)
				{
					current = current.callerFrame() ?: break
					if (current is LayoutFlasher)
					{
						found = current
						break
					}
				}

				// bindContext runs only on a frame found by the walk; with none, the method
				// returns null without side effects.
				if (found != null)
					found.bindContext(
						j,
						o
					)
				return found
			}
			return found
		}

		// Picks the second constructor argument from the running VM: 0 when java.vm.name equals
		// "Dalvik" ignoring case, else 1. A missing property is null, which Kotlin's equals with
		// ignoreCase treats as no match, giving 1.
		@JvmStatic
		fun createTagForClass(c: Class<*>): jk1
		{
			return if (System.getProperty("java.vm.name").equals("Dalvik", true))
			{
				jk1(c.simpleName, 0)
			}
			else
			{
				jk1(c.simpleName, 1)
			}
		}

		// Joins two contexts. When the BOOLEAN_FOLD test is false for both, the result is the
		// plain sum before + after; otherwise elements are copied through CopyFold and the part of
		// `after` that is left is appended last.
		@JvmStatic
		fun mergeContexts(before: ExecutionContext,after: ExecutionContext,block: Boolean): ExecutionContext
		{
			val hasInterceptorB  = before.fold(false, ContextChecks.BOOLEAN_FOLD) as Boolean
			val hasInterceptorA = after.fold(false, ContextChecks.BOOLEAN_FOLD) as Boolean

			if (!hasInterceptorB && !hasInterceptorA)
				return before.plus(
					after
				)

			// The `after` context is held in a mutable Ref.ObjectRef and read again after the fold,
			// so whatever CopyFold leaves in it is what gets appended.
			val contextInternal = Ref.ObjectRef<Any?>()
			contextInternal.element = after

			// CopyFold receives the same Ref as `contextInternal`, so any element of `after` it
			// consumes or replaces while folding `before` is reflected in what is appended at the
			// end.
			val merged = before.fold( EmptyContext.INSTANCE,
				CopyFold(
					2,
					contextInternal,
					block
				)
			) as ExecutionContext

			if (hasInterceptorA)
				// The cast assumes CopyFold leaves an ExecutionContext in the Ref; any other value
				// would throw here and in the final plus.
				contextInternal.element = (contextInternal.element as ExecutionContext).fold(EmptyContext.INSTANCE, ContextChecks.CONTEXT_FOLD)

			return merged.plus(contextInternal.element as ExecutionContext)
		}
	}

	// These four abstract lookups take a Class, and some also take a Field; because of them
	// ColorUtils cannot be instantiated directly.
	abstract fun accessorFor(type: Class<*>, field: Field): Method

	abstract fun constructorFor(type: Class<*>): Constructor<*>

	abstract fun namesOf(type: Class<*>): Array<String>

	abstract fun accepts(type: Class<*>): Boolean
}

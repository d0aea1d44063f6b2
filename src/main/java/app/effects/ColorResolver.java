/*
 * Two unrelated jobs share this class. The static methods translate glitch effect numbers 1..32
 * into three string forms: a display label, an Adjust_ key and an upper-case constant name.
 * effectIndexOf turns the constant name back into its number. The instance methods serve as stream
 * callbacks: apply keeps messages whose content type ordinal is 0 to 3, and accept prints a
 * Throwable's stack trace.
 */
package app.effects;

import enums.EnumSupport;
import logging.LogHelper;
import messages.DisplayMessage;

import java.util.Objects;

/**
 * Drops messages of a non-displayable type and maps the 32 glitch effects (numbered from 1) to their names.
 */
public final class ColorResolver implements io.reactivex.rxjava3.functions.Function<Object, Object>, io.reactivex.rxjava3.functions.Consumer<Object> {
	/**
	 * Both shared instances behave identically, since the class has no fields.
	 */
	public static final ColorResolver displayableFilter = new ColorResolver();
	public static final ColorResolver secondaryFilter = new ColorResolver();

	/**
	 * Passes the effect count 32, the same range every switch below covers, to EnumSupport.values.
	 */
	public static int[] newEffectArray() { return EnumSupport.values(32); }

	/**
	 * Maps an effect number to its on-screen label; for example, 11 gives "Fisheye" and 20 gives
	 * "Bad TV". Numbering starts at 1, so 0 is not an effect.
	 */
	public static String effectDisplayName(int effect) {
		switch (effect) {
			case 1: return "Shake RGB";
            case 2: return "Shake GB";
            case 3: return "Shake RB";
            case 4: return "Shake RG";
            case 5: return "Glitch";
            case 6: return "Pixel";
            case 7: return "Cartoon";
            case 8: return "Cartoon2";
            case 9: return "Galaxy";
            case 10: return "Vortex";
            case 11: return "Fisheye";
            case 12: return "Bulge";
            case 13: return "Speed";
            case 14: return "Sobel";
            case 15: return "Sharpen";
            case 16: return "Scanline";
            case 17: return "Blowout";
            case 18: return "Aberration";
            case 19: return "Bad Signal";
            case 20: return "Bad TV";
            case 21: return "Broken Glass";
            case 22: return "Color Tint";
            case 23: return "Droste";
            case 24: return "Emboss";
            case 25: return "H-Extrude";
            case 26: return "Marbling";
            case 27: return "Neon";
            case 28: return "Radial";
            case 29: return "SoftFlip";
            case 30: return "Triangle";
            case 31: return "V-Extrude";
            case 32: return "Vision";
			// Any number outside 1..32 reaches throw null, which raises a NullPointerException
			// instead of returning a label.
			default: throw null;
		}
	}

	/**
	 * Same numbering as effectDisplayName, but it yields the Adjust_ key. Spellings are not
	 * derived from the label: 20 gives "Adjust_Bad_TV" while 19 gives "Adjust_BadSignal", so each
	 * case is edited by hand.
	 */
	public static String adjustEffectName(int effect) {
		switch (effect) {
			case 1: return "Adjust_ShakeRGB";
            case 2: return "Adjust_ShakeGB";
            case 3: return "Adjust_ShakeRB";
            case 4: return "Adjust_ShakeRG";
            case 5: return "Adjust_Glitch";
            case 6: return "Adjust_Pixel";
            case 7: return "Adjust_Cartoon";
            case 8: return "Adjust_Cartoon2";
            case 9: return "Adjust_Galaxy";
            case 10: return "Adjust_Vortex";
            case 11: return "Adjust_Fisheye";
            case 12: return "Adjust_Bulge";
            case 13: return "Adjust_Speed";
            case 14: return "Adjust_Sobel";
            case 15: return "Adjust_Sharpen";
            case 16: return "Adjust_Scanline";
            case 17: return "Adjust_Blowout";
            case 18: return "Adjust_Aberration";
            case 19: return "Adjust_BadSignal";
            case 20: return "Adjust_Bad_TV";
            case 21: return "Adjust_BrokenGlass";
            case 22: return "Adjust_ColorTint";
            case 23: return "Adjust_Droste";
            case 24: return "Adjust_Emboss";
            case 25: return "Adjust_HExtrude";
            case 26: return "Adjust_Marbling";
            case 27: return "Adjust_Neon";
            case 28: return "Adjust_Radial";
            case 29: return "Adjust_Soft_Flip";
            case 30: return "Adjust_Triangle";
            case 31: return "Adjust_VExtrude";
            case 32: return "Adjust_Vision";
			// Out-of-range numbers throw a NullPointerException here too.
			default: throw null;
		}
	}

	/**
	 * Yields the constant name that effectIndexOf accepts: 11 gives "FISH_EYE" and
	 * effectIndexOf("FISH_EYE") returns 11, so the two switches must list the same 32 pairs.
	 */
	public static String effectEnumName(int effect) {
		switch (effect) {
			case 1: return "SHAKE_RGB";
            case 2: return "SHAKE_GB";
            case 3: return "SHAKE_RB";
            case 4: return "SHAKE_RG";
            case 5: return "GLITCH";
            case 6: return "PIXEL";
            case 7: return "CARTOON";
            case 8: return "CARTOON2";
            case 9: return "GALAXY";
            case 10: return "VORTEX";
            case 11: return "FISH_EYE";
            case 12: return "BULGE";
            case 13: return "SPEED";
            case 14: return "SOBEL";
            case 15: return "SHARPEN";
            case 16: return "SCAN_LINE";
            case 17: return "BLOW_OUT";
            case 18: return "ABERRATION";
            case 19: return "BAD_SIGNAL";
            case 20: return "BAD_TV";
            case 21: return "BROKEN_GLASS";
            case 22: return "COLOR_TINT";
            case 23: return "DROSTE";
            case 24: return "EMBOSS";
            case 25: return "H_EXTRUDE";
            case 26: return "MARBLING";
            case 27: return "NEON";
            case 28: return "RADIAL";
            case 29: return "SOFT_FLIP";
            case 30: return "TRIANGLE";
            case 31: return "V_EXTRUDE";
            case 32: return "VISION";
			default: throw null;
		}
	}

	/**
	 * Same table as effectEnumName, but an unknown number returns a value instead of throwing; any
	 * change to one table has to be copied into the other.
	 */
	public static String effectEnumNameOrNull(int effect) {
		switch (effect) {
			case 1: return "SHAKE_RGB";
            case 2: return "SHAKE_GB";
            case 3: return "SHAKE_RB";
            case 4: return "SHAKE_RG";
            case 5: return "GLITCH";
            case 6: return "PIXEL";
            case 7: return "CARTOON";
            case 8: return "CARTOON2";
            case 9: return "GALAXY";
            case 10: return "VORTEX";
            case 11: return "FISH_EYE";
            case 12: return "BULGE";
            case 13: return "SPEED";
            case 14: return "SOBEL";
            case 15: return "SHARPEN";
            case 16: return "SCAN_LINE";
            case 17: return "BLOW_OUT";
            case 18: return "ABERRATION";
            case 19: return "BAD_SIGNAL";
            case 20: return "BAD_TV";
            case 21: return "BROKEN_GLASS";
            case 22: return "COLOR_TINT";
            case 23: return "DROSTE";
            case 24: return "EMBOSS";
            case 25: return "H_EXTRUDE";
            case 26: return "MARBLING";
            case 27: return "NEON";
            case 28: return "RADIAL";
            case 29: return "SOFT_FLIP";
            case 30: return "TRIANGLE";
            case 31: return "V_EXTRUDE";
            case 32: return "VISION";
			// The fallback is the four-character string "null", not a null reference, so callers
			// cannot test it with == null, and passing it to effectIndexOf throws
			// IllegalArgumentException.
			default: return "null";
		}
	}

	/**
	 * Inverse of effectEnumName. Matching is exact and case-sensitive, so "fish_eye" or "FISHEYE"
	 * do not match.
	 */
	public static int effectIndexOf(String name) {
		// Checked first because a switch on a null String would otherwise throw a
		// NullPointerException with no message.
		Objects.requireNonNull(name, "Name is null");
		switch (name) {
			case "SHAKE_RGB":
				return 1;
            case "SHAKE_GB":
				return 2;
            case "SHAKE_RB":
				return 3;
            case "SHAKE_RG":
				return 4;
            case "GLITCH":
				return 5;
            case "PIXEL":
				return 6;
            case "CARTOON":
				return 7;
            case "CARTOON2":
				return 8;
            case "GALAXY":
				return 9;
            case "VORTEX":
				return 10;
            case "FISH_EYE":
				return 11;
            case "BULGE":
				return 12;
            case "SPEED":
				return 13;
            case "SOBEL":
				return 14;
            case "SHARPEN":
				return 15;
            case "SCAN_LINE":
				return 16;
            case "BLOW_OUT":
				return 17;
            case "ABERRATION":
				return 18;
            case "BAD_SIGNAL":
				return 19;
            case "BAD_TV":
				return 20;
            case "BROKEN_GLASS":
				return 21;
            case "COLOR_TINT":
				return 22;
            case "DROSTE":
				return 23;
            case "EMBOSS":
				return 24;
            case "H_EXTRUDE":
				return 25;
            case "MARBLING":
				return 26;
            case "NEON":
				return 27;
            case "RADIAL":
				return 28;
            case "SOFT_FLIP":
				return 29;
            case "TRIANGLE":
				return 30;
            case "V_EXTRUDE":
				return 31;
            case "VISION":
				return 32;
		}
		// Reached only when no case matched; the message appends the rejected name to a fixed
		// prefix.
		throw new java.lang.IllegalArgumentException("No enum constant com.filter.GlitchFilter.".concat(name));
	}

	/**
	 * Passes on messages whose type is one of the first four, logs and drops the rest.
	 * @param obj message to filter
	 * @return {@link wo.d_2} for a non-displayable type, otherwise the message wrapped by {@link lo.j_2}
	 */
	@Override
	public Object apply(Object obj) {
		// The cast means a non-DisplayMessage input fails with ClassCastException before any
		// filtering.
		final DisplayMessage message = (DisplayMessage) obj;
		// The decision rests only on the number EnumSupport.ordinal returns for the content type.
		final int finish = EnumSupport.ordinal(message.getContent().getType());
		io.reactivex.rxjava3.core.Maybe result;
		// Example: ordinal 2 is wrapped in Maybe.just and passed on. Ordinal 4 or above is logged
		// at debug level and becomes Maybe.empty, so downstream sees no item for it rather than an
		// error.
		if (finish != 0 && finish != 1 && finish != 2 && finish != 3) {
			LogHelper.debug("Filtering non-displayable message");
			result = io.reactivex.rxjava3.core.Maybe.empty();
		} else {
			result = io.reactivex.rxjava3.core.Maybe.just(message);
		}
		return result;
	}

	/**
	 * Prints the stack trace of the received value; a non-Throwable argument raises
	 * ClassCastException.
	 */
	@Override
	public void accept(Object g) {
		((Throwable) g).printStackTrace();
	}
}

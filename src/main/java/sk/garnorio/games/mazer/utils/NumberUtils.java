/*
 * Formats integers with leading zeros, and floats with a limited number of decimals.
 */
package sk.garnorio.games.mazer.utils;

import java.text.DecimalFormat;

public class NumberUtils {
	
	
	public static String get2digitsNumber(int number){
		// Only numbers below 10 are padded: 7 gives 07, while 42 and 123 stay as they are.
		return number < 10 ? "0"+number : String.valueOf(number);
	}
	
	
	public static String get3digitsNumber(int number){
		return (number < 10  ? "00"+number
                             : number < 100 ? "0"+number
                             : String.valueOf(number));
	}
	
	private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat();
	public static String getDecimalFloat(float f, int decimals){
		// The shared formatter keeps the last digit count set. It uses the default locale, so
		// 1234.5 with 1 decimal gives 1,234.5 in English.
		DECIMAL_FORMAT.setMaximumFractionDigits(decimals);
		return DECIMAL_FORMAT.format(f);
	}

	public static float get1DecimalFloat(float f){
		// Truncates toward zero rather than rounding: 2.37 gives 2.3.
		return ((int)(f*10)/10f);
	}

	public static float get2DecimalFloat(float f){
		return ((int)(f*100)/100f);
	}
}

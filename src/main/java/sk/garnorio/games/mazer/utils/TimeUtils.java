/*
 * Formats a duration in seconds as mm:ss below one hour and as HH:mm:ss from one hour on.
 */
package sk.garnorio.games.mazer.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

@SuppressWarnings("unused")
public class TimeUtils {
	
	public static final SimpleDateFormat TIME_FORMAT_HH_MM_SS = new SimpleDateFormat("HH:mm:ss");
	public static final SimpleDateFormat TIME_FORMAT_MM_SS    = new SimpleDateFormat("mm:ss");
	static {
		// Using GMT keeps the epoch-based Date free of any local offset, so it reads as elapsed
		// time.
		TIME_FORMAT_MM_SS.setTimeZone(TimeZone.getTimeZone("GMT"));
		TIME_FORMAT_HH_MM_SS.setTimeZone(TimeZone.getTimeZone("GMT"));
	}

	public static String getTimeFromSeconds(long time){
		// For example, 125 gives 02:05 and 3725 gives 01:02:05. HH wraps at 24 hours, so 90000
		// gives 01:00:00.
		return ( ( time < 3600 ) ? TIME_FORMAT_MM_SS.format(new Date(time * 1000))
                                 : TIME_FORMAT_HH_MM_SS.format(new Date(time * 1000)));
	}
}

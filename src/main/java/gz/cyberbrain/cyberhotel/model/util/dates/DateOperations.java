package gz.cyberbrain.cyberhotel.model.util.dates;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

/**
 * Date helpers shared by the model and the view. Dates are shown and typed as text in the form
 * dd/MM/yyyy, for example "07/03/2027".
 */
public final class DateOperations {

	private static final String TEXT_FORMAT = "dd/MM/yyyy";

	private static final long MILLISECONDS_PER_DAY = 24 * 60 * 60 * 1000L;

	private DateOperations() {

	}

	/**
	 * Writes the date as dd/MM/yyyy; a null date gives "".
	 */
	public static String calendarToText(Calendar date) {
		if (date == null) {
			return "";
		}
		return new SimpleDateFormat(TEXT_FORMAT).format(date.getTime());
	}

	/**
	 * Reads a dd/MM/yyyy text as that day at 00:00. Blank or unreadable text gives null, since
	 * several dates are optional.
	 */
	public static Calendar textToCalendar(String text) {
		if (text == null || text.trim().length() == 0) {
			return null;
		}
		SimpleDateFormat format = new SimpleDateFormat(TEXT_FORMAT);
		format.setLenient(false);
		try {
			Calendar date = Calendar.getInstance();
			date.setTime(format.parse(text.trim()));
			return date;
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * A copy of the date with its milliseconds set to 0; null gives null.
	 */
	public static Calendar getDateWithoutMilliseconds(Calendar date) {
		if (date == null) {
			return null;
		}
		Calendar result = (Calendar) date.clone();
		result.set(Calendar.MILLISECOND, 0);
		return result;
	}

	/**
	 * A copy of the date at 00:00:00.000 of the same day.
	 */
	public static Calendar getDateWithoutClock(Calendar date) {
		Calendar result = (Calendar) date.clone();
		result.set(Calendar.HOUR_OF_DAY, 0);
		result.set(Calendar.MINUTE, 0);
		result.set(Calendar.SECOND, 0);
		result.set(Calendar.MILLISECOND, 0);
		return result;
	}

	/**
	 * True when both dates fall on the same year, month and day.
	 */
	public static boolean sameDay(Calendar first, Calendar second) {
		return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
				&& first.get(Calendar.MONTH) == second.get(Calendar.MONTH)
				&& first.get(Calendar.DAY_OF_MONTH) == second.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * One Calendar at 00:00 for each day of the interval, both the start and the end day
	 * included.
	 */
	public static Collection getIntervalDates(Interval interval) {
		Collection<Calendar> dates = new ArrayList<Calendar>();
		Calendar day = getDateWithoutClock(interval.getStart());
		Calendar lastDay = getDateWithoutClock(interval.getEnd());
		while (!day.after(lastDay)) {
			dates.add((Calendar) day.clone());
			day.add(Calendar.DATE, 1);
		}
		return dates;
	}

	/**
	 * One Calendar for each hour begun in the interval: from the start, every hour before the
	 * end.
	 */
	public static Collection getIntervalHours(Interval interval) {
		Collection<Calendar> hours = new ArrayList<Calendar>();
		Calendar hour = getDateWithoutMilliseconds(interval.getStart());
		while (hour.before(interval.getEnd())) {
			hours.add((Calendar) hour.clone());
			hour.add(Calendar.HOUR_OF_DAY, 1);
		}
		return hours;
	}

	/**
	 * The number of days from the start day to the end day; the time of day is not counted.
	 */
	public static int getIntervalDifference(Interval interval) {
		long start = getDateWithoutClock(interval.getStart()).getTimeInMillis();
		long end = getDateWithoutClock(interval.getEnd()).getTimeInMillis();
		// Rounded, so that a day with a daylight-saving change still counts as one.
		return (int) Math.round((end - start) / (double) MILLISECONDS_PER_DAY);
	}
}

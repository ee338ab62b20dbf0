/*
 * Pins DateOperations and Interval behaviour on March days built by at(day, hour). A stay is split
 * into days with both ends included, or into hours begun. A day difference ignores the clock. An
 * Interval refuses an end before its start. The dd/MM/yyyy text form round-trips, and the blank
 * mask reads as no date.
 */
package gz.cyberbrain.cyberhotel.model.util.dates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import gz.cyberbrain.cyberhotel.model.util.exceptions.InvalidIntervalException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;

public class DateOperationsTest {

	/**
	 * Builds a GregorianCalendar in the default time zone, with minutes always zero.
	 */
	private static Calendar at(int day, int hour) {
		return new GregorianCalendar(2027, Calendar.MARCH, day, hour, 0);
	}

	@Test
	public void checkInChargesEveryDayOfTheStayBothEndsIncluded() throws Exception {
		// Day 10 at 14h to day 12 at 11h gives days 10, 11 and 12, with the end day included even
		// though it is only partly used.
		List<Calendar> days = new ArrayList<Calendar>(DateOperations.getIntervalDates(new Interval(at(10, 14), at(12, 11))));
		assertEquals(3, days.size());
		assertEquals("10/03/2027", DateOperations.calendarToText(days.get(0)));
		assertEquals("12/03/2027", DateOperations.calendarToText(days.get(2)));
		// Each returned day is set to midnight, whatever the clock time of the interval.
		assertEquals(0, days.get(2).get(Calendar.HOUR_OF_DAY));
	}

	@Test
	public void hourlyStayChargesEachHourBegun() throws Exception {
		// 9h to 12h gives the hours 9, 10 and 11. Hour 12 has not begun, so it is not counted.
		List<Calendar> hours = new ArrayList<Calendar>(DateOperations.getIntervalHours(new Interval(at(10, 9), at(10, 12))));
		assertEquals(3, hours.size());
		assertEquals(11, hours.get(2).get(Calendar.HOUR_OF_DAY));
	}

	@Test
	public void lateCheckOutCountsWholeDaysWhateverTheClock() throws Exception {
		// 23h on day 10 to 1h on day 12 is about 26 hours but counts 2 days. 1h to 23h on the same
		// day counts 0.
		assertEquals(2, DateOperations.getIntervalDifference(new Interval(at(10, 23), at(12, 1))));
		assertEquals(0, DateOperations.getIntervalDifference(new Interval(at(10, 1), at(10, 23))));
		// across the daylight-saving change at the end of March
		assertEquals(3, DateOperations.getIntervalDifference(new Interval(at(27, 0), at(30, 0))));
	}

	@Test
	public void intervalRefusesAnEndBeforeItsStart() {
		try {
			// The Interval constructor itself throws, before any DateOperations call.
			new Interval(at(12, 0), at(10, 0));
			fail();
		} catch (InvalidIntervalException e) {
			// expected
		}
	}

	@Test
	public void textFormRoundTripsAndBlankIsNoDate() {
		assertEquals("07/03/2027", DateOperations.calendarToText(DateOperations.textToCalendar("07/03/2027")));
		// The blank mask of a date field reads back as null, not as a date.
		assertNull(DateOperations.textToCalendar("  /  /    "));
		// A null Calendar is written as the empty string.
		assertEquals("", DateOperations.calendarToText(null));
	}
}

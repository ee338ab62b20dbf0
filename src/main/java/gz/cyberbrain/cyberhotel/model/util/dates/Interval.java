package gz.cyberbrain.cyberhotel.model.util.dates;

import gz.cyberbrain.cyberhotel.model.util.exceptions.InvalidIntervalException;

import java.util.Calendar;

/**
 * A period of time from a start date to an end date. The start can't be after the end.
 */
public class Interval {

	private Calendar start;

	private Calendar end;

	/**
	 * @throws InvalidIntervalException when start is after end.
	 */
	public Interval(Calendar start, Calendar end) throws InvalidIntervalException {
		if (start.after(end)) {
			throw new InvalidIntervalException(start, end);
		}
		this.start = start;
		this.end = end;
	}

	public Calendar getStart() {
		return start;
	}

	public Calendar getEnd() {
		return end;
	}
}

package gz.cyberbrain.cyberhotel.model.util.exceptions;

import java.util.Calendar;

/**
 * This exception can be thrown by some businees entity to tell that some given date interval is wrong.
 * 
 * For example some code try to recovery some business entity to period [days 7 of month 9 of this year, days 20 of month 8 of this year].
 * 
 * That interval is wrong because start date is after end date.
 */
public class InvalidIntervalException extends ModelException {

	////////////////////////////////////////////////////////////////
	// Constants -------------------------------------------------
	////////////////////////////////////////////////////////////////
    private static final long	serialVersionUID	= -783662326582421255L;

	////////////////////////////////////////////////////////////////
	// Attributes ------------------------------------------------
	////////////////////////////////////////////////////////////////
    private Calendar start;   
    private Calendar end;
	
	////////////////////////////////////////////////////////////////
	// Constructors ----------------------------------------------
	////////////////////////////////////////////////////////////////
    public InvalidIntervalException(Calendar start, Calendar end){
        super("Invalid Interval Definition: Start=" + start.get(Calendar.DAY_OF_MONTH)+"/"+
        		(start.get(Calendar.MONTH)+1)+"/"+
        		start.get(Calendar.YEAR)+" - End="+
            	end.get(Calendar.DAY_OF_MONTH)+"/"+
            	(end.get(Calendar.MONTH)+1)+"/"+
            	end.get(Calendar.YEAR)            );
        this.start = start;
        this.end = end;
    }
	////////////////////////////////////////////////////////////////
	// Methods ---------------------------------------------------
	////////////////////////////////////////////////////////////////
    public Calendar getStart(){
        return start;
    }
    public Calendar getEnd(){
        return end;
    }
}

/*
 * Holds one calendar day together with the id of the season it belongs to, and uses the date
 * itself as its identifier.
 */
package gz.cyberbrain.cyberhotel.model.day.to;

import gz.cyberbrain.cyberhotel.model.identifiable.Identifiable;
import gz.cyberbrain.cyberhotel.model.util.dates.DateOperations;

import java.io.Serializable;
import java.util.Calendar;

public class DayTo implements Identifiable {
    
    private static final long serialVersionUID = -6651223425175258597L;
    
    
    /**
     * Also the identifier. Both the constructor and the setter pass it through
     * getDateWithoutMilliseconds before storing it.
     */
    private Calendar dayDate;
    
    private Long season;
	
	/**
	 * Leaves the date and season null until the setters run.
	 */
	public DayTo() {
	}
	
	
	public DayTo(Calendar dayDate, Long season) {
		this.dayDate = DateOperations.getDateWithoutMilliseconds(dayDate);
		this.season = season;
	}
    

    public Serializable getId() {
        return this.dayDate;
    }


    public Calendar getDayDate() {
        return this.dayDate;
    }

    public void setDayDate(Calendar dayDate) {
    	this.dayDate = DateOperations.getDateWithoutMilliseconds(dayDate);
    }

    public Long getSeason() {
        return this.season;
    }

    public void setSeason(Long season) {
        this.season = season;
    }

}

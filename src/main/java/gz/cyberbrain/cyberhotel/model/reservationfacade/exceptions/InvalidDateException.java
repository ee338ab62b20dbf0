package gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

import java.util.Calendar;

/**
 * Excepción lanzada cuando se introduce una fecha no válida
 *
 */

public class InvalidDateException extends ModelException{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * La fecha no válida
	 */
	private Calendar date;
	
	/**
	 * No message is passed to the superclass. The Calendar is kept by reference, so later changes
	 * to it show through getDate().
	 */
	public InvalidDateException(Calendar date){
		this.date=date;
	}
	
	/**
	 * Returns the date.
	 * @return La fecha no válida
	 */
	public Calendar getDate() {
		return date;
	}
	
	

}

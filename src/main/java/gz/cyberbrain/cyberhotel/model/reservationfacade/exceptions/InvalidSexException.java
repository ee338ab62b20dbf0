package gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Excepción lanzada cuando se crea o edita un particular pasanto el sexo
 * de forma incorrecta
 *
 */
public class InvalidSexException extends ModelException {
	
	private static final long serialVersionUID = 5890011679111504638L;
	
	private String sex;
	
	/**
	 * No message reaches the superclass. The rejected value is only available through getSex() and
	 * is not checked for null.
	 */
	public InvalidSexException (String sex){
		this.sex=sex;
	}
	
	/**
	 * Returns the sex.
	 * @return El sex no válido
	 */
	public String getSex() {
		return sex;
	}

}

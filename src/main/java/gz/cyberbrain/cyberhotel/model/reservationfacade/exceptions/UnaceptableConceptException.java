package gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Excepción lanzada cuando se quiere añadir ciertos conceptos
 * a una factura pero uno de los conceptos a introducir no está
 * en la base de datos.
 *
 */
public class UnaceptableConceptException extends ModelException {

	private static final long serialVersionUID = -518321809676004677L;

	private String conceptCode;
	
	/**
	 * The concept is identified by a String code rather than a Long id; e.g. "C1" gives "Concept
	 * C1 is not in database." Null is accepted.
	 */
	public UnaceptableConceptException(String code){
		super("Concept "+code+" is not in database.");
		this.conceptCode= code;
	}
	
	/**
	 * Returns the conceptCode.
	 */
	public String getConceptCode() {
		return conceptCode;
	}

}

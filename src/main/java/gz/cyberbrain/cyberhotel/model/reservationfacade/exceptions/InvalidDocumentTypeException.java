package gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Excepción lanzada cuando se introduce un tipo de documento
 * no válido
 *
 */
public class InvalidDocumentTypeException extends ModelException {
	
	private static final long serialVersionUID = 5528602185598192804L;
	
	/**
	 * Tipo de documento no válido
	 */
	private String documentType;
	
	
	/**
	 * No message is built here. Callers must read getDocumentType() to report the rejected value,
	 * which may be null.
	 */
	public InvalidDocumentTypeException(String documentType){
		this.documentType= documentType;
	}
	
	/**
	 * Returns the documentType.
	 * @return El tipo de docuemnto no válido
	 */
	public String getDocumentType() {
		return documentType;
	}

}

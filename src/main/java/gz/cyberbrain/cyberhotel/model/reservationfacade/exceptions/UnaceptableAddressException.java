package gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Excepción lanzada cuando se quiere actualizar, registrar o eliminar una
 * dirección de la base de datos, pero no existe.
 *
 */
public class UnaceptableAddressException extends ModelException {
	
	private static final long serialVersionUID = -6898846255794257963L;
	
	private Long addressId;
	
	/**
	 * addressId may be null: concatenation then gives "Address null is not in database." and
	 * getAddressId() returns null.
	 */
	public UnaceptableAddressException(Long addressId){
		super("Address "+addressId+" is not in database.");
		this.addressId=addressId;
	}
	
	/**
	 * Returns the addressId.
	 */
	public Long getAddressId() {
		return addressId;
	}

}

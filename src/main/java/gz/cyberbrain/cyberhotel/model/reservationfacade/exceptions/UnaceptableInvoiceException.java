package gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Excepción lanzada cuando se quiere emitir o eliminar una
 * factura de la base de datos, pero no existe.
 *
 */
public class UnaceptableInvoiceException extends ModelException {
	
	private static final long serialVersionUID = -953276916342748821L;
	
	private Long invoiceNumber;
	
	private String invoiceSerial;
	
	/**
	 * The invoice is identified by number and serial together; e.g. 12 and "A" give "Invoice 12/A
	 * is not in database." Either may be null.
	 */
	public UnaceptableInvoiceException(Long invoiceNumber, String invoiceSerial){
		super("Invoice "+invoiceNumber+"/"+invoiceSerial+" is not in database.");
		this.invoiceNumber=invoiceNumber;
		this.invoiceSerial= invoiceSerial;
	}
	
	/**
	 * Returns the invoiceNumber.
	 */
	public Long getInvoiceNumber() {
		return invoiceNumber;
	}

	/**
	 * Returns the invoiceSerial.
	 */
	public String getInvoiceSerial() {
		return invoiceSerial;
	}

}

/*
 * Exception raised for an operation on an invoice that has already been issued, keeping the
 * invoice number and serial so callers can read back which invoice was refused.
 */
package gz.cyberbrain.cyberhotel.model.invoicingfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Exception que genera en el caso de operar sobre una factura que ya está
 * emitida.
 */
@SuppressWarnings("serial")
public class IssuedInvoiceException extends ModelException {

    private static final long serialVersionUID = 1L;
    private Long invoiceNumber = null;
    private String invoiceSerial = null;

    public IssuedInvoiceException(Long invoiceNumber, String invoiceSerial) {
	// The message uses the same number/serial form as InvoiceTo's id, e.g. 15 and "A" give
	// "Invoice 15/A is always issued."
	super("Invoice " + invoiceNumber + "/" + invoiceSerial
		+ " is always issued.");
	this.invoiceNumber = invoiceNumber;
	this.invoiceSerial = invoiceSerial;
    }

    public Long getInvoiceNumber() {
	return invoiceNumber;
    }

    public String getInvoiceSerial() {
	return invoiceSerial;
    }
}

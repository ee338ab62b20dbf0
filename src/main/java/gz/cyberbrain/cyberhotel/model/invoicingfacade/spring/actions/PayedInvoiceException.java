package gz.cyberbrain.cyberhotel.model.invoicingfacade.spring.actions;

import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Excepción remitida cando se intenta modificar unha factura pagada.
 */
public class PayedInvoiceException extends ModelException {

    private static final long serialVersionUID = 1L;
    /** Número de factura */
    Long invoiceNumber;
    /** Serie da factura */
    String invoiceSerial;
    
    /**
     * Constructor
     * @param invoiceNumber codigo da factura
     * @param invoiceSerial código da serie
     */
    public PayedInvoiceException(Long invoiceNumber, String invoiceSerial) {
        // The message joins number and serial with a slash: number 12 and serial "A" give "Invoice
        // 12/A is payed." A null part prints as "null".
        super("Invoice " + invoiceNumber + "/" + invoiceSerial + " is payed.");
		this.invoiceNumber = invoiceNumber;
		this.invoiceSerial = invoiceSerial;
    }
    
    /**
     * Devolve o código da factura
     * @return código da factura
     */
    public Long getInvoiceNumber() {
    	return (invoiceNumber);
    }
    
    /**
     * Devolve o código da serie
     * @return código da serie
     */
    public String getInvoiceSerial() {
    	return (invoiceSerial);
    }
    
}

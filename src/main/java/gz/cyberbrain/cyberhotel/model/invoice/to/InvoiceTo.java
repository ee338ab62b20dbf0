/*
 * Carries one invoice's data between persistence and the facade: its key (number plus serial),
 * date, issuer details, payer id, payment mode, amounts, status and observations. It only holds
 * state, with a no-argument constructor and setters beside a full constructor, and builds its
 * Identifiable id from the two key fields. No method checks or derives any value, so subtotal,
 * quotaVat and total are kept exactly as set, with nothing tying total to the other two.
 */
package gz.cyberbrain.cyberhotel.model.invoice.to;

import gz.cyberbrain.cyberhotel.model.identifiable.Identifiable;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

/**
 * Representa una factura que un cliente tiene en la base de datos
 */
public class InvoiceTo implements Identifiable {

    /**
     * Identifiable extends Serializable, so this fixed value keeps serialized instances readable
     * across recompiles as long as the field layout stays compatible.
     */
    private static final long serialVersionUID = 5148195112814139721L;

    /**
     * Números de factura
     */
    private Long invoiceNumber;

    /**
     * Serie de facturación
     */
    private String invoiceSerial;

    /**
     * El día que se ha emitido la factura
     */
    private Calendar invoiceDate;

    /**
     * Nombre del emisor
     */
    private String shipperName;

    /**
     * Código de identificación fiscal del emisor
     */
    private String shipperCif;

    /**
     * Dirección del emisor
     */
    private String shipperStreet;

    /**
     * Cliente que recibe la factura
     */
    private Long payer;

    /**
     * Forma de pago (Efectivo, cheque o visa en caso de habitaciones)
     */
    private String payMode;

    /**
     * Subtotal de la factura
     */
    private BigDecimal subtotal;

    /**
     * IVA de la factura
     */
    private BigDecimal quotaVat;

    /**
     * Total de la factura
     */
    private BigDecimal total;

    /**
     * Estado de la factura
     */
    private String status;

    /**
     * Observaciones
     */
    private String observations;

    /**
     * Default constructor
     */
    public InvoiceTo() {
    }

    /**
     * Constructor
     */
    public InvoiceTo(Long invoiceNumber, String invoiceSerial,
	    Calendar invoiceDate, String shipperName, String shipperCif,
	    String shipperStreet, Long payer, String payMode,
	    BigDecimal subtotal, BigDecimal quotaVat, BigDecimal total,
	    String status, String observations) {

	// Assigns every argument as given, without null checks or copies; the Calendar and BigDecimal
	// objects passed in are the ones the getters later return.
	this.invoiceNumber = invoiceNumber;
	this.invoiceSerial = invoiceSerial;
	this.invoiceDate = invoiceDate;
	this.shipperName = shipperName;
	this.shipperCif = shipperCif;
	this.shipperStreet = shipperStreet;
	this.payer = payer;
	this.payMode = payMode;
	this.subtotal = subtotal;
	this.quotaVat = quotaVat;
	this.total = total;
	this.status = status;
	this.observations = observations;
    }

    @Override
    public Serializable getId() {
	// Joins number and serial with a slash, e.g. number 15 and serial "A" give "15/A"; a null
	// field appears as the text null, so the id itself is never null.
	return new String(invoiceNumber+"/"+invoiceSerial);
    }

    public Calendar getInvoiceDate() {
	// Returns the stored Calendar itself, so changing the returned object changes this invoice's
	// date.
	return invoiceDate;
    }

    public void setInvoiceDate(Calendar invoiceDate) {
	this.invoiceDate = invoiceDate;
    }

    public Long getInvoiceNumber() {
	return invoiceNumber;
    }

    public void setInvoiceNumber(Long invoiceNumber) {
	this.invoiceNumber = invoiceNumber;
    }

    public String getInvoiceSerial() {
	return invoiceSerial;
    }

    public void setInvoiceSerial(String invoiceSerial) {
	this.invoiceSerial = invoiceSerial;
    }

    public String getObservations() {
	return observations;
    }

    public void setObservations(String observations) {
	this.observations = observations;
    }

    public Long getPayer() {
	return payer;
    }

    public void setPayer(Long payer) {
	this.payer = payer;
    }

    public String getPayMode() {
	return payMode;
    }

    /**
     * Accepts any string; nothing here checks it against the modes named in the field comment.
     */
    public void setPayMode(String payMode) {
	this.payMode = payMode;
    }

    public BigDecimal getQuotaVat() {
	return quotaVat;
    }

    public void setQuotaVat(BigDecimal quotaVat) {
	this.quotaVat = quotaVat;
    }

    public String getShipperCif() {
	return shipperCif;
    }

    public void setShipperCif(String shipperCif) {
	this.shipperCif = shipperCif;
    }

    public String getShipperName() {
	return shipperName;
    }

    public void setShipperName(String shipperName) {
	this.shipperName = shipperName;
    }

    public String getShipperStreet() {
	return shipperStreet;
    }

    public void setShipperStreet(String shipperStreet) {
	this.shipperStreet = shipperStreet;
    }

    public String getStatus() {
	return status;
    }

    /**
     * Accepts any string; nothing here restricts status to particular values.
     */
    public void setStatus(String status) {
	this.status = status;
    }

    public BigDecimal getSubtotal() {
	return subtotal;
    }

    public void setSubtotal(BigDecimal subtotal) {
	this.subtotal = subtotal;
    }

    public BigDecimal getTotal() {
	return total;
    }

    public void setTotal(BigDecimal total) {
	this.total = total;
    }

}

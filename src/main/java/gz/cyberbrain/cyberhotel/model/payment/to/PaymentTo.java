/*
 * Holds one payment as a plain bean: a reference, date, amount, pay mode, status, notes, invoice
 * number and serial, user and a cash value. The full constructor copies its ten arguments straight
 * into the fields without checking them. The no-argument constructor leaves every field null, to
 * be filled through the setters. getId hands back the reference, so the reference is the payment's
 * identity.
 */
package gz.cyberbrain.cyberhotel.model.payment.to;

import gz.cyberbrain.cyberhotel.model.identifiable.Identifiable;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

public class PaymentTo implements Identifiable {

	private static final long serialVersionUID = 2191231009825515872L;

	/** Identifier of the payment. */
	private Long reference;
	
	private Calendar paymentDate;
	
	private BigDecimal amount;
	
	/** Eg 'Cash', 'Creditcard', ... */
	private String payMode;
	
	private String status;
	
	private String notes;
	
	private Long invoiceNumber;

	private String invoiceSerial;
	
	private String user;
	
	private Long cash;
	
	public PaymentTo(){
	}
	
	/**
	 * The argument called state is stored in status, and nulls are kept as they are.
	 */
	public PaymentTo (Long reference, Calendar paymentDate, BigDecimal amount, String payMode, 
			String state, String notes, Long invoiceNumber, String invoiceSerial,String user, Long cash){
		this.reference = reference;
		this.paymentDate = paymentDate;
		this.amount = amount;
		this.payMode = payMode;
		this.status = state;
		this.notes = notes;
		this.invoiceNumber = invoiceNumber;
		this.invoiceSerial = invoiceSerial;
		this.user = user;
		this.cash = cash;
	}

	/**
	 * Returns the same field as getReference, so calling setReference also changes the identifier.
	 */
	@Override
	public Serializable getId() {
		return this.reference;
	}
	
	public BigDecimal getAmount() {
		return amount;
	}
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	public Long getCash() {
		return cash;
	}
	public void setCash(Long cash) {
		this.cash = cash;
	}
	public String getInvoiceSerial() {
		return invoiceSerial;
	}
	public void setInvoiceSerial(String invoiceSerial) {
		this.invoiceSerial = invoiceSerial;
	}
	public String getNotes() {
		return notes;
	}
	public void setNotes(String notes) {
		this.notes = notes;
	}
	/**
	 * Returns the stored Calendar object itself, so changing it from outside changes this
	 * payment's date.
	 */
	public Calendar getPaymentDate() {
		return paymentDate;
	}
	public void setPaymentDate(Calendar paymentDate) {
		this.paymentDate = paymentDate;
	}
	public String getPayMode() {
		return payMode;
	}
	public void setPayMode(String payMode) {
		this.payMode = payMode;
	}
	public Long getReference() {
		return reference;
	}
	public void setReference(Long reference) {
		this.reference = reference;
	}
	public String getStatus() {
		return status;
	}
	/**
	 * Writes to status, even though the parameter is called state.
	 */
	public void setStatus(String state) {
		this.status = state;
	}
	public String getUser() {
		return user;
	}
	public void setUser(String user) {
		this.user = user;
	}

	/**
	 * @return Returns the invoiceNumber.
	 */
	public Long getInvoiceNumber() {
		return this.invoiceNumber;
	}

	/**
	 * @param invoiceNumber The invoiceNumber to set.
	 */
	public void setInvoiceNumber(Long invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
	}
}

/*
 * Holds one charge as a plain bean: the full constructor normalizes its date and money values on
 * the way in, while each getter and setter returns or stores the field unchanged. getId exposes
 * the owe number as the key used through the Identifiable contract. The invoice fields stay as
 * passed until a caller sets them. Room and particular are kept as plain keys, a String and a
 * Long, rather than as linked objects.
 */
package gz.cyberbrain.cyberhotel.model.owe.to;

import gz.cyberbrain.cyberhotel.model.identifiable.Identifiable;
import gz.cyberbrain.cyberhotel.model.util.dates.DateOperations;
import gz.cyberbrain.cyberhotel.model.util.money.MoneyOperations;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

/**
 * A charge to a room, and to a particular when one is given. Status is "Pendente" or "Facturado";
 * vat is a percentage. Invoice number and serial are set while the owe is billed.
 */
public class OweTo implements Identifiable {

	private static final long serialVersionUID = 2760656765459307804L;

	/**
	 * Key of the owe and the value getId returns; it stays null on a bean made with the
	 * no-argument constructor until it is set.
	 */
	private Long oweNumber;
	private Calendar oweDate;
	private BigDecimal price;
	private BigDecimal vat;
	private BigDecimal amount;
	private BigDecimal discount;
	private String status;
	private Long particular;
	private String room;
	private Long invoiceNumber;
	private String invoiceSerial;
	private String concept;

	public OweTo() {
	}

	/**
	 * Full constructor. Dates lose their milliseconds and money is reduced to two decimals; the setters store values as given.
	 */
	public OweTo(Long oweNumber, Calendar oweDate, BigDecimal price, BigDecimal vat, BigDecimal amount, BigDecimal discount, String status, Long particular, String room, Long invoiceNumber, String invoiceSerial, String concept) {
		this.oweNumber = oweNumber;
		// DateOperations works on a clone, so the caller's Calendar is not changed; 10:15:30.250
		// is stored as 10:15:30.000, and a null date stays null.
		this.oweDate = DateOperations.getDateWithoutMilliseconds(oweDate);
		this.price = MoneyOperations.getDecimalReduction(price);
		this.vat = MoneyOperations.getDecimalReduction(vat);
		this.amount = MoneyOperations.getDecimalReduction(amount);
		// a new owe from the owes window has no discount
		this.discount = discount == null ? null : MoneyOperations.getDecimalReduction(discount);
		this.status = status;
		this.particular = particular;
		this.room = room;
		this.invoiceNumber = invoiceNumber;
		this.invoiceSerial = invoiceSerial;
		this.concept = concept;
	}

	/**
	 * Returns the owe number boxed as Serializable, so the key is null until a number is assigned.
	 */
	public Serializable getId() {
		return oweNumber;
	}

	public Long getOweNumber() {
		return oweNumber;
	}

	public void setOweNumber(Long oweNumber) {
		this.oweNumber = oweNumber;
	}

	public Calendar getOweDate() {
		return oweDate;
	}

	public void setOweDate(Calendar oweDate) {
		this.oweDate = oweDate;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public BigDecimal getVat() {
		return vat;
	}

	public void setVat(BigDecimal vat) {
		this.vat = vat;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public BigDecimal getDiscount() {
		return discount;
	}

	public void setDiscount(BigDecimal discount) {
		this.discount = discount;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Long getParticular() {
		return particular;
	}

	public void setParticular(Long particular) {
		this.particular = particular;
	}

	public String getRoom() {
		return room;
	}

	public void setRoom(String room) {
		this.room = room;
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

	public String getConcept() {
		return concept;
	}

	public void setConcept(String concept) {
		this.concept = concept;
	}
}

/*
 * Extends the common client record with what an agency needs: tax id, name, contact, pay mode, and
 * account and card numbers. The full constructor passes the twelve shared fields up to ClientTo
 * and then stores its own six. getReferenceName supplies the name used wherever clients are
 * listed.
 */
package gz.cyberbrain.cyberhotel.model.client.to;

import gz.cyberbrain.cyberhotel.model.client.to.ClientTo;

/**
 * A travel agency client.
 */
public class AgencyTo extends ClientTo {

	private static final long serialVersionUID = 3408984583610835598L;

	private String cif;
	private String name;
	private String contact;
	private String payMode;
	private String accountNumber;
	private String cardNumber;

	public AgencyTo() {
	}

	/**
	 * Argument order matters. The first twelve go to ClientTo in its own order and the last six
	 * fill this class. Swapping two String arguments still compiles but stores them in the wrong
	 * fields.
	 */
	public AgencyTo(Long clientId, Long address, String street, String dwellingPlace, String phone1, String phone2, String fax, String email, String web, Long bank, Long card, String notes, String cif, String name, String contact, String payMode, String accountNumber, String cardNumber) {
		super(clientId, address, street, dwellingPlace, phone1, phone2, fax, email, web, bank, card, notes);
		this.cif = cif;
		this.name = name;
		this.contact = contact;
		this.payMode = payMode;
		this.accountNumber = accountNumber;
		this.cardNumber = cardNumber;
	}

	/**
	 * Returns the agency name unchanged, so a null name yields null.
	 */
	public String getReferenceName() {
		return name;
	}

	public String getCif() {
		return cif;
	}

	public void setCif(String cif) {
		this.cif = cif;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getPayMode() {
		return payMode;
	}

	public void setPayMode(String payMode) {
		this.payMode = payMode;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}
}

/*
 * Extends the common client record with company fields: tax id, name, representative and account
 * number. The full constructor forwards the twelve shared fields to ClientTo before storing its
 * own four. getReferenceName returns the company name for listings.
 */
package gz.cyberbrain.cyberhotel.model.client.to;

import gz.cyberbrain.cyberhotel.model.client.to.ClientTo;

/**
 * A company client.
 */
public class CompanyTo extends ClientTo {

	private static final long serialVersionUID = 2634125322184702284L;

	private String cif;
	private String name;
	private String representative;
	private String accountNumber;

	public CompanyTo() {
	}

	/**
	 * The last four arguments are cif, name, representative and accountNumber, in that order. All
	 * are Strings, so a mix-up compiles silently.
	 */
	public CompanyTo(Long clientId, Long address, String street, String dwellingPlace, String phone1, String phone2, String fax, String email, String web, Long bank, Long card, String notes, String cif, String name, String representative, String accountNumber) {
		super(clientId, address, street, dwellingPlace, phone1, phone2, fax, email, web, bank, card, notes);
		this.cif = cif;
		this.name = name;
		this.representative = representative;
		this.accountNumber = accountNumber;
	}

	/**
	 * Returns the name field unchanged, null included.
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

	public String getRepresentative() {
		return representative;
	}

	public void setRepresentative(String representative) {
		this.representative = representative;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}
}

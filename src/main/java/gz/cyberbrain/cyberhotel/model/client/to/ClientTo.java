/*
 * Abstract base for the three client kinds, holding the contact, address, bank and card data they
 * share. Subclasses build it through the protected constructors and must supply getReferenceName.
 * getId returns clientId, so any client can be handled through the Identifiable type. Address,
 * bank and card are held as Long ids rather than objects, so turning them into records is left to
 * whoever reads them.
 */
package gz.cyberbrain.cyberhotel.model.client.to;

import gz.cyberbrain.cyberhotel.model.identifiable.Identifiable;

import java.io.Serializable;

/**
 * Common part of agencies, companies and particulars. The client id is unique across the three
 * kinds, so a payer is found by its id alone. Address, bank and card are ids.
 */
public abstract class ClientTo implements Identifiable {

	private static final long serialVersionUID = 6877434335474677446L;

	private Long clientId;
	/**
	 * Id of an AddressTo, which holds only country, province and locality; the street and
	 * dwellingPlace fields below complete the postal address.
	 */
	private Long address;
	private String street;
	private String dwellingPlace;
	private String phone1;
	private String phone2;
	private String fax;
	private String email;
	private String web;
	/**
	 * Ids of a BankTo and a CardTo, kept as Longs like address rather than as the objects
	 * themselves.
	 */
	private Long bank;
	private Long card;
	private String notes;

	/**
	 * Protected because the class is abstract: only subclasses construct it, passing the shared
	 * fields before their own.
	 */
	protected ClientTo() {
	}

	protected ClientTo(Long clientId, Long address, String street, String dwellingPlace, String phone1, String phone2, String fax, String email, String web, Long bank, Long card, String notes) {
		this.clientId = clientId;
		this.address = address;
		this.street = street;
		this.dwellingPlace = dwellingPlace;
		this.phone1 = phone1;
		this.phone2 = phone2;
		this.fax = fax;
		this.email = email;
		this.web = web;
		this.bank = bank;
		this.card = card;
		this.notes = notes;
	}

	/**
	 * Returns clientId widened to Serializable; it is null until an id is set.
	 */
	public Serializable getId() {
		return clientId;
	}

	/**
	 * The name shown for this client wherever it is listed as a payer or a guest.
	 */
	public abstract String getReferenceName();

	public Long getClientId() {
		return clientId;
	}

	public void setClientId(Long clientId) {
		this.clientId = clientId;
	}

	public Long getAddress() {
		return address;
	}

	public void setAddress(Long address) {
		this.address = address;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getDwellingPlace() {
		return dwellingPlace;
	}

	public void setDwellingPlace(String dwellingPlace) {
		this.dwellingPlace = dwellingPlace;
	}

	public String getPhone1() {
		return phone1;
	}

	public void setPhone1(String phone1) {
		this.phone1 = phone1;
	}

	public String getPhone2() {
		return phone2;
	}

	public void setPhone2(String phone2) {
		this.phone2 = phone2;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getWeb() {
		return web;
	}

	public void setWeb(String web) {
		this.web = web;
	}

	public Long getBank() {
		return bank;
	}

	public void setBank(Long bank) {
		this.bank = bank;
	}

	public Long getCard() {
		return card;
	}

	public void setCard(Long card) {
		this.card = card;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}
}

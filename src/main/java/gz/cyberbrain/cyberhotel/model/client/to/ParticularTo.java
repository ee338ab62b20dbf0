/*
 * Extends the common client record with a private person's identity, document, job, company and
 * payment fields. The full constructor passes every date through
 * DateOperations.getDateWithoutMilliseconds, so dates built that way carry no milliseconds. The
 * date setters keep whatever Calendar they are given. getReferenceName joins three of the name
 * fields into the surname-first form shown in listings.
 */
package gz.cyberbrain.cyberhotel.model.client.to;

import gz.cyberbrain.cyberhotel.model.client.to.ClientTo;
import gz.cyberbrain.cyberhotel.model.util.dates.DateOperations;

import java.util.Calendar;

/**
 * A private client. Sex is "H" or "M", the document "DNI" or "Pasaporte", the pay mode
 * "Contado", "Tarxeta" or "Bono". Company, bank, card and both document dates are optional.
 */
public class ParticularTo extends ClientTo {

	private static final long serialVersionUID = 2449219386696766279L;

	private String name;
	private String firstSurname;
	private String secondSurname;
	private Calendar bornDate;
	private String documentType;
	private String documentNumber;
	private Calendar expeditionDate;
	private Calendar expirationDate;
	private String sex;
	private String nationality;
	private String job;
	/**
	 * Id of a company, kept as a Long like the inherited bank and card ids.
	 */
	private Long company;
	private String payMode;
	private String accountNumber;
	private String cardNumber;
	private String voucherCode;
	private String clientType;

	public ParticularTo() {
	}

	/**
	 * Full constructor. Dates lose their milliseconds; the setters store values as given.
	 */
	public ParticularTo(Long clientId, Long address, String street, String dwellingPlace, String phone1, String phone2, String fax, String email, String web, Long bank, Long card, String notes, String name, String firstSurname, String secondSurname, Calendar bornDate, String documentType, String documentNumber, Calendar expeditionDate, Calendar expirationDate, String sex, String nationality, String job, Long company, String payMode, String accountNumber, String cardNumber, String voucherCode, String clientType) {
		// Shared fields go up first, so ClientTo's constructor has filled them before any person
		// field is set.
		super(clientId, address, street, dwellingPlace, phone1, phone2, fax, email, web, bank, card, notes);
		this.name = name;
		this.firstSurname = firstSurname;
		this.secondSurname = secondSurname;
		// Each of the three dates goes through getDateWithoutMilliseconds. Because both document
		// dates are optional, that helper may be called with null values too.
		this.bornDate = DateOperations.getDateWithoutMilliseconds(bornDate);
		this.documentType = documentType;
		this.documentNumber = documentNumber;
		this.expeditionDate = DateOperations.getDateWithoutMilliseconds(expeditionDate);
		this.expirationDate = DateOperations.getDateWithoutMilliseconds(expirationDate);
		this.sex = sex;
		this.nationality = nationality;
		this.job = job;
		this.company = company;
		this.payMode = payMode;
		this.accountNumber = accountNumber;
		this.cardNumber = cardNumber;
		this.voucherCode = voucherCode;
		this.clientType = clientType;
	}

	/**
	 * "firstSurname secondSurname, name", as the particulars lists show it.
	 */
	public String getReferenceName() {
		// Plain string concatenation turns a null part into the text "null". For example,
		// firstSurname "A", secondSurname "B" and name "C" give "A B, C", while a null
		// secondSurname gives "A null, C".
		return firstSurname + " " + secondSurname + ", " + name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFirstSurname() {
		return firstSurname;
	}

	public void setFirstSurname(String firstSurname) {
		this.firstSurname = firstSurname;
	}

	public String getSecondSurname() {
		return secondSurname;
	}

	public void setSecondSurname(String secondSurname) {
		this.secondSurname = secondSurname;
	}

	public Calendar getBornDate() {
		return bornDate;
	}

	/**
	 * Stores the caller's Calendar reference itself and skips the millisecond trimming the
	 * constructor does, so later changes to that Calendar show through here; the other two date
	 * setters behave the same way.
	 */
	public void setBornDate(Calendar bornDate) {
		this.bornDate = bornDate;
	}

	public String getDocumentType() {
		return documentType;
	}

	public void setDocumentType(String documentType) {
		this.documentType = documentType;
	}

	public String getDocumentNumber() {
		return documentNumber;
	}

	public void setDocumentNumber(String documentNumber) {
		this.documentNumber = documentNumber;
	}

	public Calendar getExpeditionDate() {
		return expeditionDate;
	}

	public void setExpeditionDate(Calendar expeditionDate) {
		this.expeditionDate = expeditionDate;
	}

	public Calendar getExpirationDate() {
		return expirationDate;
	}

	public void setExpirationDate(Calendar expirationDate) {
		this.expirationDate = expirationDate;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getNationality() {
		return nationality;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	public String getJob() {
		return job;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public Long getCompany() {
		return company;
	}

	public void setCompany(Long company) {
		this.company = company;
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

	public String getVoucherCode() {
		return voucherCode;
	}

	public void setVoucherCode(String voucherCode) {
		this.voucherCode = voucherCode;
	}

	public String getClientType() {
		return clientType;
	}

	public void setClientType(String clientType) {
		this.clientType = clientType;
	}
}

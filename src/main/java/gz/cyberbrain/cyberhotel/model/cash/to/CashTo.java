package gz.cyberbrain.cyberhotel.model.cash.to;

import gz.cyberbrain.cyberhotel.model.identifiable.Identifiable;
import gz.cyberbrain.cyberhotel.model.util.money.MoneyOperations;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

/**
 * This class implements the Transfer Object pattern for the Cash business data
 * type. The Cash is that record used to reflect the economic state of a
 * particular Cash session opened by an Operator.
 * 
 */
public class CashTo implements Identifiable {

	/**
	 * Serialization version identifier for this class.
	 */
	private static final long serialVersionUID = -6176451819799618377L;

	/**
	 * An unique identification code for this CashTo. It is used as the primary
	 * key for this object.
	 */
	private Long cashNumber;
	/**
	 * Contains the exact date when this Cash was opened.
	 */
	private Calendar openDate;
	/**
	 * Contains the exact date when this Cash was closed.
	 */
	private Calendar closeDate;
	/**
	 * Contains the number of payments cerformed for this Cash
	 */
	private long paymentsNumber;
	/**
	 * Contains the number of payments performed with Account acording to this
	 * Cash session.
	 */
	private long accountsNumber;
	/**
	 * Contains the number of payments performed with Card acording to this Cash
	 * session.
	 */
	private long cardsNumber;
	/**
	 * Contains the number of payments performed with Voucher acording to this
	 * Cash session.
	 */
	private long vouchersNumber;
	/**
	 * Contains the total amount of money associated to Accounts payments acording
	 * to this Cash session.
	 */
	private BigDecimal accountsTotal;
	/**
	 * Contains the total amount of money associated to Cards payments acording
	 * to this Cash session.
	 */
	private BigDecimal cardsTotal;
	/**
	 * Contains the total amount of money associated to Vouchers payments acording
	 * to this Cash session.
	 */
	private BigDecimal vouchersTotal;
	/**
	 * Contains the total amount of money of this Cash session.
	 */
	private BigDecimal cashTotal;
	/**
	 * Contains the status for this Cash.
	 */
	private String status;
	/**
	 * COntains the user that opened this Cash session.
	 */
	private String openUser;
	/**
	 * Contains the user that closed this Cash session.
	 */
	private String closeUser;

	/**
	 * The default constructor for building from scoratch CashTo's objects.
	 */
	public CashTo() {

	}

	/**
	 * The full constructor for building fully initialized CashTo's. The money
	 * values are reduced in decimal precision through the MoneyOperations class.
	 * @param cashNumber An unique identification code for the CashTo
	 * @param openDate The data and time when this Cash was opened
	 * @param closeDate The data and time when this Cash was closed
	 * @param paymentsNumber The number of total payments associated to this Cahs
	 * @param accountsNumber The number of total Account payments associated to
	 * this Cahs
	 * @param cardsNumber The number of total Card payments associated to
	 * this Cahs
	 * @param vouchersNumber The number of total Voucher payments associated to
	 * this Cahs
	 * @param accountsTotal The amount of money associated to Accounts payments 
	 * attached to this Cash session.
	 * @param cardsTotal The amount of money associated to Cards payments 
	 * attached to this Cash session.
	 * @param vouchersTotal The amount of money associated to Vouchers payments 
	 * attached to this Cash session.
	 * @param cashTotal The total amount of money associate to this session.
	 * @param status The status for this cash.
	 * @param openUser The Operator that opened this Cash session.
	 * @param closeUser The Operator that closed this Cash session.
	 */
	public CashTo(Long cashNumber, Calendar openDate, Calendar closeDate,
			long paymentsNumber, long accountsNumber, long cardsNumber,
			long vouchersNumber, BigDecimal accountsTotal, BigDecimal cardsTotal,
			BigDecimal vouchersTotal, BigDecimal cashTotal, String status,
			String openUser, String closeUser) {

		this.cashNumber = cashNumber;
		this.openDate = openDate;
		this.closeDate = closeDate;
		this.paymentsNumber = paymentsNumber;
		this.accountsNumber = accountsNumber;
		this.cardsNumber = cardsNumber;
		this.vouchersNumber = vouchersNumber;
		this.accountsTotal = MoneyOperations.getDecimalReduction(accountsTotal);
		this.cardsTotal = MoneyOperations.getDecimalReduction(cardsTotal);
		this.vouchersTotal = MoneyOperations.getDecimalReduction(vouchersTotal);
		this.cashTotal = MoneyOperations.getDecimalReduction(cashTotal);
		this.status = status;
		this.openUser = openUser;
		this.closeUser = closeUser;
	}

	/*
	 * Here is the implementation for the Identifiable interface. It must return
	 * the primary key for this class, in our case the cashNumber.
	 */
	public Serializable getId() {

		return this.cashNumber;
	}

	/**
	 * This returns the desired Accounts total amount of money by this Cash
	 * @return The Accounts total amount
	 */
	public BigDecimal getAccountsTotal() {

		return accountsTotal;
	}

	/**
	 * This sets the desicred Accounts total amount of money to this Cash. The
	 * value is stored as given.
	 * @param accountsTotal The accounts total amount money to be given to this
	 * Cash object
	 */
	public void setAccountsTotal(BigDecimal accountsTotal) {

		this.accountsTotal = accountsTotal;
	}

	/**
	 * This returns the desired Cards total amount of money by this Cash
	 * @return The Cards total amount
	 */
	public BigDecimal getCardsTotal() {

		return cardsTotal;
	}

	/**
	 * This sets the desicred Cards total amount of money to this Cash. The
	 * value is stored as given.
	 * @param cardsTotal The Cards total amount money to be given to this
	 * Cash object
	 */
	public void setCardsTotal(BigDecimal cardsTotal) {

		this.cardsTotal = cardsTotal;
	}

	/**
	 * This returns the desired total cash amount of money by this Cash
	 * @return The cash total amount
	 */
	public BigDecimal getCashTotal() {

		return cashTotal;
	}

	/**
	 * This sets the desicred cash total amount of money to this Cash. The
	 * value is stored as given.
	 * @param cashTotal The cash total amount money to be given to this
	 * Cash object
	 */
	public void setCashTotal(BigDecimal cashTotal) {

		this.cashTotal = cashTotal;
	}

	/*
	 * Here you find the standard get and set methods for the rest of Cash
	 * attributes.
	 */
	public Calendar getCloseDate() {

		return closeDate;
	}

	public void setCloseDate(Calendar closeDate) {

		this.closeDate = closeDate;
	}

	public long getPaymentsNumber() {

		return paymentsNumber;
	}

	public void setPaymentsNumber(long paymentsNumber) {

		this.paymentsNumber = paymentsNumber;
	}

	public long getAccountsNumber() {

		return accountsNumber;
	}

	public void setAccountsNumber(long accountsNumber) {

		this.accountsNumber = accountsNumber;
	}

	public long getCardsNumber() {

		return cardsNumber;
	}

	public void setCardsNumber(long cardsNumber) {

		this.cardsNumber = cardsNumber;
	}

	public long getVouchersNumber() {

		return vouchersNumber;
	}

	public void setVouchersNumber(long vouchersNumber) {

		this.vouchersNumber = vouchersNumber;
	}

	public String getOpenUser() {

		return openUser;
	}

	public void setOpenUser(String openUser) {

		this.openUser = openUser;
	}

	public BigDecimal getVouchersTotal() {

		return vouchersTotal;
	}

	public void setVouchersTotal(BigDecimal vouchersTotal) {

		this.vouchersTotal = vouchersTotal;
	}

	public Long getCashNumber() {

		return cashNumber;
	}

	public void setCashNumber(Long cashNumber) {

		this.cashNumber = cashNumber;
	}

	public String getStatus() {

		return status;
	}

	public void setStatus(String status) {

		this.status = status;
	}

	public String getCloseUser() {

		return closeUser;
	}

	public void setCloseUser(String closeUser) {

		this.closeUser = closeUser;
	}

	public Calendar getOpenDate() {

		return openDate;
	}

	public void setOpenDate(Calendar openDate) {

		this.openDate = openDate;
	}

}

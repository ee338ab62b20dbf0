/*
 * Carries one reservation: its id, and the reservator's name, CIF, account, card and phone. It
 * also holds a status string, incoming, expected outgoing and true outgoing dates, the payer,
 * agency and company as Long ids, notes and a by-hours flag. Only the full constructor passes the
 * three dates through DateOperations.getDateWithoutMilliseconds. The no-argument constructor and
 * the setters leave them as given.
 */
package gz.cyberbrain.cyberhotel.model.reservation.to;

import gz.cyberbrain.cyberhotel.model.identifiable.Identifiable;
import gz.cyberbrain.cyberhotel.model.util.dates.DateOperations;

import java.io.Serializable;
import java.util.Calendar;

public class ReservationTo implements Identifiable
{
	private static final long serialVersionUID = -2726810608345421412L;

	/**
	 * Returned by getId as this reservation's identifier. It is null until set, for example on an
	 * instance built with the no-argument constructor.
	 */
	private Long reservationId;
	private String reservatorName;
	private String reservatorCif;
	private String reservatorAccount;
	private String reservatorCard;
	private String reservatorPhone;
	private String reservationStatus;
	private Calendar incomingDate;
	private Calendar expectedOutgoingDate;
	/**
	 * Kept separate from expectedOutgoingDate, so both dates can be held at once.
	 */
	private Calendar trueOutgoingDate;
	/**
	 * Stored as ids rather than objects; findAPayer in ReservationFacadeDelegate takes a Long of
	 * this kind for the payer.
	 */
	private Long payer;
	private Long agency;
	private Long company;
	private String notes;
	/**
	 * Primitive, so it is false on an instance made with the no-argument constructor, while the
	 * Long, String and Calendar fields start as null.
	 */
	private boolean byHours;

	public ReservationTo()
	{
		
	}
	
	public ReservationTo(Long reservationId, String reservatorName, String reservatorCif, String reservatorAccount, 
						 String reservatorCard, String reservatorPhone, String reservationStatus, 
						 Calendar incomingDate, Calendar expectedOutgoingDate, Calendar trueOutgoingDate, 
						 Long payer, Long agency, Long company, String notes, boolean byHours)
	{
		this.reservationId = reservationId;
		this.reservatorName = reservatorName;
		this.reservatorCif = reservatorCif;
		this.reservatorAccount = reservatorAccount;
		this.reservatorCard = reservatorCard;
		this.reservatorPhone = reservatorPhone;
		this.reservationStatus = reservationStatus;
		// Each date is normalised here, but setIncomingDate, setExpectedOutgoingDate and
		// setTrueOutgoingDate store their argument unchanged, so a date set later skips this step.
		this.incomingDate = DateOperations.getDateWithoutMilliseconds(incomingDate);
		this.expectedOutgoingDate = DateOperations.getDateWithoutMilliseconds(expectedOutgoingDate);
		this.trueOutgoingDate = DateOperations.getDateWithoutMilliseconds(trueOutgoingDate);
		this.payer = payer;
		this.agency = agency;
		this.company = company;
		this.notes = notes;
		this.byHours = byHours;
	}

	public Serializable getId()
	{
		return reservationId;
	}

	public Long getAgency()
	{
		return agency;
	}

	public void setAgency(Long agency)
	{
		this.agency = agency;
	}

	public boolean getByHours()
	{
		return byHours;
	}

	public void setByHours(boolean byHours)
	{
		this.byHours = byHours;
	}

	public Long getCompany()
	{
		return company;
	}

	public void setCompany(Long company)
	{
		this.company = company;
	}

	public Calendar getExpectedOutgoingDate()
	{
		// Returns the stored Calendar itself, not a copy, so changing it changes this reservation;
		// the other two date getters behave the same.
		return expectedOutgoingDate;
	}

	public void setExpectedOutgoingDate(Calendar expectedOutgoingDate)
	{
		this.expectedOutgoingDate = expectedOutgoingDate;
	}

	public Calendar getIncomingDate()
	{
		return incomingDate;
	}

	public void setIncomingDate(Calendar incomingDate)
	{
		this.incomingDate = incomingDate;
	}

	public String getNotes()
	{
		return notes;
	}

	public void setNotes(String notes)
	{
		this.notes = notes;
	}

	public Long getPayer()
	{
		return payer;
	}

	public void setPayer(Long payer)
	{
		this.payer = payer;
	}

	public String getReservationStatus()
	{
		return reservationStatus;
	}

	public void setReservationStatus(String reservationStatus)
	{
		this.reservationStatus = reservationStatus;
	}

	public String getReservatorAccount()
	{
		return reservatorAccount;
	}

	public void setReservatorAccount(String reservatorAccount)
	{
		this.reservatorAccount = reservatorAccount;
	}

	public String getReservatorCard()
	{
		return reservatorCard;
	}

	public void setReservatorCard(String reservatorCard)
	{
		this.reservatorCard = reservatorCard;
	}

	public String getReservatorCif()
	{
		return reservatorCif;
	}

	public void setReservatorCif(String reservatorCif)
	{
		this.reservatorCif = reservatorCif;
	}

	public String getReservatorName()
	{
		return reservatorName;
	}

	public void setReservatorName(String reservatorName)
	{
		this.reservatorName = reservatorName;
	}

	public String getReservatorPhone()
	{
		return reservatorPhone;
	}

	public void setReservatorPhone(String reservatorPhone)
	{
		this.reservatorPhone = reservatorPhone;
	}

	public Calendar getTrueOutgoingDate()
	{
		return trueOutgoingDate;
	}

	public void setTrueOutgoingDate(Calendar trueOutgoingDate)
	{
		this.trueOutgoingDate = trueOutgoingDate;
	}

	public Long getReservationId()
	{
		return reservationId;
	}

	public void setReservationId(Long reservationId)
	{
		this.reservationId = reservationId;
	}
}

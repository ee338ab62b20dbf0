/*
 * Declares the operations that callers of the reservation layer use. These cover particulars,
 * agencies and companies, finding a payer, making and changing reservations with their requests,
 * listing reservations, check-in and check-out, owes, blocking rooms and recording washes. Every
 * operation declares InternalErrorException, and most declare further checked exceptions that each
 * caller must catch or declare. Check-ins and check-outs have no type of their own: checkIn and
 * checkOut take a ReservationTo, and the check-in and check-out finders return ReservationTo.
 * Because the interface extends Serializable, every implementation is a Serializable type.
 */
package gz.cyberbrain.cyberhotel.model.reservationfacade.delegate;

import gz.cyberbrain.cyberhotel.model.client.to.AgencyTo;
import gz.cyberbrain.cyberhotel.model.client.to.ClientTo;
import gz.cyberbrain.cyberhotel.model.client.to.CompanyTo;
import gz.cyberbrain.cyberhotel.model.client.to.ParticularTo;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.UnaceptableBoardException;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.UnaceptablePriceTypeException;
import gz.cyberbrain.cyberhotel.model.owe.to.OweTo;
import gz.cyberbrain.cyberhotel.model.reservation.to.ReservationTo;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.AgencyWithReservationsException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.CancelledReservationException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.ClientPayerException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.ClientWithInvoicesException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.CompanyWithReservationsException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.DifferentDayException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.FinishedReservationException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.InvalidDocumentTypeException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.InvalidPayModeException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.InvalidSexException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.ParticularWithOwesException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.ParticularWithReservationsException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.PendingReservationException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.PriceNotFoundException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.RegisteredReservationException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.RoomBusyException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.RoomNotBusyException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableAddressException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableAgencyException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableBankException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableCardException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableCompanyException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableConceptException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableEmployeeException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableInvoiceException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableParticularException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptablePayerException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableRoomException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnavailableRoomException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnregisteredReservationException;
import gz.cyberbrain.cyberhotel.model.room.to.RoomTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InvalidIntervalException;
import gz.cyberbrain.cyberhotel.model.wash.to.WashTo;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Collection;

public interface ReservationFacadeDelegate extends Serializable
{
	/**
	 * Returns a ParticularTo, while updateAParticular returns nothing. Both declare the same
	 * checked exceptions, so one set of catch clauses serves both paths. Adding an exception to
	 * either list forces every caller to handle it.
	 */
	public ParticularTo insertAParticular(ParticularTo particular)
			throws InvalidSexException, InvalidDocumentTypeException, InvalidPayModeException, 
			UnaceptableAddressException, UnaceptableCompanyException, UnaceptableBankException, 
			UnaceptableCardException, InvalidIntervalException, InternalErrorException;

	/**
	 * Lookups by id declare InstanceNotFoundException; the show methods, which return collections,
	 * do not.
	 */
	public ParticularTo findAParticular(Long particularId)
			throws InstanceNotFoundException, InternalErrorException;

	public void updateAParticular(ParticularTo particular)
			throws InvalidSexException, InvalidDocumentTypeException, InvalidPayModeException, 
			UnaceptableAddressException, UnaceptableCompanyException, UnaceptableBankException, 
			UnaceptableCardException, InvalidIntervalException, InternalErrorException;

	/**
	 * Removal declares a different set from insertion: exceptions named after owes, reservations,
	 * being a payer and invoices, none of the validation ones.
	 */
	public void removeAParticular(ParticularTo particular)
			throws ParticularWithOwesException, ParticularWithReservationsException, 
			ClientPayerException, ClientWithInvoicesException, InternalErrorException;

	/**
	 * Returns a raw Collection, so the signature does not fix the element type and callers cast
	 * each element.
	 */
	public Collection showParticulars() throws InternalErrorException;

	/**
	 * Agencies share InvalidPayModeException and UnaceptableCardException with particulars, but
	 * declare none of the sex, document-type, company or interval exceptions.
	 */
	public AgencyTo insertAnAgency(AgencyTo agency)
			throws InvalidPayModeException, UnaceptableAddressException, UnaceptableBankException, 
			UnaceptableCardException, InternalErrorException;

	public AgencyTo findAnAgency(Long agencyId)
			throws InstanceNotFoundException, InternalErrorException;

	public void updateAnAgency(AgencyTo agency)
			throws InvalidPayModeException, UnaceptableAddressException, UnaceptableBankException,
			UnaceptableCardException, InternalErrorException;

	public void removeAnAgency(AgencyTo agency)
			throws AgencyWithReservationsException, ClientPayerException, 
			ClientWithInvoicesException, InternalErrorException;

	public Collection showAgencies() throws InternalErrorException;

	/**
	 * Companies declare the fewest validation exceptions of the three client kinds: only address
	 * and bank.
	 */
	public CompanyTo insertACompany(CompanyTo company)
			throws UnaceptableAddressException, UnaceptableBankException, InternalErrorException;

	public CompanyTo findACompany(Long companyId)
			throws InstanceNotFoundException, InternalErrorException;

	public void updateACompany(CompanyTo company)
			throws UnaceptableAddressException, UnaceptableBankException, InternalErrorException;

	/**
	 * All three client removals share ClientPayerException and ClientWithInvoicesException. Each
	 * adds its own reservations exception, and particulars also add ParticularWithOwesException.
	 */
	public void removeACompany(CompanyTo company)
			throws CompanyWithReservationsException, ClientPayerException, 
			ClientWithInvoicesException, InternalErrorException;

	public Collection showCompanies() throws InternalErrorException;

	/**
	 * Takes a Long, the type ReservationTo keeps in its payer field, and returns the general
	 * ClientTo rather than ParticularTo, AgencyTo or CompanyTo.
	 */
	public ClientTo findAPayer(Long payerId)
			throws InstanceNotFoundException, InternalErrorException;

	/**
	 * Takes the reservation and its requests in one call, since the interface has no separate
	 * request methods. The requests Collection is raw, so the signature does not fix what its
	 * elements are.
	 */
	public ReservationTo makeAReservation(ReservationTo reservation, Collection requests)
			throws UnaceptableParticularException, UnaceptableBoardException,
			UnaceptablePriceTypeException, UnaceptableAgencyException, UnaceptablePayerException,
			UnaceptableCompanyException, UnaceptableRoomException, UnavailableRoomException,
			InvalidIntervalException, InternalErrorException;

	public ReservationTo findAReservation(Long reservationId)
			throws InstanceNotFoundException, InternalErrorException;

	/**
	 * Declares the same exceptions as makeAReservation plus InstanceNotFoundException, and returns
	 * nothing.
	 */
	public void updateAReservation(ReservationTo reservation, Collection requests)
			throws UnaceptableParticularException, UnaceptableBoardException,
			UnaceptablePriceTypeException, UnaceptableAgencyException, UnaceptablePayerException,
			UnaceptableCompanyException, UnaceptableRoomException, UnavailableRoomException,
			InvalidIntervalException, InstanceNotFoundException, InternalErrorException;

	/**
	 * The state of the reservations listed is chosen by which show method is called, not by a
	 * parameter.
	 */
	public Collection showUnregisteredReservations() throws InternalErrorException;

	public Collection showRegisteredReservations() throws InternalErrorException;

	public Collection showCancelledReservations() throws InternalErrorException;

	public Collection showFinishedReservations() throws InternalErrorException;

	public Collection showReservations() throws InternalErrorException;

	/**
	 * Declares RegisteredReservationException, but not the finished or cancelled exceptions that
	 * removeACheckIn declares.
	 */
	public void removeAReservation(ReservationTo reservation)
			throws RegisteredReservationException, InternalErrorException;

	/**
	 * Reads a reservation's requests by id without declaring InstanceNotFoundException, unlike
	 * findAReservation.
	 */
	public Collection reservationRequests(Long reservationId)
			throws InternalErrorException;

	/**
	 * Takes no date, unlike checkOut. It declares RegisteredReservationException and
	 * RoomBusyException where checkOut declares PendingReservationException. It also declares
	 * every exception oweAddition declares, so a caller needs those catch clauses here too.
	 */
	public void checkIn(ReservationTo reservation)
			throws DifferentDayException, FinishedReservationException,
			PriceNotFoundException, CancelledReservationException,
			RegisteredReservationException, UnaceptableRoomException,
			UnaceptableConceptException, RoomBusyException,
			UnaceptableParticularException, UnaceptableInvoiceException,
			RoomNotBusyException, InvalidIntervalException, 
			InstanceNotFoundException, InternalErrorException;

	public ReservationTo findACheckIn(Long reservationId)
			throws InstanceNotFoundException, InternalErrorException;

	public Collection findAllCheckIns() throws InternalErrorException;

	/**
	 * Declares UnregisteredReservationException, the counterpart of the
	 * RegisteredReservationException declared by removeAReservation, plus the finished and
	 * cancelled exceptions.
	 */
	public void removeACheckIn(ReservationTo reservation)
			throws FinishedReservationException, CancelledReservationException,
			UnregisteredReservationException, InstanceNotFoundException, 
			InternalErrorException;

	/**
	 * The date parameter is the only Calendar parameter in the interface. Like checkIn, this
	 * declares DifferentDayException, PriceNotFoundException and every exception oweAddition
	 * declares.
	 */
	public void checkOut(ReservationTo reservation, Calendar date)
			throws DifferentDayException, PendingReservationException,
			PriceNotFoundException, CancelledReservationException,
			FinishedReservationException, InvalidIntervalException,
			UnaceptableRoomException, UnaceptableConceptException,
			UnaceptableParticularException, UnaceptableInvoiceException,
			RoomNotBusyException, InstanceNotFoundException, InternalErrorException;

	public ReservationTo findACheckOut(Long reservationId)
			throws InstanceNotFoundException, InternalErrorException;

	public Collection findAllCheckOuts() throws InternalErrorException;

	/**
	 * Returns the owe as an OweTo. oweUpdate and removeAnOwe declare only InternalErrorException,
	 * so none of these room, concept, particular or invoice checked exceptions reach their
	 * callers.
	 */
	public OweTo oweAddition(OweTo owe)
			throws UnaceptableRoomException, UnaceptableConceptException,
			UnaceptableParticularException, UnaceptableInvoiceException, 
			RoomNotBusyException, InstanceNotFoundException, InternalErrorException;

	public void oweUpdate(OweTo owe)
			throws InternalErrorException;

	public OweTo findAnOwe(Long oweId)
			throws InstanceNotFoundException, InternalErrorException;

	/**
	 * Owes can be found by room, by particular or by both, and each variant declares the
	 * Unaceptable exception for each argument it takes.
	 */
	public Collection findOwesByRoom(String room)
			throws UnaceptableRoomException, InternalErrorException;

	public Collection findOwesByParticular(Long particularId)
			throws UnaceptableParticularException, InternalErrorException;

	public Collection findOwesByRoomAndParticular(String room, Long particularId)
			throws UnaceptableRoomException, UnaceptableParticularException,
			InternalErrorException;

	public void removeAnOwe(OweTo owe)
			throws InternalErrorException;

	/**
	 * Blocking declares RoomBusyException, while unblocking declares only InternalErrorException.
	 */
	public void blockARoom(RoomTo blockedRoom)
			throws RoomBusyException, InternalErrorException;

	public void unblockARoom(RoomTo unblockedRoom)
			throws InternalErrorException;

	/**
	 * Returns the recorded WashTo, and is the only method here that declares
	 * UnaceptableEmployeeException.
	 */
	public WashTo doAWash(WashTo wash)
			throws UnaceptableEmployeeException, UnaceptableRoomException,
			InternalErrorException;
}

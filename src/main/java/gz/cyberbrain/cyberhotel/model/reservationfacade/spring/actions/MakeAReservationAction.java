package gz.cyberbrain.cyberhotel.model.reservationfacade.spring.actions;

import gz.cyberbrain.cyberhotel.model.board.dao.BoardDao;
import gz.cyberbrain.cyberhotel.model.client.dao.ClientDao;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.UnaceptableBoardException;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.UnaceptablePriceTypeException;
import gz.cyberbrain.cyberhotel.model.pricetype.dao.PriceTypeDao;
import gz.cyberbrain.cyberhotel.model.request.dao.RequestDao;
import gz.cyberbrain.cyberhotel.model.request.to.RequestTo;
import gz.cyberbrain.cyberhotel.model.reservation.dao.ReservationDao;
import gz.cyberbrain.cyberhotel.model.reservation.to.ReservationTo;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableAgencyException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableCompanyException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableParticularException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptablePayerException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableRoomException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnavailableRoomException;
import gz.cyberbrain.cyberhotel.model.room.dao.RoomDao;
import gz.cyberbrain.cyberhotel.model.util.dates.Interval;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InvalidIntervalException;

import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;

/**
 * Validates every reference of a reservation and its requests, then creates the reservation and
 * one request row per entry. All checks run before the first write.
 */
public class MakeAReservationAction {
	
	
	/**
	 * The reservation to do.
	 */
	private ReservationTo reservationTo;
	
	
	/**
	 * The requests of the reservation.
	 */
	private Collection requestsTo;
	
	
	
	/**
	 * The board dao.
	 */
	private BoardDao boardDao;
	
	
	
	/**
	 * The agency dao.
	 */
	private ClientDao agencyDao;
	
	
	
	/**
	 * The company dao.
	 */
	private ClientDao companyDao;
	
	
	
	/**
	 * The particular dao.
	 */
	private ClientDao particularDao;
	
	
	/**
	 * The price type dao.
	 */
	private PriceTypeDao priceTypeDao;
	
	
	/**
	 * The request dao.
	 */
	private RequestDao requestDao;
	
	
	/**
	 * The reservation dao.
	 */
	private ReservationDao reservationDao;

	
	/**
	 * The room dao.
	 */
	private RoomDao roomDao;
	
	
	
	/**
	 * Builds the action for a particular reservation.
	 * 
	 * @param reservationTo the reservation to do.
	 * @param requestsTo the requests of the reservation.
	 * @param boardDao the board dao. Must be instantiated.
	 * @param agencyDao the agency dao. Must be instantiated.
	 * @param companyDao the company dao. Must be instantiated.
	 * @param particularDao the particular dao. Must be instantiated.
	 * @param priceTypeDao the price type dao. Must be instantiated.
	 * @param requestDao the request dao. Must be instantiated.
	 * @param reservationDao the reservation dao. Must be instantiated.
	 * @param roomDao the room dao. Must be instantiated.
	 */
	public MakeAReservationAction(
			ReservationTo reservationTo, 
			Collection requestsTo, 
			BoardDao boardDao,
			ClientDao agencyDao,
			ClientDao companyDao,
			ClientDao particularDao,
			PriceTypeDao priceTypeDao,
			RequestDao requestDao,
			ReservationDao reservationDao, 
			RoomDao roomDao) {
		this.reservationTo = reservationTo;
		this.requestsTo = requestsTo;
		this.boardDao = boardDao;
		this.agencyDao = agencyDao;
		this.companyDao = companyDao;
		this.particularDao = particularDao;
		this.priceTypeDao = priceTypeDao;
		this.requestDao = requestDao;
		this.reservationDao = reservationDao;
		this.roomDao = roomDao;
	}
	
	
	
	/**
	 * Executes the reservation.
	 * 
	 * @return the reservation made.
	 * @throws UnaceptableParticularException if any required particular
	 * doesn't exist.
	 * @throws UnaceptableBoardException if any required board
	 * doesn't exist.
	 * @throws UnaceptablePriceTypeException if any required price type
	 * doesn't exist.
	 * @throws UnaceptableAgencyException if the agency required doesn't exist.
	 * @throws UnaceptablePayerException if the payer of the reservation is not a valid client.
	 * @throws UnaceptableRoomException if any required room
	 * doesn't exist.
	 * @throws UnaceptableCompanyException if the company required
	 * doesn't exist.
	 * @throws UnavailableRoomException if any required room is not
	 * available at that moment.
	 * @throws InternalErrorException if there is a persistence error.
	 * @throws InvalidIntervalException If the provided interval is invalid.
	 */
	public ReservationTo execute() 
	throws UnaceptableParticularException, UnaceptableBoardException, 
	UnaceptablePriceTypeException, 
	UnaceptableAgencyException, UnaceptablePayerException, 
	UnaceptableCompanyException, UnaceptableRoomException, 
	UnavailableRoomException, InvalidIntervalException, 
	InternalErrorException {

		
		
		// Extract information about room reservations
		Interval reservationInterval = new Interval(
				reservationTo.getIncomingDate(), 
				reservationTo.getExpectedOutgoingDate());
		// The Interval constructor has already rejected a bad incoming/outgoing date pair before
		// any DAO call. This array holds start, end, start, end and is passed to freeBetweenDates
		// exactly as built.
		Calendar[] dates = {
				reservationInterval.getStart(), 
				reservationInterval.getEnd(),
				reservationInterval.getStart(), 
				reservationInterval.getEnd()};
		
		// Check the existence of the required rooms.
		Iterator iter = requestsTo.iterator();
		// Each reference set is fetched once and tested with contains, so codes and ids must match
		// the stored values by equals. An empty requests collection passes every loop and produces
		// a reservation with no requests.
		Collection existentRooms = roomDao.findAllIds();
		
		int roomCount = 0;
		while (iter.hasNext()) {
			String currentRoomCode = ((RequestTo) iter.next()).getRoom();
				
			if (!existentRooms.contains(currentRoomCode)) {
				throw new UnaceptableRoomException(currentRoomCode);
			}
			
			roomCount++;
		}
		// Check the availability of the required rooms.
		Collection availableRooms = roomDao.freeBetweenDates(dates);
		// Availability is checked only after every room is known to exist, so an unknown code gets
		// UnaceptableRoomException rather than UnavailableRoomException. Two requests naming the
		// same room both pass, since each is tested against the same free set.
		iter = requestsTo.iterator();
		
		int availableRoomCount = 0;
		while (iter.hasNext()) {
			String currentRoomCode = ((RequestTo) iter.next()).getRoom();
				
			if (!availableRooms.contains(currentRoomCode)) {
				throw new UnavailableRoomException(currentRoomCode);
			}
			
			availableRoomCount++;
		}
		
		// Check that the particulars in the requests exists
		Collection existentParticulars = particularDao.findAllIds();
		// existentParticulars is kept for reuse in the payer check below.
		iter = requestsTo.iterator();
		
		int particularCount = 0;
		while (iter.hasNext()) {
			Long currentParticularId = ((RequestTo) iter.next()).getParticular();
				
			if (!existentParticulars.contains(currentParticularId)) {
				throw new UnaceptableParticularException(currentParticularId);
			}
			
			particularCount++;
		}
		
		// Check that the boards exists
		Collection validBoards = boardDao.findAllCodes();
		iter = requestsTo.iterator();
		
		int boardCount = 0;
		while (iter.hasNext()) {
			String currentBoardCode = ((RequestTo) iter.next()).getBoard();
				
			if (!validBoards.contains(currentBoardCode)) {
				throw new UnaceptableBoardException(currentBoardCode);
			}
			
			boardCount++;
		}
		
		// Check that the price types exists
		Collection validPriceTypes = priceTypeDao.findAllCodes();
		iter = requestsTo.iterator();
		
		int priceTypeCount = 0;
		while (iter.hasNext()) {
			String currentPriceTypeCode = ((RequestTo) iter.next()).getPriceType();
				
			if (!validPriceTypes.contains(currentPriceTypeCode)) {
				throw new UnaceptablePriceTypeException(currentPriceTypeCode);
			}
			
			priceTypeCount++;
		}
		
		// Check that the agency exists
		Collection existentAgencies = agencyDao.findAllIds();
			// A null agency is allowed; only a non-null id must exist. existentAgencies is also
			// reused in the payer check.
			Long currentAgencyId = reservationTo.getAgency();				
			if (currentAgencyId != null && !existentAgencies.contains(currentAgencyId)) {
				throw new UnaceptableAgencyException(currentAgencyId);
			}
			
			
		// Check that the company exists
		Collection existentCompanies = companyDao.findAllIds();
		// Same rule as for the agency: a null id skips the check.
		Long currentCompanyId = reservationTo.getCompany();				
		if (currentCompanyId != null && !existentCompanies.contains(currentCompanyId)) {
			throw new UnaceptableCompanyException(currentCompanyId);
		}
					
		
		// Check that the payer is a valid client
		Long currentPayerId = reservationTo.getPayer();				
		// The payer is required and may be any particular, agency or company id. It does not have
		// to equal the reservation's own agency or company.
		if (currentPayerId == null) {
			throw new UnaceptablePayerException(currentPayerId);
		}
		else {
			if (!existentParticulars.contains(currentPayerId) &&
					!existentAgencies.contains(currentPayerId) &&
					!existentCompanies.contains(currentPayerId)) {
				throw new UnaceptablePayerException(currentPayerId);				
			}
		}
		
		// Insert the reservation
		reservationTo = reservationDao.create(reservationTo);
		
		
		// Iterate over requests
		iter = requestsTo.iterator();
		// The reservation is created before the requests because each request needs its generated
		// id. This method does not remove the reservation or any earlier requests if a later
		// create fails.
		int requestCount = 0;
		
		while (iter.hasNext()) {
			RequestTo currentRequest = (RequestTo) iter.next();
			// Sets the id on the caller's own request objects, in place.
			currentRequest.setReservation(reservationTo.getReservationId());
			requestDao.create(currentRequest);
			requestCount++;
		}
		
		return reservationTo;
	}
}

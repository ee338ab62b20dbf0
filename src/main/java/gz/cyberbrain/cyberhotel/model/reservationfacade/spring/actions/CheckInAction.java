/*
 * Checks in a reservation and creates its stay charges. execute rejects reservations that are
 * already registered, cancelled or finished. It then verifies that no requested room is occupied,
 * marks every requested room "Ocupada" and stores the reservation as "Rexistrada". Finally it
 * walks the stay's dates, or hours for by-hours reservations, and for each date and each request
 * looks up the season and price and adds a pending owe through the reservation facade. The
 * requests collection is read once and iterated three times, so both room passes and the charge
 * loop see the same requests.
 */
package gz.cyberbrain.cyberhotel.model.reservationfacade.spring.actions;

import gz.cyberbrain.cyberhotel.model.concept.dao.ConceptDao;
import gz.cyberbrain.cyberhotel.model.concept.to.ConceptTo;
import gz.cyberbrain.cyberhotel.model.day.dao.DayDao;
import gz.cyberbrain.cyberhotel.model.owe.to.OweTo;
import gz.cyberbrain.cyberhotel.model.price.dao.PriceDao;
import gz.cyberbrain.cyberhotel.model.price.to.PriceTo;
import gz.cyberbrain.cyberhotel.model.request.to.RequestTo;
import gz.cyberbrain.cyberhotel.model.reservation.dao.ReservationDao;
import gz.cyberbrain.cyberhotel.model.reservation.to.ReservationTo;
import gz.cyberbrain.cyberhotel.model.reservationfacade.delegate.ReservationFacadeDelegate;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.CancelledReservationException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.DifferentDayException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.FinishedReservationException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.PriceNotFoundException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.RegisteredReservationException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.RoomBusyException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.RoomNotBusyException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableConceptException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableInvoiceException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableParticularException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableRoomException;
import gz.cyberbrain.cyberhotel.model.room.dao.RoomDao;
import gz.cyberbrain.cyberhotel.model.room.to.RoomTo;
import gz.cyberbrain.cyberhotel.model.spring.facade.SpringFacadeFactory;
import gz.cyberbrain.cyberhotel.model.util.config.ConfigurationHandler;
import gz.cyberbrain.cyberhotel.model.util.dates.DateOperations;
import gz.cyberbrain.cyberhotel.model.util.dates.Interval;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InvalidIntervalException;
import gz.cyberbrain.cyberhotel.model.util.money.MoneyOperations;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;

public class CheckInAction {
	private ReservationTo reservationTo;
	private ReservationDao reservationDao;
	private RoomDao roomDao;
	private ConceptDao conceptDao;
	private DayDao dayDao;
	private gz.cyberbrain.cyberhotel.model.price.dao.PriceDao priceDao;

	public CheckInAction(ReservationTo reservationTo,
			ReservationDao reservationDao, RoomDao roomDao,
			ConceptDao conceptDao, DayDao dayDao, PriceDao priceDao) {
		this.reservationTo = reservationTo;
		this.reservationDao = reservationDao;
		this.roomDao = roomDao;
		this.conceptDao = conceptDao;
		this.dayDao = dayDao;
		this.priceDao = priceDao;
	}

	public void execute() throws DifferentDayException, FinishedReservationException, 
	CancelledReservationException,	RegisteredReservationException, PriceNotFoundException, 
	UnaceptableParticularException, RoomNotBusyException,
	RoomBusyException, InvalidIntervalException, InstanceNotFoundException, InternalErrorException, UnaceptableRoomException, UnaceptableConceptException, UnaceptableInvoiceException {
		if (reservationTo.getReservationStatus().equals("Rexistrada")) {//registered reservation
			throw new RegisteredReservationException(reservationTo);
		}
		if (reservationTo.getReservationStatus().equals("Anulada")) {//cancelled reservation
			throw new CancelledReservationException(reservationTo);
		}
		if (reservationTo.getReservationStatus().equals("Finalizada")) {//finished reservation
			throw new FinishedReservationException(reservationTo);
		}
//		Marco a reserva coma rexistrada
		reservationTo.setReservationStatus("Rexistrada");
//		Collection que contén as peticions d reserva
		Collection requests = reservationDao.findRequests(reservationTo.getReservationId());
//		Por cada habitación solicitada comprobo se está lista
//		se algunha non está sae fora
		Iterator iter = requests.iterator();
		int checkedRooms = 0;
		// All rooms are checked before any is changed, so one occupied room aborts check-in with
		// RoomBusyException before any room is marked. At that point the new status has only
		// touched the in-memory reservation.
		while (iter.hasNext()) {
			RoomTo updatedRoom = roomDao.find(((RequestTo) iter.next()).getRoom());
			if (updatedRoom.getOccupancyStatus().equals("Ocupada")) {
				throw new RoomBusyException(updatedRoom);
			}
			checkedRooms++;
		}
//		Rexistro as habitacions como ocupadas
		iter = requests.iterator();
		int occupiedRooms = 0;
		// The second pass re-reads each room by the request's room code and writes it as occupied.
		// A room named by two requests is simply written twice.
		while (iter.hasNext()) {
			RoomTo updatedRoom = roomDao.find(((RequestTo) iter.next()).getRoom());
			updatedRoom.setOccupancyStatus("Ocupada");
			roomDao.update(updatedRoom);
			occupiedRooms++;
		}
//		Rexistro a reserva como checked-in
		reservationDao.update(reservationTo);
//		A partir de aquí creo os créditos
//		Recollo o concepto de estancias e o seu VAT
		ConfigurationHandler.init();
		// The stay concept's VAT and concept code are read after ConfigurationHandler.init() and
		// shared by every charge created below.
		ConceptTo conceptTo = conceptDao.find(ConfigurationHandler.STAY_CONCEPT);
		BigDecimal vat = conceptTo.getVat();
//		Establezo parámetros para comparación sen illamento ("Todos")
		String board = null;
		String priceType = null;
		Long season = null;
//		Establezo parámetros iniciais para os créditos de estancia
		BigDecimal discount = new BigDecimal(0);
		// Every stay owe starts with zero discount, pending status and no invoice number or
		// serial.
		String status = "Pendente";
		Long invoiceNumber = null;
		String invoiceSerial = null;
		String concept = conceptTo.getConceptCode();
//		Collection con días (Calendar)
		Interval interval = new Interval(reservationTo.getIncomingDate(), reservationTo.getExpectedOutgoingDate());
		Collection dates;
		Long priceId;
		System.out.println("CHeckinaction5");
		// By-hours reservations use price id 2 and charge one owe per entry of getIntervalHours.
		// All others use price id 1 and charge per entry of getIntervalDates.
		if(reservationTo.getByHours()){//BY HOURS
			priceId = new Long(2);
			// Only DAY_OF_YEAR is compared. A 10:00 to 14:00 stay on one day passes, while 23:00
			// to 01:00 the next day throws DifferentDayException before any charge, after rooms
			// and reservation were already updated.
			if(interval.getStart().get(Calendar.DAY_OF_YEAR)!=interval.getEnd().get(Calendar.DAY_OF_YEAR))
				throw new DifferentDayException(reservationTo);
			dates = DateOperations.getIntervalHours(interval);
		}
		else{
			dates = DateOperations.getIntervalDates(interval);
			priceId = new Long(1);
		}
		System.out.println("Dates_size: "+dates.size());
		Iterator days = dates.iterator();
//		Para cada dia (cada Calendar)
		int dateIndex = 0;
		// The outer loop runs per date and the inner loop per request. For example, three dates
		// and two requests produce six owes, each dated with its own Calendar from the collection.
		while (days.hasNext()) {
			Calendar currentDate = (Calendar) days.next();
			System.out.println("CheckInAction: Dia "+currentDate.get(Calendar.DAY_OF_MONTH)+"/"+currentDate.get(Calendar.MONTH) +"/"+currentDate.get(Calendar.YEAR));
//			Obtengo a época do día actual
			try {
				// If the day has no record, PriceNotFoundException carries the season from the
				// previous date (null on the first date) and the board and price type of the
				// previous date's last request.
				season = dayDao.find(currentDate).getSeason();
			} catch (InstanceNotFoundException e) {
				throw new PriceNotFoundException(priceId, board, priceType, season);
			}
//			Se o si existe fai un crédito por cada habitación e as súas características
//			Se o non existe sae fora
			iter = requests.iterator();
			int priceIndex = 0;
			while (iter.hasNext()) {
				RequestTo currentRequest = (RequestTo) iter.next();
				// Each request supplies its own board and price type, so rooms of one reservation
				// can be priced differently on the same date.
				board = currentRequest.getBoard();
				priceType = currentRequest.getPriceType();
				System.out.println("PriceTo("+priceId+", "+board+", "+priceType+", "+season+")");
				PriceTo currentPrice;
				try {
					// The price is keyed on price id, board, price type and the date's season. A
					// missing combination stops check-in after owes for earlier dates or requests
					// were already added.
					currentPrice = priceDao.find(priceId, board, priceType, season);
				} catch (InstanceNotFoundException e) {
					throw new PriceNotFoundException(priceId, board, priceType, season);
				}
				BigDecimal price = currentPrice.getValue();
				// price is kept as the net value and amount as that price with the stay concept's
				// VAT applied by MoneyOperations.
				BigDecimal amount = MoneyOperations.getPriceWithVat(price, vat);
				Long particular = currentRequest.getParticular();
				String room = currentRequest.getRoom();
				ReservationFacadeDelegate reservationFacade = SpringFacadeFactory.getReservationFacadeDelegate();
				// The owe is added through the facade delegate, not the DAOs held here. It has a
				// null id, the current date, net price, VAT, gross amount, the request's
				// particular and room, and the stay concept code.
				reservationFacade.oweAddition(new OweTo(null, currentDate, price, vat, amount, discount, status, particular, room, invoiceNumber, invoiceSerial, concept));
				priceIndex++;
			}
			dateIndex++;
		}
	}
}

/*
 * Checks out a reservation and reconciles its stay charges with the real departure moment. execute
 * rejects pending, cancelled or finished reservations, then sets every requested room free and
 * dirty. It then compares trueOutgoingDate with the expected outgoing date. An earlier departure
 * removes stay owes dated after it. A later one adds pending stay owes for each extra day and each
 * request, priced the same way as at check-in. The reservation is finally marked "Finalizada" and
 * stored, whether or not the dates differed.
 */
package gz.cyberbrain.cyberhotel.model.reservationfacade.spring.actions;

import gz.cyberbrain.cyberhotel.model.concept.dao.ConceptDao;
import gz.cyberbrain.cyberhotel.model.concept.to.ConceptTo;
import gz.cyberbrain.cyberhotel.model.day.dao.DayDao;
import gz.cyberbrain.cyberhotel.model.owe.dao.OweDao;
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
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.PendingReservationException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.PriceNotFoundException;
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

public class CheckOutAction {
	private ReservationTo reservationTo;
	/**
	 * This is the actual departure moment. It is compared with the reservation's expected outgoing
	 * date to decide whether stay owes are removed, added or left as they are.
	 */
	private Calendar trueOutgoingDate;
	private ReservationDao reservationDao;
	private RoomDao roomDao;
	private ConceptDao conceptDao;
	private DayDao dayDao;
	private PriceDao priceDao;
	private OweDao oweDao;

	public CheckOutAction(ReservationTo reservationTo, Calendar trueOutgoingDate,
			ReservationDao reservationDao,
			RoomDao roomDao, ConceptDao conceptDao, DayDao dayDao, PriceDao priceDao,
			OweDao oweDao) {
		this.reservationTo = reservationTo;
		this.trueOutgoingDate = trueOutgoingDate;
		this.reservationDao = reservationDao;
		this.roomDao = roomDao;
		this.conceptDao = conceptDao;
		this.dayDao = dayDao;
		this.priceDao = priceDao;
		this.oweDao = oweDao;
	}

	public void execute() throws DifferentDayException, PendingReservationException, CancelledReservationException, FinishedReservationException, PriceNotFoundException, InvalidIntervalException, InstanceNotFoundException, InternalErrorException, UnaceptableRoomException, UnaceptableConceptException, UnaceptableParticularException, UnaceptableInvoiceException, RoomNotBusyException {
		// Any status other than these three passes, so a checked-in "Rexistrada" reservation can
		// be checked out.
		if (reservationTo.getReservationStatus().equals("Pendente")) {//pendent reservation
			throw new PendingReservationException(reservationTo);
		}
		if (reservationTo.getReservationStatus().equals("Anulada")) {//cancelled reservation
			throw new CancelledReservationException(reservationTo);
		}
		if (reservationTo.getReservationStatus().equals("Finalizada")) {//finished reservation
			throw new FinishedReservationException(reservationTo);
		}
//		Collection que contén as peticions d reserva
		Collection requests = reservationDao.findRequests(reservationTo.getReservationId());
//		Por cada habitación solicitada rexistro como libre e suxa
		Iterator iter = requests.iterator();
		int freedRooms = 0;
		// Rooms are freed and marked dirty ("Suxa") before any pricing, so an exception raised
		// later in execute comes after these room updates were issued.
		while (iter.hasNext()) {
			RoomTo updatedRoom = roomDao.find(((RequestTo) iter.next()).getRoom());
			updatedRoom.setOccupancyStatus("Libre");
			updatedRoom.setCleaningStatus("Suxa");
			roomDao.update(updatedRoom);
			freedRooms++;
		}
		// The reservation's owes come back as Short ids, which are widened to Long for oweDao.find
		// below.
		Collection reservationOwes = reservationDao.findReservationOwes(reservationTo.getReservationId());
//		Para cada crédito dos que se fan ao cliente se a data de saída real é anterior á data de saída estimada eliminámolo
		System.out.println("CHECKOUTACTION: "+reservationOwes.size());
		Iterator owes = reservationOwes.iterator();
		int oweIndex = 0;
//		A partir de aquí creo os créditos e uso os descontos, VAT, ....
//		Recollo o concepto de estancias e o seu VAT
		ConceptTo conceptTo = conceptDao.find(ConfigurationHandler.STAY_CONCEPT);
		// The stay concept's code is used both for new owes and to pick which existing owes count
		// as stay charges when removing.
		BigDecimal vat = conceptTo.getVat();
//		Establezo parámetros para comparación sen illamento ("Todos")
		String board = null;
		String priceType = null;
		Long season = null;
		Long priceId;
//		Establezo parámetros iniciais para os créditos de estancia
		BigDecimal discount = new BigDecimal(0);
		String status = "Pendente";
		Long invoiceNumber = null;
		String invoiceSerial = null;
		String concept = conceptTo.getConceptCode();
		// For by-hours reservations, expected and true outgoing must share DAY_OF_YEAR, or
		// DifferentDayException is thrown after rooms were already freed.
		if(reservationTo.getByHours()){
			if(reservationTo.getExpectedOutgoingDate().get(Calendar.DAY_OF_YEAR)!=trueOutgoingDate.get(Calendar.DAY_OF_YEAR))
				throw new DifferentDayException(reservationTo);
			priceId = new Long(2);
		}else{
			priceId = new Long(1);
		}
		// Early departure example: with expected departure on the 10th and a real one on the 8th
		// at noon, stay owes dated strictly after that moment are removed. Owes of other concepts,
		// or dated at or before it, are kept.
		if (trueOutgoingDate.before(reservationTo.getExpectedOutgoingDate())) {
			
			while (owes.hasNext()) {
				OweTo currentOwe = oweDao.find(new Long(((Short) owes.next()).shortValue()));
				if (currentOwe.getOweDate().after(trueOutgoingDate) && currentOwe.getConcept().equals(concept)) {//if is a stay
					oweDao.remove(currentOwe);
				}
				oweIndex++;
			}
		}
		// A departure at exactly the expected moment matches neither branch, so no owe is added or
		// removed.
		if (trueOutgoingDate.after(reservationTo.getExpectedOutgoingDate())) {//If true outgoing date is after expected outgoing date, new credits should be created
			Interval interval = new Interval(reservationTo.getExpectedOutgoingDate(), trueOutgoingDate);
			// nextDate is a clone, so adding days does not move the reservation's own expected
			// date. Each use below clones it again, so a stored date is not shifted by the next
			// add.
			Calendar nextDate = (Calendar) reservationTo.getExpectedOutgoingDate().clone();
//			Para cada entrada do nun actual ata o número de días que quedan
			for (int dayIndex = 0; dayIndex<DateOperations.getIntervalDifference(interval); dayIndex++) {
				nextDate.add(Calendar.DATE, 1);
//				Obtengo a época do día actual
				try {
					// If the day has no record, PriceNotFoundException reports the season left
					// from the previous extra day, or null on the first.
					season = dayDao.find((Calendar) nextDate.clone()).getSeason();
				} catch (InstanceNotFoundException e) {
					throw new PriceNotFoundException(priceId, board, priceType, season);
				}
//				Se o si existe fai un crédito por cada habitación e as súas características
//				Se o non existe sae fora
				iter = requests.iterator();
				int priceIndex = 0;
				while (iter.hasNext()) {
					RequestTo currentRequest = (RequestTo) iter.next();
					board = currentRequest.getBoard();
					priceType = currentRequest.getPriceType();
					PriceTo currentPrice;
					try {
						// A missing price for the day's season, board and price type stops
						// check-out after owes for earlier days were already added.
						currentPrice = priceDao.find(priceId, board, priceType, season);
					} catch (InstanceNotFoundException e) {
						throw new PriceNotFoundException(priceId, board, priceType, season);
					}
					BigDecimal price = currentPrice.getValue();
					BigDecimal amount = MoneyOperations.getPriceWithVat(price, vat);
					Long particular = currentRequest.getParticular();
					String room = currentRequest.getRoom();
					ReservationFacadeDelegate reservationFacade = SpringFacadeFactory.getReservationFacadeDelegate();
					// Each extra-day owe gets a null id, net price, VAT-inclusive amount, zero
					// discount, pending status, no invoice and the stay concept code.
					reservationFacade.oweAddition(new OweTo(null, (Calendar) nextDate.clone(), price, vat, amount, discount, status, particular, room, invoiceNumber, invoiceSerial, concept));
					priceIndex++;
				}
			}
		}
//		Rexistro a reserva como finalizada
		reservationTo.setReservationStatus("Finalizada");
//		Actualizo a reserva
		reservationDao.update(reservationTo);
	}
}

/*
 * Looks up a reservation by id and returns it only while its status is "Rexistrada", meaning
 * checked in.
 */
package gz.cyberbrain.cyberhotel.model.reservationfacade.spring.actions;

import gz.cyberbrain.cyberhotel.model.reservation.dao.ReservationDao;
import gz.cyberbrain.cyberhotel.model.reservation.to.ReservationTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

public class FindACheckInAction {
	private Long reservationId;
	private ReservationDao reservationDao;
	
	public FindACheckInAction(Long reservationId, ReservationDao reservationDao) {
		this.reservationId = reservationId;
		this.reservationDao = reservationDao;
	}
	
	public ReservationTo execute()throws InstanceNotFoundException, InternalErrorException {
		ReservationTo reservation = reservationDao.find(reservationId);
		// Any other status throws InstanceNotFoundException with the id and class name, so callers
		// cannot tell it from a missing reservation.
		if(!reservation.getReservationStatus().equals("Rexistrada")){
			throw new InstanceNotFoundException(reservationId, reservation.getClass().getName());
		}
		return reservation;
	}
}

/*
 * Declares how reservations are stored and read: create, find by id, update and remove. It also
 * declares queries that return all reservations, or those matching a status or an array of dates,
 * plus a reservation's requests and owes by its id. Only find declares InstanceNotFoundException;
 * every other method declares just InternalErrorException.
 */
package gz.cyberbrain.cyberhotel.model.reservation.dao;

import gz.cyberbrain.cyberhotel.model.reservation.to.ReservationTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Calendar;
import java.util.Collection;

public interface ReservationDao
{
	public ReservationTo create(ReservationTo reservation) throws InternalErrorException;

	public ReservationTo find(Long id) throws InstanceNotFoundException, InternalErrorException;
	
	public void update(ReservationTo reservation) throws InternalErrorException;
	
	public void remove(ReservationTo reservation) throws InternalErrorException;
	
	public Collection findAll() throws InternalErrorException;
	
	public Collection findByStatus(String reservationStatus) throws InternalErrorException;
	
	public Collection findByDates(Calendar[] attributes) throws InternalErrorException;
	
	public Collection findRequests(Long id) throws InternalErrorException;
	
	/**
	 * Like every query here, this returns a raw Collection, so callers cast the elements.
	 */
	public Collection findReservationOwes(Long reservationId) throws InternalErrorException;
}

/*
 * Implements the reservation store on top of AbstractSpringDao. Create, find, update and remove
 * pass straight to the inherited save, find, update and delete. Each query method only picks a
 * query name and its arguments before calling the inherited findByQuery, findByAttribute or
 * findByAttributes. No method adds checks, catching or state of its own.
 */
package gz.cyberbrain.cyberhotel.model.reservation.dao;

import gz.cyberbrain.cyberhotel.model.reservation.to.ReservationTo;
import gz.cyberbrain.cyberhotel.model.spring.dao.AbstractSpringDao;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Calendar;
import java.util.Collection;

public class ReservationSpringDao extends AbstractSpringDao implements ReservationDao
{
	public ReservationSpringDao()
	{
		// Passes ReservationTo.class to the base class, whose generic helpers every method below
		// calls.
		super(ReservationTo.class);
	}

	public ReservationTo create(ReservationTo reservation) throws InternalErrorException
	{
		return (ReservationTo) super.save(reservation);
	}

	public ReservationTo find(Long id) throws InstanceNotFoundException, InternalErrorException
	{
		// Any InstanceNotFoundException comes from the inherited find; nothing is caught here.
		ReservationTo reservation = (ReservationTo) super.find(id);

		return reservation;
	}

	public void update(ReservationTo reservation) throws InternalErrorException
	{
		super.update(reservation);
	}
	
	public void remove(ReservationTo reservation) throws InternalErrorException
	{
		super.delete(reservation);
	}

	public Collection findAll() throws InternalErrorException
	{
		String queryName = "allReservations";
		
		return super.findByQuery(queryName);
	}
	
	public Collection findByStatus(String reservationStatus) throws InternalErrorException
	{
		String queryName = "reservationByStatus";
		
		return super.findByAttribute(queryName, reservationStatus);
	}
	
	public Collection findByDates(Calendar[] attributes) throws InternalErrorException
	{
		String queryName = "reservationByDates";
		
		// The dates array is passed as given, so its length and order must fit the parameters of
		// the query.
		return super.findByAttributes(queryName, attributes);
	}
	
	public Collection findRequests(Long id) throws InternalErrorException
	{
		String queryName = "reservationRequests";
		
		return super.findByAttribute(queryName, id);
	}
	
	public Collection findReservationOwes(Long reservationId) throws InternalErrorException
	{
		String queryName = "reservationOwes";
		
		// The same reservation id fills each of the query's three parameters
		Long[] attributes 
			= { reservationId, reservationId, reservationId }; 
		
		return super.findByAttributes(queryName, attributes);
	}
}

/*
 * Holds the attributes of one room and forwards creation, listing and deletion to the
 * configuration facade delegate, which each method fetches again from SpringFacadeFactory.
 * Creation passes all ten stored values through the full RoomTo constructor, while deletion sends
 * a partly filled RoomTo. Facade exceptions, including a rejected room type on creation, propagate
 * to the caller.
 */
package melvaria;

import gz.cyberbrain.cyberhotel.model.configurationfacade.delegate.ConfigurationFacadeDelegate;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.RoomWithBoardersException;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.UnaceptableRoomTypeException;
import gz.cyberbrain.cyberhotel.model.room.to.RoomTo;
import gz.cyberbrain.cyberhotel.model.spring.facade.SpringFacadeFactory;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Calendar;
import java.util.Collection;

public class RoomCreator {
	private String roomCode;
	private String number;
	/**
	 * Floor and maxPax are primitive longs, so they cannot be absent in the way the String and
	 * Calendar fields can be null.
	 */
	private long floor;
	private String type;
	private String occupancyStatus;
	private String cleaningStatus;
	/**
	 * Holds the caller's Calendar reference, which is passed into RoomTo on creation.
	 */
	private Calendar checkingDate;
	private boolean smokers;
	private long maxPax;
	private String notes;

	public RoomCreator(String roomCode, String number, long floor, String type,
			String occupancyStatus, String cleaningStatus,
			Calendar checkingDate, boolean smokers, long maxPax, String notes,
			Collection boarders) {
		this.roomCode = roomCode;
		this.number = number;
		this.floor = floor;
		this.type = type;
		this.occupancyStatus = occupancyStatus;
		this.cleaningStatus = cleaningStatus;
		this.checkingDate = checkingDate;
		this.smokers = smokers;
		this.maxPax = maxPax;
		this.notes = notes;

	}

	/**
	 * The facade's UnaceptableRoomTypeException is not caught here and reaches the caller.
	 */
	public void createNewRoom() throws UnaceptableRoomTypeException,
			InternalErrorException {
		ConfigurationFacadeDelegate delegate = SpringFacadeFactory
				.getConfigurationFacadeDelegate();
		RoomTo roomTo = new RoomTo(roomCode, number, floor, type,
				occupancyStatus, cleaningStatus, checkingDate, smokers, maxPax,
				notes);
		delegate.createRoom(roomTo);
	}

	/**
	 * Lists all rooms from the facade; the stored fields play no part.
	 */
	public Collection showRooms() throws InternalErrorException {
		ConfigurationFacadeDelegate delegate = SpringFacadeFactory
				.getConfigurationFacadeDelegate();
		return delegate.showRooms();

	}

	/**
	 * Only code, type, number and the two status fields are set on the RoomTo here. Floor, date,
	 * smokers, max pax and notes are not set. A room that still has boarders is not removed, and
	 * its RoomWithBoardersException reaches the caller.
	 */
	public void deleteRoom() throws  InternalErrorException, RoomWithBoardersException {
		ConfigurationFacadeDelegate delegate = SpringFacadeFactory
				.getConfigurationFacadeDelegate();
		RoomTo roomTo = new RoomTo();
		roomTo.setRoomCode(roomCode);
		roomTo.setType(type);
		roomTo.setNumber(number);
		roomTo.setOccupancyStatus(occupancyStatus);
		roomTo.setCleaningStatus(cleaningStatus);
		delegate.deleteRoom(roomTo);
	}

}

/*
 * Bean for a hotel room whose roomCode is returned by getId, so RoomSpringDao.find looks rooms up
 * by that code. The full constructor drops milliseconds from the check-in date through
 * DateOperations. Every other field is a plain property with an unchecked getter and setter.
 */
package gz.cyberbrain.cyberhotel.model.room.to;

import gz.cyberbrain.cyberhotel.model.identifiable.Identifiable;
import gz.cyberbrain.cyberhotel.model.util.dates.DateOperations;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Room <code>Identifiable</code> que define un room tipo Bean
 * atributos: roomCode, number, floor, type,occupancyStatus, cleaningStatus, checkingDate,
 * smokers, maxPax, notes
 */
public class RoomTo implements Identifiable {

	private static final long serialVersionUID = 3466590423932570802L;
	
	/**
	 * Identifier of the room and the key for find, update and the per-room queries.
	 */
	private String roomCode;
	private String number;
	private long floor;
	private String type;
	private String occupancyStatus;
	private String cleaningStatus;
	private Calendar checkingDate;
	private boolean smokers;
	private long maxPax;
	private String notes;
	
	/**
	 * Leaves strings and the date null, floor and maxPax 0, and smokers false.
	 */
	public RoomTo() {

	}
	
	public RoomTo(String roomCode, String number, long floor,String type,String occupancyStatus, String cleaningStatus,
	Calendar checkingDate, boolean smokers,long maxPax, String notes) {
		this.roomCode=roomCode;
		this.number=number;
		this.floor=floor;
		this.type=type;
		this.occupancyStatus=occupancyStatus;
		this.cleaningStatus=cleaningStatus;
		// Only this constructor removes the milliseconds. A date passed to setCheckingDate keeps
		// them, so dates set in the two ways may differ when compared.
		this.checkingDate=DateOperations.getDateWithoutMilliseconds(checkingDate);
		this.smokers=smokers;
		this.maxPax=maxPax;
		this.notes=notes;
	}

	@Override
	public Serializable getId() {
		return roomCode;
	}

	public Calendar getCheckingDate() {
		return checkingDate;
	}

	/**
	 * Stores the given Calendar object itself, without dropping milliseconds, so later changes to
	 * that object also change this room's date.
	 */
	public void setCheckingDate(Calendar checkingDate) {
		this.checkingDate = checkingDate;
	}

	public String getCleaningStatus() {
		return cleaningStatus;
	}

	public void setCleaningStatus(String cleaningStatus) {
		this.cleaningStatus = cleaningStatus;
	}

	public long getFloor() {
		return floor;
	}

	public void setFloor(long floor) {
		this.floor = floor;
	}

	public long getMaxPax() {
		return maxPax;
	}

	public void setMaxPax(long maxPax) {
		this.maxPax = maxPax;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getOccupancyStatus() {
		return occupancyStatus;
	}

	public void setOccupancyStatus(String occupancyStatus) {
		this.occupancyStatus = occupancyStatus;
	}

	public String getRoomCode() {
		return roomCode;
	}

	public void setRoomCode(String roomCode) {
		this.roomCode = roomCode;
	}

	/**
	 * A boolean getter named with get rather than is, so code that looks for an isSmokers accessor
	 * will not find one.
	 */
	public boolean getSmokers() {
		return smokers;
	}

	public void setSmokers(boolean smokers) {
		this.smokers = smokers;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}

package gz.cyberbrain.cyberhotel.model.wash.to;

import gz.cyberbrain.cyberhotel.model.identifiable.Identifiable;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Wash TO responsability is to store data accros Services layer.
 */
public class WashTo implements Identifiable {

	////////////////////////////////////////////////////////////////
	// Constants -------------------------------------------------
	////////////////////////////////////////////////////////////////
	private static final long serialVersionUID = 5285397287594882161L;
	
	////////////////////////////////////////////////////////////////
	// Attributes ------------------------------------------------
	////////////////////////////////////////////////////////////////
	// WashId is the identifier returned by getId
	private Long washId;
	// The date we performed the wash
	private Calendar washDate;
	private boolean inWash;
	private boolean outWash;
	private boolean towels;
	private boolean sheets;
	private boolean disinfection;
	private boolean other;
	private String room;
	private Long employee;
	private String observations;
	////////////////////////////////////////////////////////////////
	// Constructors ----------------------------------------------
	////////////////////////////////////////////////////////////////
	/**
	 * Default constructor is empy
	 */
	public WashTo (){
		
	}
	/**
	 * Full object constructor
	 * @param washId The id of wash
	 * @param washDate The date it was performed
	 * @param inWash If is a wash
	 * @param outWash If is a delivery
	 * @param towels 
	 * @param sheets Sheets
	 * @param disinfection
	 * @param other
	 * @param room Room number
	 * @param employee Employee
	 * @param observations
	 */
	public WashTo(Long washId, Calendar washDate, boolean inWash,
			boolean outWash, boolean towels, boolean sheets,
			boolean disinfection, boolean other, String room, Long employee,
			String observations) {
		super();
		this.washId = washId;
		this.washDate = washDate;
		this.inWash = inWash;
		this.outWash = outWash;
		this.towels = towels;
		this.sheets = sheets;
		this.disinfection = disinfection;
		this.other = other;
		this.room = room;
		this.employee = employee;
		this.observations = observations;
	}
	////////////////////////////////////////////////////////////////
	// Methods  -------------------------------------------------
	////////////////////////////////////////////////////////////////
	

    /**
     * Identifiable intrerface
     */
	public Serializable getId(){
        return washId;
    }
	
	public boolean isDisinfection() {
		return disinfection;
	}
	public void setDisinfection(boolean disinfection) {
		this.disinfection = disinfection;
	}
	public Long getEmployee() {
		return employee;
	}
	public void setEmployee(Long employee) {
		this.employee = employee;
	}
	public boolean isInWash() {
		return inWash;
	}
	public void setInWash(boolean inWash) {
		this.inWash = inWash;
	}
	public String getObservations() {
		return observations;
	}
	public void setObservations(String observations) {
		this.observations = observations;
	}
	public boolean isOther() {
		return other;
	}
	public void setOther(boolean other) {
		this.other = other;
	}
	public boolean isOutWash() {
		return outWash;
	}
	public void setOutWash(boolean outWash) {
		this.outWash = outWash;
	}
	public String getRoom() {
		return room;
	}
	public void setRoom(String room) {
		this.room = room;
	}
	public boolean isSheets() {
		return sheets;
	}
	public void setSheets(boolean sheets) {
		this.sheets = sheets;
	}
	public boolean isTowels() {
		return towels;
	}
	public void setTowels(boolean towels) {
		this.towels = towels;
	}
	public Calendar getWashDate() {
		return washDate;
	}
	public void setWashDate(Calendar washDate) {
		this.washDate = washDate;
	}
	public Long getWashId() {
		return washId;
	}
	public void setWashId(Long washId) {
		this.washId = washId;
	}	
}

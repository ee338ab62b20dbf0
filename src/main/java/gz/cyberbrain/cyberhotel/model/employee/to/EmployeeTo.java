/*
 * Carries one employee's personal, contact and job data, identified by employeeId. The full
 * constructor normalizes values as they come in: both dates go through
 * DateOperations.getDateWithoutMilliseconds and the salary through
 * MoneyOperations.getDecimalReduction. The setters store values exactly as given, so the same data
 * can end up stored differently depending on whether it came through the constructor or the
 * setters. The no-argument constructor leaves every field null.
 */
package gz.cyberbrain.cyberhotel.model.employee.to;

import gz.cyberbrain.cyberhotel.model.identifiable.Identifiable;
import gz.cyberbrain.cyberhotel.model.util.dates.DateOperations;
import gz.cyberbrain.cyberhotel.model.util.money.MoneyOperations;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

public class EmployeeTo implements Identifiable {
    
	
	private static final long serialVersionUID = -8971779510954600677L;

	
	/**
	 * Returned by getId as the identifier. It stays null on an object made with the no-argument
	 * constructor until setEmployeeId runs.
	 */
	private Long employeeId;
	
    private String nif;
	
    private String name;
    
    private String firstSurname;
	
	private String secondSurname;
	
	/**
	 * Stored without milliseconds only when it arrives through the constructor.
	 */
	private Calendar bornDate;
	
	/**
	 * sex and maritalStatus are plain strings, and nothing in this class restricts their values.
	 */
	private String sex;
	
	private String maritalStatus;
	
    /**
     * address is held as a Long, while street and dwellingPlace are free text.
     */
    private Long address;
	
    private String street;
	
	private String dwellingPlace;
	
	private String phone1;
	
	private String phone2;
	
	private String job;
	
	private Calendar hireDate;
	
	/**
	 * Passed through the decimal reduction only in the constructor.
	 */
	private BigDecimal salary;
	
	private String observations;
	
	
	public EmployeeTo() {
	}
	
	/**
	 * Takes all seventeen fields in declaration order. The two dates and the salary are normalized
	 * before storing, and the rest are stored as given.
	 */
	public EmployeeTo(Long employeeId, String nif, String name, String firstSurname,
			String secondSurname, Calendar bornDate, String sex, String maritalStatus,
			Long address, String street, String dwellingPlace, String phone1,
			String phone2, String job, Calendar hireDate,
			BigDecimal salary, String observations) {
		this.employeeId = employeeId;
		this.nif = nif;
		this.name = name;
		this.firstSurname = firstSurname;
		this.secondSurname = secondSurname;
		this.bornDate = DateOperations.getDateWithoutMilliseconds(bornDate);
		this.sex = sex;
		this.maritalStatus = maritalStatus;
		this.address = address;
		this.street = street;
		this.dwellingPlace = dwellingPlace;
		this.phone1 = phone1;
		this.phone2 = phone2;
		this.job = job;
		this.hireDate = DateOperations.getDateWithoutMilliseconds(hireDate);
		this.salary = MoneyOperations.getDecimalReduction(salary);
		this.observations = observations;
	}
    

    /**
     * Exposes the Long id as the Serializable that Identifiable requires.
     */
    public Serializable getId() {
        return this.employeeId;
    }


    public Long getAddress() {
        return this.address;
    }

    public void setAddress(Long address) {
        this.address = address;
    }

    public Calendar getBornDate() {
        return this.bornDate;
    }

    public void setBornDate(Calendar bornDate) {
        // Stores the Calendar as given, without the millisecond removal the constructor applies.
        this.bornDate = bornDate;
    }

    public String getDwellingPlace() {
        return this.dwellingPlace;
    }

    public void setDwellingPlace(String dwellingPlace) {
        this.dwellingPlace = dwellingPlace;
    }

    public Long getEmployeeId() {
        return this.employeeId;
    }

    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    public String getFirstSurname() {
        return this.firstSurname;
    }

    public void setFirstSurname(String firstSurname) {
        this.firstSurname = firstSurname;
    }

    public Calendar getHireDate() {
        return this.hireDate;
    }

    public void setHireDate(Calendar hireDate) {
        // Stores the Calendar as given, like setBornDate.
        this.hireDate = hireDate;
    }

    public String getJob() {
        return this.job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getMaritalStatus() {
        return this.maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNif() {
        return this.nif;
    }

    public void setNif(String nif) {
        this.nif = nif;
    }

    public String getObservations() {
        return this.observations;
    }

    public void setObservations(String observations) {
        this.observations = observations;
    }

    public String getPhone1() {
        return this.phone1;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public String getPhone2() {
        return this.phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public BigDecimal getSalary() {
        return this.salary;
    }

    public void setSalary(BigDecimal salary) {
        // Stores the value without the decimal reduction the constructor applies, so a salary set
        // here can keep more decimal places.
        this.salary = salary;
    }

    public String getSecondSurname() {
        return this.secondSurname;
    }

    public void setSecondSurname(String secondSurname) {
        this.secondSurname = secondSurname;
    }

    public String getSex() {
        return this.sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getStreet() {
        return this.street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

}

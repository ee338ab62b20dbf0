/*
 * Carries one address between layers as a plain bean, filled either by the full constructor or by
 * setters after the empty one, and read back through getters. getId exposes addressId as the
 * generic identifier, so code that handles any Identifiable sees the same key as getAddressId.
 */
package gz.cyberbrain.cyberhotel.model.address.to;

import gz.cyberbrain.cyberhotel.model.identifiable.Identifiable;

import java.io.Serializable;

/**
 * An address is a country, province and locality triple. Streets are kept by the client or employee
 * that points at it.
 */
public class AddressTo implements Identifiable {

	private static final long serialVersionUID = 7208902718166529827L;

	/**
	 * Stays null after the no-argument constructor until setAddressId is called.
	 */
	private Long addressId;
	private String country;
	private String province;
	private String locality;

	public AddressTo() {
	}

	public AddressTo(Long addressId, String country, String province, String locality) {
		this.addressId = addressId;
		this.country = country;
		this.province = province;
		this.locality = locality;
	}

	/**
	 * Returns the same Long as getAddressId, widened to Serializable; a null id gives null.
	 */
	public Serializable getId() {
		return addressId;
	}

	public Long getAddressId() {
		return addressId;
	}

	public void setAddressId(Long addressId) {
		this.addressId = addressId;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getLocality() {
		return locality;
	}

	public void setLocality(String locality) {
		this.locality = locality;
	}
}

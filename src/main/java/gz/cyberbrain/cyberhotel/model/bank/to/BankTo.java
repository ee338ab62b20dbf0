/*
 * Holds one bank as a bean of id, name and logo path, filled by the full constructor or by setters
 * after the empty one. getId hands back bankId under the generic identifier type, so callers
 * handling any Identifiable can key it.
 */
package gz.cyberbrain.cyberhotel.model.bank.to;

import gz.cyberbrain.cyberhotel.model.identifiable.Identifiable;

import java.io.Serializable;

/**
 * A bank, with the path of its logo image.
 */
public class BankTo implements Identifiable {

	private static final long serialVersionUID = 1172484467050008109L;

	private Long bankId;
	private String name;
	private String logo;

	public BankTo() {
	}

	public BankTo(Long bankId, String name, String logo) {
		this.bankId = bankId;
		this.name = name;
		this.logo = logo;
	}

	/**
	 * Same value as getBankId; null while no id has been set.
	 */
	public Serializable getId() {
		return bankId;
	}

	public Long getBankId() {
		return bankId;
	}

	public void setBankId(Long bankId) {
		this.bankId = bankId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}
}

/*
 * Pairs a price type code with its text description in a mutable bean; the code is also the key
 * returned through getId, so the description plays no part in identity.
 */
package gz.cyberbrain.cyberhotel.model.pricetype.to;

import gz.cyberbrain.cyberhotel.model.identifiable.Identifiable;

import java.io.Serializable;

/**
 * A price type. The code is the identity.
 */
public class PriceTypeTo implements Identifiable {

	private static final long serialVersionUID = 3813126868498227127L;

	private String priceTypeCode;
	private String description;

	public PriceTypeTo() {
	}

	public PriceTypeTo(String priceTypeCode, String description) {
		this.priceTypeCode = priceTypeCode;
		this.description = description;
	}

	/**
	 * Null for a bean made with the no-argument constructor until the code is set.
	 */
	public Serializable getId() {
		return priceTypeCode;
	}

	public String getPriceTypeCode() {
		return priceTypeCode;
	}

	public void setPriceTypeCode(String priceTypeCode) {
		this.priceTypeCode = priceTypeCode;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}

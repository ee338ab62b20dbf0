/*
 * Holds one card type as a bean of id, type name and logo path, filled by the full constructor or
 * by setters after the empty one. getId hands back cardId under the generic identifier type, so
 * callers handling any Identifiable can key it.
 */
package gz.cyberbrain.cyberhotel.model.card.to;

import gz.cyberbrain.cyberhotel.model.identifiable.Identifiable;

import java.io.Serializable;

/**
 * A credit card type, with the path of its logo image.
 */
public class CardTo implements Identifiable {

	private static final long serialVersionUID = 8242462195652970636L;

	private Long cardId;
	private String type;
	private String logo;

	public CardTo() {
	}

	public CardTo(Long cardId, String type, String logo) {
		this.cardId = cardId;
		this.type = type;
		this.logo = logo;
	}

	/**
	 * Same value as getCardId; null while no id has been set.
	 */
	public Serializable getId() {
		return cardId;
	}

	public Long getCardId() {
		return cardId;
	}

	public void setCardId(Long cardId) {
		this.cardId = cardId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}
}

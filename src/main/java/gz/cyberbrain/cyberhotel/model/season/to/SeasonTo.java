/*
 * Carries a season's numeric id, name and description in a mutable bean; the id is the key getId
 * hands out, and the name and description are plain text with no checks.
 */
package gz.cyberbrain.cyberhotel.model.season.to;

import gz.cyberbrain.cyberhotel.model.identifiable.Identifiable;

import java.io.Serializable;

/**
 * A season. Days belong to a season, and prices are given per season.
 */
public class SeasonTo implements Identifiable {

	private static final long serialVersionUID = 5745037775464480839L;

	private Long seasonId;
	private String name;
	private String description;

	public SeasonTo() {
	}

	public SeasonTo(Long seasonId, String name, String description) {
		this.seasonId = seasonId;
		this.name = name;
		this.description = description;
	}

	/**
	 * Identity is the Long id alone, so two seasons sharing a name stay distinct.
	 */
	public Serializable getId() {
		return seasonId;
	}

	public Long getSeasonId() {
		return seasonId;
	}

	public void setSeasonId(Long seasonId) {
		this.seasonId = seasonId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}

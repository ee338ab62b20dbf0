/*
 * Carries a board's code and description. getId exposes the String code as the record's identity
 * through Identifiable, so the code itself is the key that BoardSpringDao.find takes.
 */
package gz.cyberbrain.cyberhotel.model.board.to;

import gz.cyberbrain.cyberhotel.model.identifiable.Identifiable;

import java.io.Serializable;

public class BoardTo implements Identifiable {

	private static final long serialVersionUID = 546528311717823044L;

	private String boardCode;

	private String description;

	/**
	 * Leaves both fields null until the setters fill them.
	 */
	public BoardTo() {
	}

	public BoardTo(String boardCode, String description) {
		super();
		this.boardCode = boardCode;
		this.description = description;

	}

	public Serializable getId() {

		return boardCode;
	}

	public String getBoardCode() {
		return boardCode;
	}

	public void setBoardCode(String boardCode) {
		this.boardCode = boardCode;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}

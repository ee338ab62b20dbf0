/*
 * Groups a price's board, price type and season into one serializable value. The constructor sets
 * all three, and the setters change them one at a time.
 */
package gz.cyberbrain.cyberhotel.model.price.to;

import java.io.Serializable;

public class PricePk implements Serializable {

	private static final long serialVersionUID = 1929487509508078246L;

	private String board;
	
	private String priceType;
			
	private Long season;
	
	/**
	 * No no-argument constructor is declared, so every instance starts from these three values.
	 */
	public PricePk (String board, String priceType, Long season){
		this.board = board;
		this.priceType = priceType;
		this.season = season;
	}
	
	public String getBoard() {
		return board;
	}
	
	public void setBoard(String board) {
		this.board = board;
	}
	
	public String getPriceType() {
		return priceType;
	}
	
	public void setPriceType(String priceType) {
		this.priceType = priceType;
	}
	
	public Long getSeason() {
		return season;
	}
	
	public void setSeason(Long season) {
		this.season = season;
	}
	
}

/*
 * Holds one price: its id, its value, and the board, price type and season it applies to. getId
 * returns priceId as the identity. PriceSpringDao.find looks a price up by that id together with
 * those three values.
 */
package gz.cyberbrain.cyberhotel.model.price.to;

import gz.cyberbrain.cyberhotel.model.identifiable.Identifiable;
import gz.cyberbrain.cyberhotel.model.util.money.MoneyOperations;

import java.io.Serializable;
import java.math.BigDecimal;

public class PriceTo implements Identifiable{
	
	private static final long serialVersionUID = 956445424917024273L;

	private Long priceId;
	
	/**
	 * Reduced with MoneyOperations when set through the constructor.
	 */
	private BigDecimal value;	
	
	private String board;
	
	private String priceType;
			
	private Long season;

	/**
	 * Leaves every field null, including value.
	 */
	public PriceTo(){
	}

	@Override
	public Serializable getId() {
		return this.priceId;
	}
	
	public PriceTo (Long id, BigDecimal priceValue, String board, String priceType, Long season){
		this.priceId = id;
		this.value = MoneyOperations.getDecimalReduction(priceValue);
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

	public Long getPriceId() {
		return priceId;
	}

	public void setPriceId(Long priceId) {
		this.priceId = priceId;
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

	public BigDecimal getValue() {
		return value;
	}

	/**
	 * Stores the value as given, without the MoneyOperations step that the constructor applies. A
	 * value set here can therefore differ from one built by the constructor from the same input.
	 */
	public void setValue(BigDecimal value) {
		this.value = value;
	}
}

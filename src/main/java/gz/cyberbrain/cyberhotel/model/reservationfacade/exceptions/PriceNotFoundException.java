package gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * 
 * Excepción que representa el caso en que se pide un precio, pero
 * la fecha sobre la que se pide el precio no cae en ninguna
 * de las temporadas que conforman la pareja Board y PriceType.
 *
 */
public class PriceNotFoundException extends ModelException {
	
	private static final long serialVersionUID = 1L;
	
	private Long priceId;
	
	private String board;
	
	private String priceType;
	
	private Long season;
	
	
	
	/**
	 * None of the arguments is dereferenced, so any may be null; e.g. (7, "b", "t", null) gives
	 * "Price (7, b, t, null) is not in database." The getters return the values unchanged.
	 */
	public PriceNotFoundException(Long priceId, String board, String priceType, Long season){
		super("Price ("+  priceId+ ", "+ board +", "+ priceType+ ", "+ season  +") is not in database.");
		this.priceId=priceId;
		this.board=board;
		this.priceType=priceType;
		this.season=season;
	}

	public Long getPriceId() {
		return priceId;
	}

	public String getBoard() {
		return board;
	}

	public String getPriceType() {
		return priceType;
	}

	public Long getSeason() {
		return season;
	}
	
	

}

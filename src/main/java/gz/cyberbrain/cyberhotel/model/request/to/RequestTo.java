/*
 * Carries one request within a reservation: the reservation and particular ids, a room, and the
 * board and price type asked for. Its id is built only from reservation, particular and room, so
 * two requests that differ only in board or price type get the same id.
 */
package gz.cyberbrain.cyberhotel.model.request.to;

import gz.cyberbrain.cyberhotel.model.identifiable.Identifiable;

import java.io.Serializable;

public class RequestTo implements Identifiable
{
	private static final long serialVersionUID = -3939448136613877130L;
	
	private Long reservation;
	private Long particular;
	private String room;
	private String board;
	private String priceType;

	public RequestTo()
	{
		
	}
	
	public RequestTo(Long reservation, Long particular, String room, String board, String priceType)
	{
		this.reservation = reservation;
		this.particular = particular;
		this.room = room;
		this.board = board;
		this.priceType = priceType;
	}

	public Serializable getId()
	{
		// Joins the three parts with hyphens: reservation 5, particular 12 and room "101" give
		// "5-12-101". A null part appears as the text "null".
		return new String(reservation + "-" + particular + "-" + room);
	}

	public String getBoard()
	{
		return board;
	}

	public void setBoard(String board)
	{
		this.board = board;
	}

	public Long getParticular()
	{
		return particular;
	}

	public void setParticular(Long particular)
	{
		this.particular = particular;
	}

	public String getPriceType()
	{
		return priceType;
	}

	public Long getReservation()
	{
		return reservation;
	}

	public void setReservation(Long reservation)
	{
		this.reservation = reservation;
	}

	public void setPriceType(String priceType)
	{
		this.priceType = priceType;
	}

	public String getRoom()
	{
		return room;
	}

	public void setRoom(String room)
	{
		this.room = room;
	}
}
